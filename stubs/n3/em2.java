// Stand-in for ExoPlayer's MediaSourceEventListener under its short name: a format event (a) and load events.
package n3;

import java.io.IOException;

public interface em2 {
    void a(int windowIndex, vl2 mediaPeriodId, if2 mediaLoadData);

    void b(int windowIndex, vl2 mediaPeriodId, nl2 loadEventInfo, if2 mediaLoadData);

    void c(int windowIndex, vl2 mediaPeriodId, nl2 loadEventInfo, if2 mediaLoadData);

    void d(int windowIndex, vl2 mediaPeriodId, nl2 loadEventInfo, if2 mediaLoadData, IOException error,
            boolean wasCanceled);

    void e(int windowIndex, vl2 mediaPeriodId, nl2 loadEventInfo, if2 mediaLoadData);
}
