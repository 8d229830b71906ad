/*
 * Shrinks the font until the text fits the content width: each text or size change reruns fit,
 * which steps a copied paint down one pixel at a time.
 */
package com.bralevex.world.numbertracker.traveling.currency.view;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A single-line amount whose text shrinks from the layout's size until it fits the width.
 */
public class AutoFitTextView extends TextView {
    private final float maxTextSize;

    public AutoFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Read once, so every fit restarts from the layout's size rather than from a size an
        // earlier fit shrank to.
        maxTextSize = getTextSize();
        setSingleLine(true);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fit(getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit(w);
    }

    private void fit(int width) {
        int available = width - getCompoundPaddingLeft() - getCompoundPaddingRight();
        // TextView's constructor can fire onTextChanged before maxTextSize is assigned, while it
        // is still 0, and the width is 0 before the first layout.
        if (maxTextSize == 0 || available <= 0) {
            return;
        }
        TextPaint paint = new TextPaint(getPaint());
        float size = maxTextSize;
        paint.setTextSize(size);
        // The floor is a third of the start: from 48 px the loop stops at 16 px even if the text
        // still overflows.
        while (size > maxTextSize / 3 && paint.measureText(getText().toString()) > available) {
            paint.setTextSize(--size);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
