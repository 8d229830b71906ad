/*
 * Builds and keeps a button's background: a filled shape carrying the background tint and stroke,
 * a transparent shape beneath it for the checked surface stroke, and a ripple, all offset by the
 * four inset fields. updateBackground reads the public fields, creates that stack and stores it in
 * layerDrawable. getShapeDrawable and getRippleShape later dig the layers back out of it.
 * setShapeAppearance and updateTint patch those layers in place and leave the drawing alone until
 * a background exists, except that on API 22 and below a non-checkable button is rebuilt instead.
 */
package button;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import com.google.android.material.button.MaterialButton;
import com.bralevex.world.numbertracker.R;

import f5.x0_2;

import l0.v_2;

import w4.a_2;
import w4.b_2;

import y4.f_2;
import y4.i_2;
import y4.l_2;

public final class MaterialButtonHelper {
  /**
   * True on API 22 (LOLLIPOP_MR1) and below; there setShapeAppearance rebuilds the background of a
   * non-checkable button instead of patching its layers.
   */
  public static final boolean IS_PRE_LOLLIPOP;
  /**
   * Fixed to true in the static block, so updateBackground takes the RippleDrawable branch and the
   * layer lookups unwrap the InsetDrawable.
   */
  public static final boolean SUPPORTS_RIPPLE;

  static {
    SUPPORTS_RIPPLE = true;
    IS_PRE_LOLLIPOP = Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1;
  }

  public final MaterialButton button;
  public boolean checked = false;
  public boolean checkable = false;
  public int cornerRadius;
  public int elevation;
  public int insetBottom;
  public int insetLeft;
  public int insetRight;
  public int insetTop;
  /**
   * In the ripple branch this holds the RippleDrawable itself, with layer 0 the inset content and
   * layer 1 the mask; in the other branch it is a three-layer stack. Null until updateBackground
   * runs.
   */
  public LayerDrawable layerDrawable;
  public boolean pressed = false;
  public Drawable rippleMask;
  public i_2 shapeAppearance;
  public int strokeWidth;
  public ColorStateList strokeTint;
  public ColorStateList rippleColor;
  public ColorStateList backgroundTint;
  public PorterDuff.Mode tintMode;
  public boolean hasTintLayer;

  public MaterialButtonHelper(MaterialButton button, i_2 shapeAppearanceModel) {
    this.button = button;
    this.shapeAppearance = shapeAppearanceModel;
  }

