// Stand-in for play-services' OnConnectionFailedListener.
package e3;

public interface i_2 {
    void onConnectionFailed(int statusCode);
}
