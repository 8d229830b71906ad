// Stand-in for the ads SDK's app-open orientation parcel.
package n2;

public class c4_2 {
    /** No ad is shown, so the orientation is not kept. */
    public c4_2(int orientation) {
    }
}
