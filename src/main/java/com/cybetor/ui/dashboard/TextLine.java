package com.cybetor.ui.dashboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A line of text in a given colour.
 */
public class TextLine extends TextView {

    public TextLine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text, int color) {
        setText(text);
        setTextColor(color);
    }
}
