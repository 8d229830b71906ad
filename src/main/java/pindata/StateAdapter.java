package pindata;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bralevex.world.numbertracker.R;

import java.util.ArrayList;

/** Shows PinCodeActivity's states, one text row each; it wraps the list the fetch task fills. */
public final class StateAdapter extends ArrayAdapter<State> {
    public StateAdapter(Context context, ArrayList<State> items) {
        super(context, R.layout.item_pin_row, items);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setText(getItem(position).name);
        return row;
    }
}
