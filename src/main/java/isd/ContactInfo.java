/*
 * Gson target: the keys "code" and "countryName" fill the same-named fields, which stay null when
 * absent.
 */
package isd;

import com.google.gson.annotations.SerializedName;

/**
 * One row of isdcodes.json: a country and its calling code, such as "+91".
 */
public final class ContactInfo {
    @SerializedName("code")
    public String code;

    @SerializedName("countryName")
    public String countryName;
}
