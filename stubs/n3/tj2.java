// Stand-in for ExoPlayer's DRM session event dispatcher under its short name: the window and period it is for.
package n3;

public class tj2 {
    public final int a;
    public final vl2 b;

    public tj2(int windowIndex, vl2 mediaPeriodId) {
        a = windowIndex;
        b = mediaPeriodId;
    }

    /** withParameters. */
    public tj2 a(int windowIndex, vl2 mediaPeriodId) {
        return new tj2(windowIndex, mediaPeriodId);
    }
}
