/*
 * Routes a click by kind. Kind 0 opens STDCodesActivity through the CodesActivity ad manager. Kind
 * 1 opens the system contact editor for the number last looked up in UserDetailsActivity. Any
 * other kind feeds "6" to the currency converter.
 */
package app.listeners;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import com.bralevex.world.numbertracker.activity.CodesActivity;
import com.bralevex.world.numbertracker.activity.STDCodesActivity;
import com.bralevex.world.numbertracker.activity.UserDetailsActivity;

import currency.CurrencyConverterFragment;

public final class CodesSwitchListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public CodesSwitchListener(Object object, int kind) {
        this.kind = kind;
        this.owner = object;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                CodesActivity codesActivity = (CodesActivity) this.owner;
                codesActivity.adManager.launchIntentWithAdInterval(3, new Intent(codesActivity, STDCodesActivity.class));
                return;
            case 1:
                UserDetailsActivity userDetailsActivity = (UserDetailsActivity) this.owner;
                // An ACTION_INSERT intent with the contacts MIME type opens a new-contact screen,
                // not a direct write. The phone field is prefilled from lastNumber, which
                // UserDetailsLoader sets from the picker's formatted number. If lastNumber is null
                // the field is simply left empty.
                Intent intent = new Intent(Intent.ACTION_INSERT);
                intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
                intent.putExtra(ContactsContract.Intents.Insert.PHONE, userDetailsActivity.lastNumber);
                userDetailsActivity.startActivity(intent);
                return;
            default:
                CurrencyConverterFragment fragment = (CurrencyConverterFragment) this.owner;
                fragment.handleKeyInput("6");
                return;
        }
    }
}
