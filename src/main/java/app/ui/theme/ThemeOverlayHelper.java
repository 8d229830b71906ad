/*
 * Wraps a context in a themed c_2 when the attributes name a materialThemeOverlay. The overlay id
 * is read first. When a wrap is needed, android:theme and app theme are then read from the
 * original context and layered on top.
 */
package app.ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.bralevex.world.numbertracker.R;

import i.c_2;

public final class ThemeOverlayHelper {
  public static final int[] THEME_ATTRS = new int[]{ android.R.attr.theme, R.attr.theme };
  public static final int[] THEME_OVERLAY_ATTRS = new int[]{ R.attr.materialThemeOverlay };

  public static Context applyThemeOverlay(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    final boolean shouldAutoApplyMaterialTheme;
    TypedArray a =
        context.obtainStyledAttributes(attrs, THEME_OVERLAY_ATTRS, defStyleAttr, defStyleRes);
    // Index 0 is the only entry in THEME_OVERLAY_ATTRS, and 0 means no overlay was set.
    int themeOverlayResourceId = a.getResourceId(0, 0);
    a.recycle();
    // Check if a material theme overlay is needed
    if (context instanceof c_2
        && ((c_2) context).a == themeOverlayResourceId) {
      // A context that already carries this same overlay is returned unwrapped rather than wrapped
      // a second time.
      shouldAutoApplyMaterialTheme = false;
    } else {
      shouldAutoApplyMaterialTheme =
          themeOverlayResourceId != 0;
    }

    if (shouldAutoApplyMaterialTheme) {
      c_2 themedContext = new c_2(context, themeOverlayResourceId);
      // The theme attributes are read from the original context
      TypedArray ta = context.obtainStyledAttributes(attrs, THEME_ATTRS);
      int androidTheme = ta.getResourceId(0, 0);
      int appCompatTheme = ta.getResourceId(1, 0);
      ta.recycle();

      // E.g. android:theme 0 with app theme X gives X; when both are set, the android one wins.
      int theme = androidTheme != 0 ? androidTheme : appCompatTheme;
      if (theme != 0) {
        themedContext.getTheme().applyStyle(theme, true);
      }
      return themedContext;
    }

    return context;
  }
}
