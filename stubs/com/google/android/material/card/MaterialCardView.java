// Stand-in for Material's MaterialCardView: a card view on a context wrapped with its theme overlay.
package com.google.android.material.card;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import app.ui.theme.ThemeOverlayHelper;

public class MaterialCardView extends CardView {
    public MaterialCardView(Context context, AttributeSet attrs) {
        super(ThemeOverlayHelper.applyThemeOverlay(context, attrs, 0, 0), attrs);
    }
}
