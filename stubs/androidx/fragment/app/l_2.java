// Stand-in for AndroidX's DialogFragment: the fragment's view shown in its own dialog, made before
// onCreateView and shown when the fragment starts.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;

public class l_2 extends m_2 implements DialogInterface.OnDismissListener {
    /** mStyle. */
    public int c0;
    /** mTheme. */
    public int d0_3;
    /** mCancelable. */
    public boolean e0 = true;
    /** mDialog. */
    public Dialog j0;
    private boolean dismissed;

    @Override
    LayoutInflater layoutInflater() {
        // Ignores the style in c0 and calls no onCreateDialog, unlike AndroidX, which builds the
        // dialog through onCreateDialog and applies the style to it.
        j0 = new Dialog(j(), d0_3);
        j0.setCancelable(e0);
        j0.setOnDismissListener(this);
        return j0.getLayoutInflater();
    }

    @Override
    public void C(Bundle savedInstanceState) {
        super.C(savedInstanceState);
        if (L != null) {
            j0.setContentView(L);
        }
    }

    @Override
    void onStart() {
        j0.show();
    }

    /** show: adds this fragment to the manager; the tag is not kept. */
    public void m0(x_2 manager, String tag) {
        a_2 transaction = new a_2(manager);
        transaction.f(0, this, tag, 1);
        transaction.d();
    }

    /** dismissInternal: closes the dialog and removes the fragment. */
    public void i0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (j0 != null && !fromOnDismiss) {
            j0.dismiss();
        }
        if (y != null) {
            y.remove(this);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        i0(true, true);
    }
}
