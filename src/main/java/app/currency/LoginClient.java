/*
 * Logs in against the configured auth URL and stores the returned token. login fetches the URL
 * with caching disabled and streams the XML reply through a LoginResponseHandler, which writes
 * authToken on this instance during parsing. A valid token is copied into AppConfig and saved to
 * preferences. The method returns 1 on success and -1 on any failure.
 */
package app.currency;

import android.content.Context;

import com.bralevex.world.numbertracker.R;

import currency.rates.FetchResult;
import currency.rates.HttpFetcher;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.SAXParserFactory;

public final class LoginClient {
  public String authToken = "";

  public LoginClient() {
  }

  public final int login(Context context)
      throws IOException {
    final HttpFetcher http = new HttpFetcher(context);
    String url = context.getString(R.string.server_auth_url)
                 + context.getString(R.string.login_url);
    // The placeholder in the login URL is replaced with the token lifetime in minutes.
    url = url.replace("__TOKEN_DURATION_HOLDER_IN_MINUTES__", "1440000");
    final FetchResult result = http.fetchWithPolicy(url, "no-cache", "Login");
    // A fetch status of -2 is reported as failure without reading any body.
    if (result.status == -2) {
      return -1;
    }
    final InputStream stream = result.stream;
    try {
      SAXParserFactory factory = SAXParserFactory.newInstance();
      factory.setValidating(false);

      factory.newSAXParser().parse(stream, new LoginResponseHandler(this));
      stream.close();
    } catch (Exception e) {
      e.printStackTrace();
      // Resetting the token after a parse failure makes the check below return -1.
      authToken = "";
      if (stream != null) stream.close();
    }
    try {
      // "err" is what the handler writes when the reply contains a ResultError element; a null
      // token throws here and is caught below.
      if ((!authToken.equals("")) && (!authToken.equals("err"))) {
        AppConfig.authToken = authToken;
        PreferenceStore.getInstance(context).putString("anonymous_user_token", authToken);
        // Flushes the editor that putString staged the token into.
        PreferenceStore.getInstance(context).apply();
        return 1;
      }
    } catch (Exception e) {
      e.printStackTrace();
      return -1;
    }
    return -1;
  }
}
