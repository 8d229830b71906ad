/*
 * Copies the address given at construction to the system clipboard as plain text with no label. It
 * then shows a short confirmation toast and calls b(3) on the activity's snackbar, in that order.
 */
package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.bralevex.world.numbertracker.activity.MyLocationActivity;

public final class CopyAddressListener implements View.OnClickListener {
    /**
     * Captured once as an immutable string, so later changes on the activity do not alter what a
     * click copies.
     */
    public final String address;
    public final MyLocationActivity activity;

    public CopyAddressListener(MyLocationActivity activity, String address) {
        this.activity = activity;
        this.address = address;
    }

    @Override
    public final void onClick(View view) {
        MyLocationActivity activity = this.activity;
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, this.address));
        Toast.makeText(activity, "Address Copied Successfully!", Toast.LENGTH_SHORT).show();
        activity.snackbar.b(3);
    }
}
