/*
 * Relies on ArrayAdapter's default rows, which show each District's toString in the item_pin_row
 * layout.
 */
package pindata;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.bralevex.world.numbertracker.R;

import java.util.ArrayList;

/** Shows DistrictActivity's districts, one text row each; it wraps the list the fetch task fills. */
public final class DistrictAdapter extends ArrayAdapter<District> {
    public DistrictAdapter(Context context, ArrayList<District> items) {
        // This constructor needs the layout's root to be a TextView.
        super(context, R.layout.item_pin_row, items);
    }
}
