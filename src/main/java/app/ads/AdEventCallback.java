package app.ads;

// Full-screen content callback that ignores every event
public final class AdEventCallback extends k.c_2 {

    /**
     * No event here clears interstitialAd, so the loaded ad stays set afterwards.
     */
    @Override
    public final void b() {
    }

    @Override
    public final void d() {
    }

    @Override
    public final void e() {
    }

    @Override
    public final void g() {
    }
}
