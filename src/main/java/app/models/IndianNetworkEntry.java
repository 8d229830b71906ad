package app.models;

/**
 * One Indian mobile series: its first four digits, telecom circle code and operator letter.
 */
public final class IndianNetworkEntry {
    @h6.b_2("prefix")
    public String prefix;

    @h6.b_2("circle")
    public String circleCode;

    @h6.b_2("operator")
    public String operatorCode;
}
