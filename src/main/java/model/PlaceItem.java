/*
 * An immutable category; name is also the query that PlaceClickHandler sends to the map search.
 */
package model;

/**
 * One place category of the nearby grid: the name searched for and its icon.
 */
public final class PlaceItem {
    public final String name;
    public final int iconRes;

    public PlaceItem(String name, int iconRes) {
        this.name = name;
        this.iconRes = iconRes;
    }
}
