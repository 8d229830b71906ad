// Stand-in for Play Core's OnSuccessListener, under a readable name.
package results;

public interface ResultListener {
    void onResult(Object result);
}
