/*
 * Each card gets its own listener that holds the position it was bound at. A click casts the
 * adapter's listener to PlaceClickHandler and calls its onPlaceClick with that position.
 */
package travel;

import android.view.View;

import com.bralevex.world.numbertracker.traveling.PlacesAdapter;

/**
 * Click listener of one grid card: hands the card's position to the adapter's handler.
 */
public final class PlaceItemClickListener implements View.OnClickListener {
    public final PlacesAdapter adapter;
    public final int position;

    public PlaceItemClickListener(PlacesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ((PlaceClickHandler) this.adapter.listener).onPlaceClick(this.position);
    }
}
