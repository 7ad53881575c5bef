/*
 * One prebook comparison point: a key with this period's and last year's values, both kept as
 * strings.
 */
package com.cybetor.models.reports;

public class PrebookPercentage {
    private String key;
    private String prebookValue;
    private String lastYearPrebookValue;

    public String getKey() {
        return key;
    }

    public String getPrebookValue() {
        return prebookValue;
    }

    public String getLastYearPrebookValue() {
        return lastYearPrebookValue;
    }
}
