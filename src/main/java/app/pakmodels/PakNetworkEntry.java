package app.pakmodels;

/**
 * One Pakistani mobile prefix, such as "0300", and its carrier.
 */
public final class PakNetworkEntry {
    @h6.b_2("prefix")
    public String prefix;

    @h6.b_2("carrier")
    public String carrier;
}
