// Stand-in for the ads SDK's AdView (banner).
package g2;

import android.content.Context;

public class g_2 extends i_2 {
    public g_2(Context context) {
        super(context);
    }
}
