// Stand-in for Material's RippleDrawableCompat under its short name: the shape filled with the ripple colour.
package w4;

import y4.f_2;
import y4.i_2;

public class a_2 extends f_2 {
    public a_2(i_2 shapeAppearanceModel) {
        super(shapeAppearanceModel);
    }
}
