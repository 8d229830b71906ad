/*
 * Routes a click by kind. Kind 0 dials the number last looked up in UserDetailsActivity. Any other
 * kind passes "5" to the currency converter.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.bralevex.world.numbertracker.activity.UserDetailsActivity;

import currency.CurrencyConverterFragment;

public final class UserCallListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public UserCallListener(Object object, int kind) {
        this.kind = kind;
        this.owner = object;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                UserDetailsActivity activity = (UserDetailsActivity) this.owner;
                try {
                    // With no number stored, a long toast shows instead of dialing.
                    if (activity.lastNumber != null) {
                        // ACTION_CALL places the call directly and needs the CALL_PHONE
                        // permission. Without it, startActivity throws a SecurityException, which
                        // the catch below absorbs, so nothing visible happens.
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        // The stored number is appended as is. For example, "+15550100" becomes
                        // the URI "tel:+15550100".
                        intent.setData(Uri.parse("tel:" + activity.lastNumber));
                        activity.startActivity(intent);
                    } else {
                        Toast.makeText(activity.getApplicationContext(), "Unable to Fetch Number", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                }
                return;
            default:
                CurrencyConverterFragment fragment = (CurrencyConverterFragment) this.owner;
                fragment.handleKeyInput("5");
                return;
        }
    }
}
