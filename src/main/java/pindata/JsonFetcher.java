/*
 * Downloads with WeatherActivity.downloadContent and parses the text as a JSON object, turning
 * every failure into null.
 */
package pindata;

import android.util.Log;

import com.bralevex.world.numbertracker.activity.WeatherActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches one JSON answer of the PIN code service. The service's base URL is the setting
 * pin.server.url (a system property); the path is appended to it as given.
 */
public final class JsonFetcher {
    public static final String SERVER_URL = "pin.server.url";

    /** Returns the parsed answer, or null when the service can't be reached or answers no JSON object. */
    public static JSONObject fetch(String path) {
        // No separator is added: a base ending in "/pin/" plus "delhi" gives ".../pin/delhi", so a
        // path with a leading slash would double it.
        String body = WeatherActivity.downloadContent(System.getProperty(SERVER_URL, "http://localhost:8765/pin/") + path);
        try {
            return body == null ? null : new JSONObject(body);
        } catch (JSONException e) {
            // A JSON array or non-JSON text also ends here.
            Log.i("TAG", "" + e.getLocalizedMessage());
            return null;
        }
    }
}
