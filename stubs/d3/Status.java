// Stand-in for play-services' Status: i is the status code (17 API not connected).
package d3;

public final class Status {
    public static final int API_NOT_CONNECTED = 17;
    public final int i;

    public Status(int statusCode) {
        this.i = statusCode;
    }
}
