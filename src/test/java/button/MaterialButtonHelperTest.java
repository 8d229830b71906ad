/*
 * Checks, under Robolectric, how MaterialButton's helper applies its top inset, which shows up
 * twice: as extra view padding on top of the style's own, and as padding on layer 0 of the
 * RippleDrawable background. It also checks that stroke and shape settings reach both shape
 * drawables and the ripple mask. The helper's fields are written directly, so each check reads
 * them back only after the matching update call.
 */
package button;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.RippleDrawable;
import android.view.ContextThemeWrapper;
import android.widget.Button;

import com.bralevex.world.numbertracker.R;
import com.google.android.material.button.MaterialButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import y4.i_2;

@RunWith(RobolectricTestRunner.class)
public class MaterialButtonHelperTest {
    /**
     * Reads the inset back from the background, where layer 0 of the RippleDrawable reports it as
     * its top padding; a background of any other type fails here with a ClassCastException.
     */
    private static int insetTop(MaterialButton button) {
        Rect padding = new Rect();
        ((RippleDrawable) button.getBackground()).getDrawable(0).getPadding(padding);
        return padding.top;
    }

    @Test
    public void buttonBackgroundHasInsetsStrokeAndRipple() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // A plain Button in the same theme gives the padding that comes from the style alone, so
        // subtracting it leaves just the inset.
        int stylePadding = new Button(context).getPaddingTop();
        MaterialButton button = new MaterialButton(context, null);
        MaterialButtonHelper helper = button.helper;
        int inset = helper.insetTop;
        assertEquals(stylePadding + inset, button.getPaddingTop());
        assertEquals(inset, insetTop(button));

        // The top inset grows by 4 and the bottom stays as it was; with style padding 6 and inset
        // 6, for example, the view padding must read 16 and layer 0 must report 10.
        helper.updateInsets(inset + 4, inset);
        assertEquals(stylePadding + inset + 4, button.getPaddingTop());
        assertEquals(inset + 4, insetTop(button));

        helper.cornerRadius = 9;
        helper.strokeWidth = 3;
        helper.strokeTint = ColorStateList.valueOf(Color.RED);
        // The three fields above are plain writes, and the drawables are read for them only after
        // this call.
        helper.updateBackground();
        assertEquals(3f, helper.getShapeDrawable(false).strokeWidth, 0f);
        assertSame(helper.strokeTint, helper.getShapeDrawable(false).strokeColor);
        assertEquals(3f, helper.getShapeDrawable(true).strokeWidth, 0f);

        i_2 round = new i_2(20);
        // assertSame checks identity: one shape object must be shared by both shape drawables and
        // by the ripple mask, which is read through a cast to y4.f_2.
        helper.setShapeAppearance(round);
        assertSame(round, helper.getShapeDrawable(false).shape);
        assertSame(round, helper.getShapeDrawable(true).shape);
        assertSame(round, ((y4.f_2) helper.rippleMask).shape);
    }
}
