package pindata;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bralevex.world.numbertracker.R;

import java.util.ArrayList;

/** Shows DistrictActivity's districts, one text row each; it wraps the list the fetch task fills. */
public final class DistrictAdapter extends ArrayAdapter<District> {
    public DistrictAdapter(Context context, ArrayList<District> items) {
        super(context, R.layout.item_pin_row, items);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setText(getItem(position).name);
        return row;
    }
}
