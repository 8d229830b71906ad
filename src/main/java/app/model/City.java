/*
 * Gson model holding one city's code and display name.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public final class City {
    @SerializedName("code")
    public String code;

    @SerializedName("cityName")
    public String cityName;
}
