// Stand-in for the ads SDK's initialisation listener under a readable name.
package callbacks;

public interface Callback {
    void onCallback();
}
