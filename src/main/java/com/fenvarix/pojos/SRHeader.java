/*
 * Column headings for one report section: a title heading plus the year and month headings, all
 * set once. An SRSectionItem holds one of these above its rows.
 */
package com.fenvarix.pojos;

public class SRHeader {
    private final String titleHeader;
    private final String yearHeader;
    private final String monthHeader;

    public SRHeader(String titleHeader, String yearHeader, String monthHeader) {
        this.titleHeader = titleHeader;
        this.yearHeader = yearHeader;
        this.monthHeader = monthHeader;
    }

    public String getTitleHeader() {
        return titleHeader;
    }

    public String getYearHeader() {
        return yearHeader;
    }

    public String getMonthHeader() {
        return monthHeader;
    }
}
