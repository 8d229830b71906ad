/*
 * Builds post-office rows by hand: each getView reuses or inflates item_pin_detail, then fills six
 * TextViews from the PinDetail at that position and folds the remaining fields into one multi-line
 * details block.
 */
package pindata;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bralevex.world.numbertracker.R;

import java.util.ArrayList;

/**
 * Shows post office details. The row's name, pincode, district, state and telephone texts call
 * PinDetailActivity.onClickText, so rows are inflated with the activity as their context.
 */
public final class PinDetailAdapter extends ArrayAdapter<PinDetail> {
    public PinDetailAdapter(Context context, ArrayList<PinDetail> items) {
        super(context, R.layout.item_pin_detail, items);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already has every view, so reusing it skips inflation. Inflating with the
        // parent but attachToRoot false applies the parent's layout params without adding the row,
        // which the ListView does itself.
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.item_pin_detail, parent, false);
        // Every field is written on each call, so a recycled row never keeps text from its
        // previous item.
        PinDetail detail = getItem(position);
        ((TextView) row.findViewById(R.id.textViewName)).setText(detail.officeName + " " + detail.officeType);
        ((TextView) row.findViewById(R.id.textViewPincode)).setText("Pincode: " + detail.pincode);
        ((TextView) row.findViewById(R.id.textViewDistrict)).setText("District: " + detail.districtName);
        ((TextView) row.findViewById(R.id.textViewState)).setText("State: " + detail.stateName);
        ((TextView) row.findViewById(R.id.telephone)).setText("Telephone: " + detail.telephone);
        ((TextView) row.findViewById(R.id.textViewDetails)).setText("Delivery: " + detail.deliveryStatus
                + "\nDivision: " + detail.divisionName + "\nRegion: " + detail.regionName
                + "\nCircle: " + detail.circleName + "\nTaluk: " + detail.taluk
                + "\nSub office: " + detail.relatedSuboffice + "\nHead office: " + detail.relatedHeadoffice);
        return row;
    }
}
