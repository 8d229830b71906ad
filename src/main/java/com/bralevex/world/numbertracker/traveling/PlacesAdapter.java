/*
 * Binds a list of PlaceItem entries to card rows that show each entry's name and icon, and sends
 * card clicks through a PlaceItemClickListener given this adapter and the row position. The list
 * is kept by reference, so it is the same object the caller passed in.
 */
package com.bralevex.world.numbertracker.traveling;

import model.PlaceItem;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bralevex.world.numbertracker.R;

import travel.PlaceItemClickListener;

import java.util.ArrayList;

public final class PlacesAdapter extends RecyclerView.Adapter {
    public ArrayList<PlaceItem> items;
    public OnPlaceClickListener listener;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder f(ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_places_data_list, parent, false));
    }

    @SuppressLint("RecyclerView")
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.titleText.setText(items.get(position).name);
        holder.iconImage.setImageResource(items.get(position).iconRes);
        // A new listener is made on every bind, holding the position as it was when the row was
        // bound.
        holder.cardView.setOnClickListener(new PlaceItemClickListener(this, position));
    }

    public PlacesAdapter(ArrayList<PlaceItem> items) {
        this.items = items;
    }

    /**
     * Declares no methods; it only gives the listener field a type.
     */
    public interface OnPlaceClickListener {
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        public CardView cardView;
        public TextView titleText;
        public ImageView iconImage;

        /**
         * Looks up the card, title and icon once per inflated row, so later binds reuse these
         * references.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cv_main);
            titleText = itemView.findViewById(R.id.tv_main);
            iconImage = itemView.findViewById(R.id.img_main);
        }
    }

}
