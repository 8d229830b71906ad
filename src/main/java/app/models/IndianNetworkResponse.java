package app.models;

import java.util.List;

public final class IndianNetworkResponse {
    @h6.b_2("series")
    public List<IndianNetworkEntry> entries;
}
