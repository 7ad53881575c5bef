// Stand-in for the chart library (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
