package app.listeners;

import com.hbb20.CountryCodePicker;
import com.bralevex.world.numbertracker.activity.UserDetailsActivity;

/**
 * Implements CountryCodePicker.h_2; holds only the details activity and declares no methods here.
 */
public final class UserCountryPickerListener implements CountryCodePicker.h_2 {
    public final UserDetailsActivity activity;

    public UserCountryPickerListener(UserDetailsActivity activity) {
        this.activity = activity;
    }

}
