// Stand-in for Play Core's Task: a finished task that hands its result to success listeners.
package n5;

import java.util.concurrent.Executor;

import results.ResultListener;

public final class o_2 {
    public final Object result;

    public o_2(Object result) {
        this.result = result;
    }

    /** addOnSuccessListener. */
    public o_2 a(Executor executor, ResultListener listener) {
        executor.execute(() -> listener.onResult(result));
        return this;
    }
}
