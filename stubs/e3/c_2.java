// Stand-in for play-services' ConnectionCallbacks.
package e3;

import android.os.Bundle;

public interface c_2 {
    void onConnected(Bundle connectionHint);
}
