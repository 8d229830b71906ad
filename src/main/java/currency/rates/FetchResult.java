/*
 * A response stream and its fetch status; on failure the stream is null.
 */
package currency.rates;

import java.io.InputStream;

public final class FetchResult {
    public InputStream stream;
    public int status;

    public FetchResult(InputStream stream, int status) {
        this.stream = stream;
        this.status = status;
    }
}
