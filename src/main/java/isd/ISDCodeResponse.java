package isd;

import java.util.List;

public final class ISDCodeResponse {
    @h6.b_2("codes")
    public List<ContactInfo> entries;
}
