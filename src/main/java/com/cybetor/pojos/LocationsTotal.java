/*
 * Report-level total, service and retail sales kept as text, plus the leaders.
 * OwnerScoreCardReportsVo holds one of these; the list starts empty, so an object built with its
 * constructor returns an empty list, not null.
 */
package com.cybetor.pojos;

import java.util.ArrayList;
import java.util.List;

public class LocationsTotal {
    private String totalSales;
    private String serviceSales;
    private String retailSales;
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

    public List<Leader> getLeaders() {
        return leaders;
    }
}
