// Stand-in for AppCompat's AlertDialog.Builder under readable names; shows a platform AlertDialog.
package alerts;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

public class AlertDialogBuilder {
    public final Context context;
    public final int theme;
    public final AlertController.AlertParams params;

    public AlertDialogBuilder(Context context, int theme) {
        this(context, theme, new AlertController.AlertParams());
    }

    protected AlertDialogBuilder(Context context, int theme, AlertController.AlertParams params) {
        this.context = context;
        this.theme = theme;
        this.params = params;
    }

    public AlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.mPositiveButtonText = text;
        params.mPositiveButtonListener = listener;
        return this;
    }

    public AlertDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.mNegativeButtonText = text;
        params.mNegativeButtonListener = listener;
        return this;
    }

    public AlertDialog show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, theme);
        // Only the title, the message, the two buttons and, for b_2 parameters, the cancelable
        // flag reach the dialog; AppCompat's builder also applies icons, lists and custom views.
        params.apply(builder);
        return builder.show();
    }
}
