/*
 * Uses ArrayAdapter's default rows, so each PostPlace appears as its toString in item_pin_row.
 */
package pindata;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.bralevex.world.numbertracker.R;

import java.util.ArrayList;

/** Shows PostPlaceActivity's offices, one text row each; it wraps the list the fetch task fills. */
public final class PostPlaceAdapter extends ArrayAdapter<PostPlace> {
    public PostPlaceAdapter(Context context, ArrayList<PostPlace> items) {
        // This constructor needs the layout's root to be a TextView.
        super(context, R.layout.item_pin_row, items);
    }
}
