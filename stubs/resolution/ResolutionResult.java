// Stand-in for Play Core's AppUpdateInfo: the update availability and the intent of its update flow.
package resolution;

import android.app.PendingIntent;

public final class ResolutionResult {
    public static final int UPDATE_NOT_AVAILABLE = 1;
    /** 1 none, 2 available, 3 an update already in progress. */
    public final int availability;
    private final PendingIntent resolution;

    public ResolutionResult(int availability, PendingIntent resolution) {
        this.availability = availability;
        this.resolution = resolution;
    }

    /** The intent that starts the update flow, or null when there is none. */
    public PendingIntent getResolution(ResolutionOptions options) {
        return resolution;
    }
}
