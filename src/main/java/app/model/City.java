package app.model;

/**
 * Holder for one city. Both fields stay null unless assigned.
 */
public final class City {
    @h6.b_2("code")
    public String code;

    @h6.b_2("cityName")
    public String cityName;
}
