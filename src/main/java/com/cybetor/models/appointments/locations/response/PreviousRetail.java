/*
 * Immutable row for a past retail purchase holding product description, name, time and price, all
 * kept as strings exactly as passed in, so any date or money formatting belongs to whatever shows
 * them.
 */
package com.cybetor.models.appointments.locations.response;

public class PreviousRetail {
    private String cproductdescription;
    private String name;
    private String tdatetime;
    private String nprice;

    public PreviousRetail(String cproductdescription, String name, String tdatetime, String nprice) {
        this.cproductdescription = cproductdescription;
        this.name = name;
        this.tdatetime = tdatetime;
        this.nprice = nprice;
    }

    public String getCproductdescription() {
        return cproductdescription;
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
