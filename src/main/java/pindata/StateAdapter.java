/*
 * The default ArrayAdapter rows show each State's toString in item_pin_row, whose root must be a
 * TextView.
 */
package pindata;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.bralevex.world.numbertracker.R;

import java.util.ArrayList;

/** Shows PinCodeActivity's states, one text row each; it wraps the list the fetch task fills. */
public final class StateAdapter extends ArrayAdapter<State> {
    public StateAdapter(Context context, ArrayList<State> items) {
        super(context, R.layout.item_pin_row, items);
    }
}
