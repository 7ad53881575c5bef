/*
 * Comparison answer that getComparisonReports parses for the prebook service type; its list starts
 * empty, and showAverage is false when unset.
 */
package com.cybetor.models.reports;

import java.util.ArrayList;

public class PreBookDetail extends BasePreBookRpct {
    private ArrayList<PrebookPercentage> prebookPercentage = new ArrayList<>();
    private boolean showAverage;

    public ArrayList<PrebookPercentage> getPrebookPercentage() {
        return prebookPercentage;
    }

    public boolean showAverage() {
        return showAverage;
    }
}
