/*
 * Gson target: the JSON keys "circle" and "operator" fill circleCode and operatorCode, and a
 * missing key leaves its field null.
 */
package app.models;

import com.google.gson.annotations.SerializedName;

/**
 * One Indian mobile series: its first four digits, telecom circle code and operator letter.
 */
public final class IndianNetworkEntry {
    @SerializedName("prefix")
    public String prefix;

    @SerializedName("circle")
    public String circleCode;

    @SerializedName("operator")
    public String operatorCode;
}
