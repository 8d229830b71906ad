// Stand-in for Material's alert dialog builder (obfuscated names of alerts.AlertDialogBuilder).
package n4;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

public class b_2 extends alerts.AlertDialogBuilder {
    /** The parameters. */
    public final AlertController.b_2 a;

    public b_2(Context context, int theme) {
        super(context, theme, new AlertController.b_2());
        this.a = (AlertController.b_2) params;
    }

    /** setPositiveButton. */
    public b_2 i(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }

    /** setNegativeButton. */
    public b_2 h(CharSequence text, DialogInterface.OnClickListener listener) {
        setNegativeButton(text, listener);
        return this;
    }

    /** show. */
    public AlertDialog g() {
        // Returns the platform android.app.AlertDialog, while Material's builder returns
        // AppCompat's androidx.appcompat.app.AlertDialog.
        return show();
    }
}
