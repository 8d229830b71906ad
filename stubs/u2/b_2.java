// Stand-in for the ads SDK's NativeAd; its loaded-listener type has no call, as nothing loads.
package u2;

public abstract class b_2 {
    public interface c_2 {
    }
}
