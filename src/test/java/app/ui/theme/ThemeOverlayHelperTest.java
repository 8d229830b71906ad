/*
 * Robolectric test of how Material views apply materialThemeOverlay. A card wraps its context with
 * the dark overlay, wrapping is not repeated, a view without attributes keeps its context, and
 * view theme attributes change the result.
 */
package app.ui.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import com.bralevex.world.numbertracker.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import i.c_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeOverlayHelperTest {
    private static final String DARK = "@android:style/ThemeOverlay.Material.Dark";

    /**
     * Resolves colorBackground through the theme, following references, so that two contexts can
     * be compared by color.
     */
    private static int background(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorBackground, value, true);
        return value.data;
    }

    @Test
    public void materialViewsWrapTheirContextWithTheOverlay() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, DARK).build();
        c_2 themed = (c_2) new MaterialCardView(context, attrs).getContext();
        assertEquals(android.R.style.ThemeOverlay_Material_Dark, themed.a);
        assertNotEquals(background(context), background(themed));
        // An already-wrapped context with the same overlay comes back as the same object, not
        // wrapped twice.
        assertSame(themed, ThemeOverlayHelper.applyThemeOverlay(themed, attrs, 0, 0));
        // With null attributes there is no overlay, so the button keeps the base context.
        assertSame(context, new MaterialButton(context, null).getContext());

        AttributeSet themes = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, DARK)
                .addAttribute(R.attr.theme, DARK)
                .addAttribute(android.R.attr.theme, "@android:style/ThemeOverlay.Material.Light").build();
        // With android:theme (Light) and theme set beside the dark overlay, the card's context
        // resolves the base theme's background.
        assertEquals(background(context), background(new MaterialCardView(context, themes).getContext()));
    }
}