  /**
   * Picks the layer by count: a RippleDrawable with content and mask has two layers, so index 1 is
   * the mask, while the three-layer stack keeps the compat ripple at index 2. With fewer than two
   * layers, or no background yet, the result is null.
   */
  public final l_2 getRippleShape() {
    LayerDrawable layerDrawable = this.layerDrawable;
    if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1) {
      return (l_2) (this.layerDrawable.getNumberOfLayers() > 2 ? this.layerDrawable.getDrawable(2) : this.layerDrawable.getDrawable(1));
    }
    return null;
  }

  // Layer 0 holds the surface-colored stroke, layer 1 the button's own shape.
  public final f_2 getShapeDrawable(boolean surface) {
    LayerDrawable layerDrawable = this.layerDrawable;
    if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 0) {
      return null;
    }
    // In ripple mode the shape pair sits inside the InsetDrawable at layer 0, so it is unwrapped
    // before indexing; surface false maps to index 1 and true to index 0.
    return (f_2) (SUPPORTS_RIPPLE ? (LayerDrawable) ((InsetDrawable) this.layerDrawable.getDrawable(0)).getDrawable() : this.layerDrawable).getDrawable(surface ^ true ? 1 : 0);

  }

  /**
   * The model is stored first so that a rebuild through updateBackground, which reads
   * shapeAppearance, picks it up; otherwise each layer is patched only if its lookup finds it.
   */
  public final void setShapeAppearance(i_2 shapeAppearanceModel) {
    this.shapeAppearance = shapeAppearanceModel;
    if (IS_PRE_LOLLIPOP && !this.checkable) {
      // Rebuilding the background resets the padding, so it is saved and restored.
      int paddingStart = v_2.e_2.f(this.button);
      int paddingTop = this.button.getPaddingTop();
      int paddingEnd = v_2.e_2.e(this.button);
      int paddingBottom = this.button.getPaddingBottom();
      updateBackground();
      v_2.e_2.k(this.button, paddingStart, paddingTop, paddingEnd, paddingBottom);
      return;

    }
    f_2 shapeDrawable = getShapeDrawable(false);
    f_2 surfaceDrawable = getShapeDrawable(true);
    if (shapeDrawable != null) {
      shapeDrawable.setShapeAppearanceModel(shapeAppearanceModel);
    }
    if (surfaceDrawable != null) {
      surfaceDrawable.setShapeAppearanceModel(shapeAppearanceModel);
    }
    if (getRippleShape() != null) {
      getRippleShape().setShapeAppearanceModel(shapeAppearanceModel);
    }

  }

  /**
   * Shifts padding by the change in inset so the content keeps its place inside the inset
   * background: with paddingTop 20, old insetTop 4 and top 10, the new top padding is 20 + 10 - 4
   * = 26.
   */
  public final void updateInsets(int top, int bottom) {
    int paddingStart = v_2.e_2.f(this.button);
    int paddingTop = this.button.getPaddingTop();
    int paddingEnd = v_2.e_2.e(this.button);
    int paddingBottom = this.button.getPaddingBottom();
    int oldTop = this.insetTop;
    int oldBottom = this.insetBottom;
    this.insetBottom = bottom;
    this.insetTop = top;
    // A checkable button keeps its current background, so the new insets apply only at its next
    // updateBackground call.
    if (!this.checkable) {
      updateBackground();
    }
    v_2.e_2.k(this.button, paddingStart, (paddingTop + top) - oldTop, paddingEnd, (paddingBottom + bottom) - oldBottom);
  }

  /**
   * Replaces the whole background with new drawables built from the current fields, so tint,
   * stroke, insets and shapeAppearance must be set before the call; layers from earlier calls are
   * dropped.
   */
  public final void updateBackground() {
    Drawable background;
    f_2 shapeDrawable = new f_2(this.shapeAppearance);
    shapeDrawable.m(this.button.getContext());
    shapeDrawable.setTintList(this.backgroundTint);
    PorterDuff.Mode mode = this.tintMode;
    if (mode != null) {
      shapeDrawable.setTintMode(mode);
    }
    shapeDrawable.t(this.strokeWidth, this.strokeTint);
    f_2 materialShapeDrawable = new f_2(this.shapeAppearance);
    materialShapeDrawable.setTint(Color.TRANSPARENT);
    // When checked, the transparent bottom shape gets the value resolved for R.attr.colorSurface;
    // unchecked, it gets 0.
    materialShapeDrawable.s(this.strokeWidth, this.checked ? x0_2.c(this.button, R.attr.colorSurface) : 0);
    if (SUPPORTS_RIPPLE) {
      f_2 rippleMaskDrawable = new f_2(this.shapeAppearance);
      this.rippleMask = rippleMaskDrawable;
      // A ripple mask counts only by its alpha, so opaque white lets the ripple cover the whole
      // shape.
      rippleMaskDrawable.setTint(Color.WHITE);
      ColorStateList rippleColors = b_2.a(this.rippleColor);
      // The surface shape is listed first so it is drawn under the fill shape; the inset wraps
      // only this content, while the mask is passed without an inset.
      LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{materialShapeDrawable, shapeDrawable});
      RippleDrawable rippleDrawable = new RippleDrawable(rippleColors, new InsetDrawable(layerDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom), this.rippleMask);
      this.layerDrawable = rippleDrawable;
      background = rippleDrawable;
    } else {
      // The compat ripple becomes a third layer and the inset wraps the whole stack, which matches
      // the index-2 lookup in getRippleShape.
      a_2 compatRippleDrawable = new a_2(this.shapeAppearance);
      this.rippleMask = compatRippleDrawable;
      compatRippleDrawable.setTintList(b_2.a(this.rippleColor));
      this.layerDrawable = new LayerDrawable(new Drawable[]{materialShapeDrawable, shapeDrawable, this.rippleMask});
      background = new InsetDrawable(this.layerDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
    }
    this.button.setInternalBackground(background);
    // Elevation is set only after layerDrawable has been replaced, because getShapeDrawable reads
    // the new stack.
    f_2 backgroundShape = getShapeDrawable(false);
    if (backgroundShape != null) {
      backgroundShape.o(this.elevation);
    }

  }

  /**
   * Re-applies the stroke values and the checked surface value to the existing layers without a
   * rebuild; before the first updateBackground it does nothing, and the surface layer is touched
   * only when the fill layer is found.
   */
  public final void updateTint() {
    f_2 shapeDrawable = getShapeDrawable(false);
    f_2 surfaceDrawable = getShapeDrawable(true);
    if (shapeDrawable != null) {
      shapeDrawable.t(this.strokeWidth, this.strokeTint);
      if (surfaceDrawable != null) {
        surfaceDrawable.s(this.strokeWidth, this.checked ? x0_2.c(this.button, R.attr.colorSurface) : 0);
      }
    }

  }
}
