// Stand-in for AppCompat's AlertController: only its parameter holders.
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.DialogInterface;

public class AlertController {

    /** The dialog's parameters under their readable names. */
    public static class AlertParams {
        public CharSequence mTitle;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;

        public void apply(AlertDialog.Builder builder) {
            builder.setTitle(mTitle).setMessage(mMessage);
            if (mPositiveButtonText != null) {
                builder.setPositiveButton(mPositiveButtonText, mPositiveButtonListener);
            }
            if (mNegativeButtonText != null) {
                builder.setNegativeButton(mNegativeButtonText, mNegativeButtonListener);
            }
        }
    }

    /** The same parameters under the obfuscated names: d title, f message, k cancelable. */
    public static class b_2 extends AlertParams {
        public CharSequence d;
        public CharSequence f;
        public boolean k = true;

        @Override
        public void apply(AlertDialog.Builder builder) {
            mTitle = d;
            mMessage = f;
            super.apply(builder);
            builder.setCancelable(k);
        }
    }
}
