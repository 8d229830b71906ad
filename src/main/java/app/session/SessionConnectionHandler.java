/*
 * Routes window events to holders taken from a jl2. The first constructor builds both holders from
 * jl2.c and jl2.d for window 0 with no id, and keeps a lock for id lookups. Each event method
 * calls resolveWindow first. resolveWindow maps the id through jl2.q and rebuilds a holder only
 * when its stored window index or id differs from the event's. It then forwards the event to
 * callbackHolder. Events whose id cannot be resolved are dropped.
 */
package app.session;

import android.content.ComponentName;

import java.io.IOException;

import n3.dm2;
import n3.em2;
import n3.if2;
import n3.jl2;
import n3.nl2;
import n3.s61;
import n3.tj2;
import n3.uj2;
import n3.vl2;

/**
 * Forwards events for a window to the dispatchers of a {@link jl2}.
 */
public final class SessionConnectionHandler implements em2, uj2 {

  /**
   * Passed to jl2.q with every id lookup in resolveWindow.
   */
  public final Object lock;

  public SessionConnectionHandler(jl2 instance, Object lock) {
    componentName = instance;
    // Both holders start at window 0 with a null id, so the first event for another window or id
    // rebuilds them.
    callbackHolder = instance.c.a(0, null);
    sessionHolder = instance.d.a(0, null);
    this.lock = lock;
  }

  public final Object componentName;
  public Object callbackHolder;
  public Object sessionHolder;

  // Refreshes the dispatchers for the window; returns false if the id cannot be resolved.
  public final boolean resolveWindow(int windowIndex, vl2 mediaPeriodId) {
    // A null id is forwarded as null without any lookup.
    vl2 resolvedId = null;
    if (mediaPeriodId != null) {
      resolvedId = ((jl2) componentName).q(lock, mediaPeriodId);
      if (resolvedId == null) {
        // Not found. Ignore event.
        return false;
      }
    }
    // The holder is rebuilt only when its index or id changed; for example, repeated events for
    // window 2 with the same id reuse it. Ids are compared with s61.h.
    if (((dm2) callbackHolder).a != windowIndex || !s61.h(((dm2) callbackHolder).b, resolvedId)) {
      callbackHolder =
          ((jl2) componentName).c.a(windowIndex, resolvedId);
    }
    // Checked separately from callbackHolder, so each holder is rebuilt only when its own stored
    // values differ.
    if (((tj2) sessionHolder).a != windowIndex || !s61.h(((tj2) sessionHolder).b, resolvedId)) {
      sessionHolder =
          ((jl2) componentName).d.a(windowIndex, resolvedId);
    }
    return true;
  }

  /**
   * Builds its own lock instead of taking one from the caller.
   */
  public SessionConnectionHandler(a.b_2 callbackHolder, a.a_2 sessionHolder, ComponentName componentName) {
    lock = new Object();
    this.callbackHolder = callbackHolder;
    this.sessionHolder = sessionHolder;
    this.componentName = componentName;
  }

  @Override
  public void a(int windowIndex, vl2 mediaPeriodId, if2 mediaLoadData) {
    // The event reaches callbackHolder only after both holders match this window and id.
    if (resolveWindow(windowIndex, mediaPeriodId)) {
      ((dm2) callbackHolder).b(mediaLoadData);
    }
  }

  @Override
  public void b(int windowIndex, vl2 mediaPeriodId, nl2 loadEventInfo, if2 mediaLoadData) {
    if (resolveWindow(windowIndex, mediaPeriodId)) {
      ((dm2) callbackHolder).d(loadEventInfo, mediaLoadData);
    }
  }

  @Override
  public void c(int windowIndex, vl2 mediaPeriodId, nl2 loadEventInfo,
      if2 mediaLoadData) {
    if (resolveWindow(windowIndex, mediaPeriodId)) {
      ((dm2) callbackHolder).f(loadEventInfo, mediaLoadData);
    }
  }

  @Override
  public void d(int windowIndex, vl2 mediaPeriodId, nl2 loadEventInfo,
      if2 mediaLoadData, IOException error, boolean wasCanceled) {
    // The error and cancel flag are passed on unchanged.
    if (resolveWindow(windowIndex, mediaPeriodId)) {
      ((dm2) callbackHolder).e(loadEventInfo, mediaLoadData, error, wasCanceled);
    }
  }

  @Override
  public void e(int windowIndex, vl2 mediaPeriodId, nl2 loadEventInfo,
      if2 mediaLoadData) {
    if (resolveWindow(windowIndex, mediaPeriodId)) {
      ((dm2) callbackHolder).c(loadEventInfo, mediaLoadData);
    }
  }
}
