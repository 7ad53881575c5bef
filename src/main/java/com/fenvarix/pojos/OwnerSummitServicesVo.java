/*
 * Holds the list of per-staff service sales, which starts empty rather than null.
 */
package com.fenvarix.pojos;

import java.util.ArrayList;
import java.util.List;

public class OwnerSummitServicesVo {
    private List<OwnerServiceSale> ownerServiceSales = new ArrayList<>();

    public List<OwnerServiceSale> getOwnerServiceSales() {
        return ownerServiceSales;
    }
}
