// Stand-in for Material's ShapeAppearanceModel under its short name: one corner size (px) for all four corners.
package y4;

public class i_2 {
    public final float a;

    public i_2(float cornerSize) {
        a = cornerSize;
    }
}
