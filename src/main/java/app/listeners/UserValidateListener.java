/*
 * Routes a click by kind. Kind 0 checks the UserDetailsActivity picker with f(). If that fails, it
 * shows an invalid-number toast. If it passes, it shows the progress dialog and schedules
 * UserDetailsLoader one second later. Any other kind feeds "4" to the currency converter.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.bralevex.world.numbertracker.activity.UserDetailsActivity;

import currency.CurrencyConverterFragment;

public final class UserValidateListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public UserValidateListener(Object object, int kind) {
        this.kind = kind;
        this.owner = object;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                UserDetailsActivity activity = (UserDetailsActivity) this.owner;
                if (!activity.countryPicker.f()) {
                    Toast.makeText(activity, "Invalid Mobile Number!", Toast.LENGTH_SHORT).show();
                    return;
                }
                activity.progressDialog.show();
                // The Handler binds to the clicking thread's looper, so the loader later updates
                // views on that thread. The loader is the one that dismisses the progress dialog
                // shown just before.
                new Handler().postDelayed(new UserDetailsLoader(activity), 1000L);
                return;
            default:
                CurrencyConverterFragment fragment = (CurrencyConverterFragment) this.owner;
                fragment.handleKeyInput("4");
                return;
        }
    }
}
