// Stand-in for Play services' OnCompleteListener under a readable name (b4.i_2.b takes it).
package fetch;

public interface FetchCallback {
    void onComplete(FetchResult result);
}
