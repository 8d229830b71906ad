/*
 * Gson target whose "codes" array becomes the list of ContactInfo rows.
 */
package isd;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ISDCodeResponse {
    @SerializedName("codes")
    public List<ContactInfo> entries;
}
