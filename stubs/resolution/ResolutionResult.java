// Stand-in for Play Core's AppUpdateInfo: the update availability; no update flow is ever offered.
package resolution;

import android.app.PendingIntent;

public final class ResolutionResult {
    public static final int UPDATE_NOT_AVAILABLE = 1;
    /** 1 none, 2 available, 3 an update already in progress. */
    public final int availability;

    public ResolutionResult(int availability) {
        this.availability = availability;
    }

    /** The intent that starts the update flow: none. */
    public PendingIntent getResolution(ResolutionOptions options) {
        return null;
    }
}
