/*
 * Owner score card answer: a date range, a LocationsTotal block and a list of Location entries.
 * locationsTotal stays null when unset, while locations starts as an empty list for an object
 * built with its constructor.
 */
package com.cybetor.pojos;

import java.util.ArrayList;
import java.util.List;

public class OwnerScoreCardReportsVo {
    private String startDate;
    private String endDate;
    private LocationsTotal locationsTotal;
    private List<Location> locations = new ArrayList<>();

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public LocationsTotal getLocationsTotal() {
        return locationsTotal;
    }

    public List<Location> getLocations() {
        return locations;
    }
}
