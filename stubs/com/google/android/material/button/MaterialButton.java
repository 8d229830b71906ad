// Stand-in for Material's MaterialButton: a platform button whose background MaterialButtonHelper builds.
package com.google.android.material.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

import app.ui.theme.ThemeOverlayHelper;
import button.MaterialButtonHelper;
import f5.x0_2;
import y4.i_2;

public class MaterialButton extends Button {
    public final MaterialButtonHelper helper;

    public MaterialButton(Context context, AttributeSet attrs) {
        super(ThemeOverlayHelper.applyThemeOverlay(context, attrs, android.R.attr.buttonStyle, 0), attrs);
        float dp = getResources().getDisplayMetrics().density;
        // The corner size is fixed at 4dp here, where Material reads it from the style's shape
        // appearance.
        helper = new MaterialButtonHelper(this, new i_2(4 * dp));
        // A background given in the layout stays; else the helper builds it with 6dp insets.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "background") == null) {
            ColorStateList tint = getBackgroundTintList();
            helper.backgroundTint = tint != null ? tint : new ColorStateList(
                    new int[][] {{-android.R.attr.state_enabled}, {}},
                    new int[] {0x14000000, x0_2.c(this, android.R.attr.colorButtonNormal)});
            helper.rippleColor = ColorStateList.valueOf(x0_2.c(this, android.R.attr.colorControlHighlight));
            // The insets are fixed at 6dp rather than read from the style's insetTop and
            // insetBottom, as Material does.
            helper.updateInsets(Math.round(6 * dp), Math.round(6 * dp));
        }
    }

    public void setInternalBackground(Drawable background) {
        super.setBackgroundDrawable(background);
    }
}
