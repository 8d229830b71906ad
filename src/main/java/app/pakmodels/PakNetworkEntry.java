/*
 * Gson target for one element of the "prefixes" array; each JSON key matches its field's name.
 */
package app.pakmodels;

import com.google.gson.annotations.SerializedName;

/**
 * One Pakistani mobile prefix, such as "0300", and its carrier.
 */
public final class PakNetworkEntry {
    @SerializedName("prefix")
    public String prefix;

    @SerializedName("carrier")
    public String carrier;
}
