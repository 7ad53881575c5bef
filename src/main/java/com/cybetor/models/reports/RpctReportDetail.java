/*
 * Comparison answer for every non-prebook service type, holding rows of average ticket figures.
 */
package com.cybetor.models.reports;

import java.util.ArrayList;

public class RpctReportDetail extends BasePreBookRpct {
    private ArrayList<AvgTicket> avgTicket = new ArrayList<>();

    public ArrayList<AvgTicket> getAvgTicket() {
        return avgTicket;
    }
}
