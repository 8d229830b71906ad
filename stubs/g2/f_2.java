// Stand-in for the ads SDK's AdSize.
package g2;

public class f_2 {
    /** The standard banner. */
    public static final f_2 i = new f_2(320, 50);
    /** No valid size. */
    public static final f_2 q = new f_2(0, 0);

    /** Anchored adaptive. */
    public boolean d;

    /** Nothing is drawn, so width and height are not kept. */
    public f_2(int width, int height) {
    }
}
