// Stand-in for the chart library (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.utils;

/** Passed to ValueFormatter; the stand-in keeps no viewport state. */
public class ViewPortHandler {
}
