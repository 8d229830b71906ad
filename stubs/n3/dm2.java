// Stand-in for ExoPlayer's media source event dispatcher under its short name: calls its listeners for a window.
package n3;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class dm2 {
    public final int a;
    public final vl2 b;
    public final List<em2> listeners;

    public dm2(int windowIndex, vl2 mediaPeriodId, List<em2> listeners) {
        a = windowIndex;
        b = mediaPeriodId;
        this.listeners = listeners;
    }

    public dm2() {
        this(0, null, new CopyOnWriteArrayList<>());
    }

    /** withParameters: a dispatcher for the window and period, sharing the listeners. */
    public dm2 a(int windowIndex, vl2 mediaPeriodId) {
        return new dm2(windowIndex, mediaPeriodId, listeners);
    }

    public void b(if2 data) {
        // Listeners run at once on the calling thread, whereas ExoPlayer posts each to its own
        // handler.
        for (em2 l : listeners) l.a(a, b, data);
    }

    public void c(nl2 info, if2 data) {
        for (em2 l : listeners) l.e(a, b, info, data);
    }

    public void d(nl2 info, if2 data) {
        for (em2 l : listeners) l.b(a, b, info, data);
    }

    public void e(nl2 info, if2 data, IOException error, boolean wasCanceled) {
        for (em2 l : listeners) l.d(a, b, info, data, error, wasCanceled);
    }

    public void f(nl2 info, if2 data) {
        for (em2 l : listeners) l.c(a, b, info, data);
    }
}
