/*
 * Binds each month of a three-month SRDataItem to SummitReportsListRvAdapter and reads each row's
 * background and value text colour. With a goal, a month above, below or at the goal gets its own
 * pair of colours. With no goal, no row gets a background and all rows share one text colour.
 */
package com.fenvarix.adapters;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.FrameLayout;

import com.fenvarix.pojos.SRDataItem;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SummitReportsListRvAdapterTest {

    /**
     * Each month's background and text colour, as "background/text" in hex.
     */
    private static String colours(String goal) {
        // Against the goal "100", the values 120, 80 and 100 give one month above, one below and
        // one exactly at the goal.
        JsonObject data = JsonParser.parseString("{\"January\":{\"k\":\"120\"},\"February\":{\"k\":\"80\"},\"March\":{\"k\":\"100\"}}").getAsJsonObject();
        Context context = RuntimeEnvironment.getApplication();
        SummitReportsListRvAdapter adapter = new SummitReportsListRvAdapter(context, new SRDataItem("T", data, "k", false, false, false, false, false, goal, false));
        StringBuilder colours = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder for each position means no colour can carry over from an earlier
            // bind.
            SummitReportsListRvAdapter.MyViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
            adapter.onBindViewHolder(holder, i);
            ColorDrawable background = (ColorDrawable) holder.llSrItem.getBackground();
            // Masking with 0xffffff drops the alpha byte; a row with no background drawable is
            // written as "none".
            colours.append(String.format(" %s/%06x", background == null ? "none" : String.format("%06x", background.getColor() & 0xffffff),
                    holder.tvLevelItemValue.getCurrentTextColor() & 0xffffff));
        }
        return colours.toString().trim();
    }

    @Test
    public void monthsAboveBelowAndAtTheGoalGetTheirColoursAndNoGoalNone() {
        assertEquals("deffff/007f25 ffb6c1/000000 f0e597/000000", colours("100"));
        assertEquals("none/333333 none/333333 none/333333", colours(null));
    }
}
