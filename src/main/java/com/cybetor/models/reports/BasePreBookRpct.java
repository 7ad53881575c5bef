/*
 * Date range shared by both comparison answers, so callers of getComparisonReports can read it
 * before casting.
 */
package com.cybetor.models.reports;

public abstract class BasePreBookRpct {
    private String startDate;
    private String endDate;

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
