/*
 * Shows a title and its value as one text, the value on the second line.
 */
package com.cybetor.ui.dashboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * One dashboard figure: its title over its value.
 */
public class DashboardTextItem extends TextView {

    public DashboardTextItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setValue(String title, String value) {
        // For example "Sales" and "$10.00" show as "Sales" over "$10.00".
        setText(title + "\n" + value);
    }
}
