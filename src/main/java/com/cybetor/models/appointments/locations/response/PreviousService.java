/*
 * Immutable row for a past service holding service description, name, time and price, all kept as
 * strings exactly as passed in, so any date or money formatting belongs to whatever shows them.
 */
package com.cybetor.models.appointments.locations.response;

public class PreviousService {
    private String cservicedescription;
    private String name;
    private String tdatetime;
    private String nprice;

    public PreviousService(String cservicedescription, String name, String tdatetime, String nprice) {
        this.cservicedescription = cservicedescription;
        this.name = name;
        this.tdatetime = tdatetime;
        this.nprice = nprice;
    }

    public String getCservicedescription() {
        return cservicedescription;
    }

    public String getName() {
        return name;
    }

    public String getTdatetime() {
        return tdatetime;
    }

    public String getNprice() {
        return nprice;
    }
}
