/*
 * One graph point: a key with current and previous values held as doubles, which read 0.0 when
 * unset, never null.
 */
package com.cybetor.models.dashboard;

public class DashboardGraphData {
    private String key;
    private double currentValue;
    private double lastValue;

    public String getKey() {
        return key;
    }

    public double getCurrentValue() {
        return currentValue;
    }

    public double getLastValue() {
        return lastValue;
    }
}
