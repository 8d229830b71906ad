package app.listeners;

import com.bralevex.world.numbertracker.activity.SplashActivity;

/**
 * Stateless shared callback; onCallback does nothing.
 */
public final class NoOpCallback implements callbacks.Callback {
    public static final NoOpCallback instance = new NoOpCallback();

    @Override
    public final void onCallback() {
        int i = SplashActivity.DEFAULT_VALUE;
    }
}
