// Stand-in for the chart library (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.components;

public class XAxis extends ComponentBase {
    public enum XAxisPosition { BOTTOM }

    public void setPosition(XAxisPosition position) {
        // Only BOTTOM exists: labels are always drawn below the bars (beside them when horizontal).
    }
}
