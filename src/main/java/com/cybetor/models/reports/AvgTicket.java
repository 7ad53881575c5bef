/*
 * One average-ticket comparison row: a key with the service ticket value and the Rpct figure for
 * this period and for last year, all kept as strings. RpctReportDetail holds a list of these rows.
 */
package com.cybetor.models.reports;

public class AvgTicket {
    private String key;
    private String avgSerTicketValue;
    private String lastYearAvgSerTicketValue;
    private String avgRpct;
    private String lastYearAvgRpct;

    public String getKey() {
        return key;
    }

    public String getAvgSerTicketValue() {
        return avgSerTicketValue;
    }

    public String getLastYearAvgSerTicketValue() {
        return lastYearAvgSerTicketValue;
    }

    public String getAvgRpct() {
        return avgRpct;
    }

    public String getLastYearAvgRpct() {
        return lastYearAvgRpct;
    }
}
