/*
 * Gson wrapper for a citylist array; cities stays null when absent.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class CityListResponse {
    @SerializedName("citylist")
    public List<City> cities = null;
}
