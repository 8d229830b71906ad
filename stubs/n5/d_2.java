// Stand-in for Play Core's TaskExecutors: a runs its work on the main thread.
package n5;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class d_2 {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
