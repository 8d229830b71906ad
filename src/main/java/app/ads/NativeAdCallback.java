/*
 * Keeps the manager, ad container and shimmer layout that loadNativeAd passes in; loadNativeAd
 * wraps this object in a u20 and hands it to the native ad builder.
 */
package app.ads;

import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class NativeAdCallback implements u2.b_2.c_2 {

    public final AdManager adManager;
    public final FrameLayout adContainer;
    public final ShimmerFrameLayout shimmerLayout;

    public NativeAdCallback(AdManager adManager, FrameLayout frameLayout, ShimmerFrameLayout shimmerFrameLayout) {
        this.adManager = adManager;
        this.adContainer = frameLayout;
        this.shimmerLayout = shimmerFrameLayout;
    }
}
