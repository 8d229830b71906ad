package app.pakmodels;

import java.util.List;

public final class PakNetworkResponse {
    @h6.b_2("prefixes")
    public List<PakNetworkEntry> entries;
}
