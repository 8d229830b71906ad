package isd;

/**
 * One row of isdcodes.json: a country and its calling code, such as "+91".
 */
public final class ContactInfo {
    @h6.b_2("code")
    public String code;

    @h6.b_2("countryName")
    public String countryName;
}
