// Stand-in for the ads SDK's app-open orientation parcel.
package n2;

public class c4_2 {
    public final int a;

    public c4_2(int orientation) {
        a = orientation;
    }
}
