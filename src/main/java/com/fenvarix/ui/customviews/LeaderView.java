/*
 * Shows one leader as a single text line: title, a colon, the name, then the value in brackets.
 */
package com.fenvarix.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cybetor.pojos.Leader;

/**
 * The staff member leading one figure.
 */
public class LeaderView extends TextView {

    public LeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLeader(Leader leader) {
        setText(leader.getTitle() + ": " + leader.getName() + " (" + leader.getValue() + ")");
    }
}
