package app.model;

import java.util.List;

public final class CityListResponse {
    /**
     * Starts as null, so callers must check before iterating.
     */
    @h6.b_2("citylist")
    public List<City> cities = null;
}
