// Stand-in for the ads SDK's background executors.
package n3;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public class i80 {
    public static final Executor b = AsyncTask.THREAD_POOL_EXECUTOR;
}
