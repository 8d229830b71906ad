/*
 * Static helper that wraps a name and an icon in a new PlaceItem. A duplicate is added again,
 * never merged.
 */
package travel;

import model.PlaceItem;

import java.util.ArrayList;

/**
 * Appends one category to the nearby grid's list, so the list order is the order of the calls.
 */
public final class PlaceCategories {
    public static void add(String name, int iconRes, ArrayList<PlaceItem> places) {
        places.add(new PlaceItem(name, iconRes));
    }
}
