/*
 * Gson target whose "series" array becomes entries, which stays null when the key is absent.
 */
package app.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class IndianNetworkResponse {
    @SerializedName("series")
    public List<IndianNetworkEntry> entries;
}
