/*
 * Gson target whose "prefixes" array becomes a list of PakNetworkEntry rows.
 */
package app.pakmodels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class PakNetworkResponse {
    @SerializedName("prefixes")
    public List<PakNetworkEntry> entries;
}
