/*
 * Sends HTTPS requests carrying language, time zone, user agent and token headers, and returns the
 * body stream with a freshness status. The constructor installs a process-wide response cache
 * once, which fetch lets answer within the given Cache-Control, flagging stale cached answers via
 * the Warning header. fetchWithPolicy only forwards to fetch.
 */
package currency.rates;

import android.content.Context;
import android.net.http.HttpResponseCache;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.ResponseCache;
import java.net.URL;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import app.currency.AppConfig;

public final class HttpFetcher {
    public final Context context;

    public HttpFetcher(Context context) {
        this.context = context;
        // The cache is process-wide, so the first HttpFetcher installs 10 * 1024 * 1024 = 10485760
        // bytes and later ones reuse it; any failure leaves requests uncached.
        if (ResponseCache.getDefault() == null) {
            try {
                File httpCacheDir = new File(context.getCacheDir(), "tt_http_cache");
                HttpResponseCache.install(httpCacheDir, 10 * 1024 * 1024);
            } catch (Error | Exception ignored) {}
        }
    }

    // Status: 1 fresh, 0 stale, -1 failure, -2 I/O failure
    public synchronized FetchResult fetch(String targetUrl, String cacheControl) throws IOException {
        HttpsURLConnection connection;
        int cacheStatus;
        try {
            URL url = new URL(targetUrl);
            String userAgent = AppConfig.getUserAgent(context);
            String lang = AppConfig.getLanguage2(context);
            // An empty value becomes no-cache, which makes the cache revalidate with the server.
            String effectiveCacheControl = cacheControl.equalsIgnoreCase("") ? "no-cache" : cacheControl;
            String timezone = Calendar.getInstance().getTimeZone().getID();
            String authToken = AppConfig.authToken;
            // A plain http URL fails this cast, and the generic catch maps that to -1.
            connection = (HttpsURLConnection) url.openConnection();

            connection.setRequestProperty("Lang", lang);
            connection.setRequestProperty("Timezone", timezone);
            connection.setRequestProperty("User-Agent", userAgent);
            connection.setRequestProperty("UserToken", authToken);
            connection.addRequestProperty("Cache-Control", effectiveCacheControl);
            // Lets the installed cache serve or revalidate the response within the Cache-Control
            // limits.
            connection.setUseCaches(true);
            connection.connect();

            cacheStatus = 1;
            try {
                Map<String, List<String>> headers = connection.getHeaderFields();
                for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                    String key = entry.getKey();
                    List<String> values = entry.getValue();
                    // Warning 110: the response is stale
                    if (key != null && key.equalsIgnoreCase("warning") && values.get(0).contains("110"))
                        cacheStatus = 0;
                }
                // Forces the response to be read; an EOFException here keeps the status already
                // found.
                connection.getResponseCode();
            } catch (EOFException ignored) {}
        } catch (IOException e) {
            e.printStackTrace();
            return new FetchResult(null, -2);
        } catch (Exception e) {
            e.printStackTrace();
            return new FetchResult(null, -1);
        }
        // getContent sits outside the try, so an I/O error opening the body reaches the caller
        // instead of becoming -2.
        return new FetchResult((InputStream) connection.getContent(), cacheStatus);
    }

    public synchronized FetchResult fetchWithPolicy(String targetUrl, String cacheControl, String fetchRole) throws IOException {
        return fetch(targetUrl, cacheControl);
    }
}
