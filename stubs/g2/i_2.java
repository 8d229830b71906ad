// Stand-in for the ads SDK's banner view base: it shows nothing and answers every load with no fill.
package g2;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class i_2 extends FrameLayout {
    private c_2 listener;

    protected i_2(Context context) {
        super(context);
    }

    /** Nothing is shown, so the size is not kept. */
    public void setAdSize(f_2 adSize) {
    }

    /** Every load is answered with no fill, so the id is not kept. */
    public void setAdUnitId(String id) {
    }

    public void setAdListener(c_2 adListener) {
        listener = adListener;
    }

    /** loadAd: no fill, told to the listener on the main thread. */
    public void a(e_2 request) {
        // AdView requires the size and unit id before loading; this stub checks neither.
        c_2 l = listener;
        if (l != null) {
            n3.m80.b.post(() -> l.c(j_2.noFill()));
        }
    }
}
