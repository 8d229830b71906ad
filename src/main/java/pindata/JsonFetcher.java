package pindata;

import android.util.Log;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * Fetches one JSON answer of the PIN code service. The service's base URL is the setting
 * pin.server.url (a system property); the path is appended to it as given.
 */
public final class JsonFetcher {
    public static final String SERVER_URL = "pin.server.url";

    /** Returns the parsed answer, or null when the service can't be reached or answers no JSON object. */
    public static JSONObject fetch(String path) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty(SERVER_URL, "http://localhost:8765/pin/") + path).openConnection();
            try (InputStream in = connection.getInputStream()) {
                return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            Log.i("TAG", "" + e.getLocalizedMessage());
            return null;
        }
    }
}
