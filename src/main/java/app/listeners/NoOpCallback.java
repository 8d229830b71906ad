/*
 * Callback that does nothing, offered as one shared instance for places that require a callback.
 */
package app.listeners;

public final class NoOpCallback implements callbacks.Callback {
    public static final NoOpCallback instance = new NoOpCallback();

    @Override
    public final void onCallback() {
    }
}
