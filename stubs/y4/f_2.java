// Stand-in for Material's MaterialShapeDrawable under its short name: a rounded rectangle, tinted fill and stroke.
package y4;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class f_2 extends Drawable implements l_2 {
    public i_2 shape;
    public ColorStateList fill;
    public float strokeWidth;
    public ColorStateList strokeColor;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public f_2(i_2 shape) {
        this.shape = shape;
    }

    /** initializeElevationOverlay: no elevation overlay is drawn here. */
    public void m(Context context) {
    }

    /** setElevation: no shadow is drawn here. */
    public void o(float elevation) {
    }

    /** setStroke(width, colour). */
    public void s(float width, int color) {
        t(width, ColorStateList.valueOf(color));
    }

    /** setStroke(width, colours). */
    public void t(float width, ColorStateList color) {
        strokeWidth = width;
        strokeColor = color;
        invalidateSelf();
    }

    @Override
    public void setShapeAppearanceModel(i_2 shapeAppearanceModel) {
        shape = shapeAppearanceModel;
        invalidateSelf();
    }

    @Override
    public void setTintList(ColorStateList tint) {
        // The tint becomes the fill colour and never reaches the stroke, whereas
        // MaterialShapeDrawable keeps a separate fill colour and applies its tint list as a colour
        // filter over what it draws.
        fill = tint;
        invalidateSelf();
    }

    @Override
    public boolean isStateful() {
        return (fill != null && fill.isStateful()) || (strokeColor != null && strokeColor.isStateful());
    }

    @Override
    protected boolean onStateChange(int[] state) {
        invalidateSelf();
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        RectF rect = new RectF(getBounds());
        rect.inset(strokeWidth / 2, strokeWidth / 2);
        // Every corner gets this one radius, and it is 0 when no shape is set;
        // MaterialShapeDrawable instead reads each corner's own size from its shape model.
        float radius = shape != null ? shape.a : 0;
        if (fill != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fill.getColorForState(getState(), fill.getDefaultColor()));
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
        if (strokeWidth > 0 && strokeColor != null) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor.getColorForState(getState(), strokeColor.getDefaultColor()));
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
