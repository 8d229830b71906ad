// Stand-in for the ads SDK's main-thread handler.
package n3;

import android.os.Handler;
import android.os.Looper;

public class ss1 extends Handler {
    public ss1() {
        super(Looper.getMainLooper());
    }
}
