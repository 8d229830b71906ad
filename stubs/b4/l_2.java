// Stand-in for Play services' Tasks.
package b4;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class l_2 {
    /** call: the callable runs on the executor, and its value or exception sets the task. */
    public static <T> i_2<T> b(Executor executor, Callable<T> callable) {
        i_2<T> task = new i_2<>();
        executor.execute(() -> {
            T value;
            try {
                value = callable.call();
            } catch (Exception e) {
                task.set(null, e);
                return;
            }
            task.set(value, null);
        });
        return task;
    }

    /** forException. */
    public static <T> i_2<T> c(Exception e) {
        i_2<T> task = new i_2<>();
        task.set(null, e);
        return task;
    }

    /** forResult. */
    public static <T> i_2<T> forResult(T value) {
        i_2<T> task = new i_2<>();
        task.set(value, null);
        return task;
    }
}
