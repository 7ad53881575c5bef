/*
 * One location in the owner score card, holding its id, its name and its Data figures, which stay
 * null when not set.
 */
package com.cybetor.pojos;

public class Location {
    private String locationId;
    private String locationName;
    private Data data;

    public String getLocationId() {
        return locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public Data getData() {
        return data;
    }
}
