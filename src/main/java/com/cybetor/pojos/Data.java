/*
 * Sales, booking and guest-return figures for one location, kept as text and read only through
 * getters, together with that location's leaders. Location holds one Data, and LocationsTotal
 * repeats the sales and leader part at report level. The leader list starts empty, so an object
 * built with its constructor returns an empty list rather than null.
 */
package com.cybetor.pojos;

import java.util.ArrayList;
import java.util.List;

public class Data {
    private String totalSales;
    private String serviceSales;
    private String retailSales;
    private String hourlyServicesSales;
    private String bookingPercentage;
    private String guestPurchasingRetail;
    private String prebookingPercentage;
    private String newGuestsPercentageReturend;
    private String repeatGuestsPercentageReturend;
    private List<Leader> leaders = new ArrayList<>();

    public String getTotalSales() {
        return totalSales;
    }

    public String getServiceSales() {
        return serviceSales;
    }

    public String getRetailSales() {
        return retailSales;
    }

    public String getHourlyServicesSales() {
        return hourlyServicesSales;
    }

    public String getBookingPercentage() {
        return bookingPercentage;
    }

    public String getGuestPurchasingRetail() {
        return guestPurchasingRetail;
    }

    public String getPrebookingPercentage() {
        return prebookingPercentage;
    }

    public String getNewGuestsPercentageReturend() {
        return newGuestsPercentageReturend;
    }

    public String getRepeatGuestsPercentageReturend() {
        return repeatGuestsPercentageReturend;
    }

    public List<Leader> getLeaders() {
        return leaders;
    }
}
