// Stand-in for the chart library (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

public class YAxis extends ComponentBase {
    private final List<LimitLine> limitLines = new ArrayList<>();
    private Float axisMinValue;

    public void setAxisMinValue(float min) {
        axisMinValue = min;
    }

    /** The minimum given to setAxisMinValue, or null if none was given. */
    public Float getAxisMinValue() {
        return axisMinValue;
    }

    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }
}
