/*
 * Holds a list of StaffServiceSale rows, starting empty rather than null.
 */
package com.fenvarix.pojos;

import java.util.ArrayList;
import java.util.List;

public class StaffSummitServicesVo {
    private List<StaffServiceSale> staffServiceSales = new ArrayList<>();

    public List<StaffServiceSale> getStaffServiceSales() {
        return staffServiceSales;
    }
}
