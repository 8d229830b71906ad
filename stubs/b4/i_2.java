// Stand-in for Play services' Task: a result or a failure, set once; what waits on it runs when it is set.
package b4;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class i_2<T> implements fetch.FetchResult {
    private boolean complete;
    private T result;
    private Exception exception;
    private final List<Runnable> waiting = new ArrayList<>();

    void set(T value, Exception failure) {
        List<Runnable> ready;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = failure;
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable r : ready) {
            r.run();
        }
    }

    private void whenComplete(Runnable r) {
        synchronized (this) {
            if (!complete) {
                waiting.add(r);
                return;
            }
        }
        r.run();
    }

    /** getException. */
    public synchronized Exception i() {
        // This returns null while the task is pending; Play services' getException throws
        // IllegalStateException then.
        return exception;
    }

    /** getResult. */
    public synchronized T j() {
        // This returns null while pending or after a failure; Play services' getResult throws
        // IllegalStateException while pending and a RuntimeExecutionException wrapping the
        // failure.
        return result;
    }

    /** isCanceled: nothing cancels a task here. */
    public boolean k() {
        return false;
    }

    /** isSuccessful. */
    public synchronized boolean m() {
        return complete && exception == null;
    }

    @Override
    public boolean isSuccessful() {
        return m();
    }

    /** continueWithTask: the continuation gets this task once set and gives the next task. */
    public <R> i_2<R> h(Executor executor, a_2 continuation) {
        return then(executor, continuation, false);
    }

    /** onSuccessTask: as h, but a failure passes on without the continuation. */
    public <R> i_2<R> o(Executor executor, a_2 continuation) {
        return then(executor, continuation, true);
    }

    /** The same outcome with the result dropped. */
    public i_2<Void> n() {
        i_2<Void> next = new i_2<>();
        whenComplete(() -> next.set(null, exception));
        return next;
    }

    /** addOnCompleteListener tied to an activity: the listener runs on the main thread, unless the activity is gone by then. */
    public i_2<T> b(Activity activity, fetch.FetchCallback listener) {
        Handler main = new Handler(Looper.getMainLooper());
        // Play services instead removes an activity-scoped listener when the activity stops.
        whenComplete(() -> main.post(() -> {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                listener.onComplete(this);
            }
        }));
        return this;
    }

    @SuppressWarnings("unchecked")
    private <R> i_2<R> then(Executor executor, a_2 continuation, boolean onSuccessOnly) {
        i_2<R> next = new i_2<>();
        whenComplete(() -> executor.execute(() -> {
            if (onSuccessOnly && exception != null) {
                next.set(null, exception);
                return;
            }
            try {
                i_2<R> step = (i_2<R>) continuation.b(this);
                step.whenComplete(() -> next.set(step.result, step.exception));
            } catch (Exception e) {
                next.set(null, e);
            }
        }));
        return next;
    }
}
