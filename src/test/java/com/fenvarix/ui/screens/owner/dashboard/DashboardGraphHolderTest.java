/*
 * Inflates one graph page and binds DashboardGraph objects parsed by Gson straight into
 * DashboardGraphHolder, with no activity. It then reads the change column's text and colour and
 * the totals row. The test also checks that a page bound again without data clears the bars from
 * its last bind.
 */
package com.fenvarix.ui.screens.owner.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cybetor.models.dashboard.DashboardGraph;
import com.fenvarix.R;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.fenvarix.ui.screens.owner.dashboard.DashboardGraphActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class DashboardGraphHolderTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final View page = LayoutInflater.from(context).inflate(R.layout.fragment_dashboard_graph_item, null);
    /**
     * JUnit makes a new instance for each test, so each test gets a freshly inflated page and
     * holder.
     */
    private final DashboardGraphHolder holder = new DashboardGraphHolder(page);

    @Test
    public void theChangeIsGreenOnlyForARiseAndARiseFromZeroOrLessCountsAsAHundred() {
        // Up gives 150 against 120, so 30/120 = 25%; Same gives 0%; FromZero and FromLoss are
        // shown as 100%. The total is 215 against 160, so 55/160 = 34.375, shown as 34.38%.
        DashboardGraph graph = new Gson().fromJson("{graphData:[{key:'Up',currentValue:150,lastValue:120},"
                + "{key:'Same',currentValue:50,lastValue:50},{key:'FromZero',currentValue:10,lastValue:0},"
                + "{key:'FromLoss',currentValue:5,lastValue:-10},{key:'None'}]}", DashboardGraph.class);
        holder.bind(graph, true, true, false, false);
        // Five graph rows come before the totals row, which is row 6; the key with no values shows
        // 0.0% in red.
        assertEquals("25.0% green|0.0% red|100.0% green|100.0% green|0.0% red|34.38% green", changes(6));
        assertEquals("Total|160.00|215.00|34.38%", row(page, 6));

        holder.bind(graph, false, true, false, true);
        // This bind shows averages over the five rows, 160/5 = 32 and 215/5 = 43, with the change
        // written without a percent sign.
        assertEquals("Total Average|32.00|43.00|34.38", row(page, 6));

        // A recycled page bound to a location without data keeps none of the last one's bars.
        holder.bind(new Gson().fromJson("{locationName:'Harbor Salon',graphData:[]}", DashboardGraph.class), true, true, false, false);
        assertNull(holder.mBarChart.getBarData());
    }

    /**
     * The change column of the rows after the header, each with its colour.
     */
    private String changes(int rows) {
        StringBuilder changes = new StringBuilder();
        for (int i = 1; i <= rows; i++) {
            // Child 3 of each table row is the change column; row 0, the header, is skipped by
            // starting at 1.
            TextView change = (TextView) ((ViewGroup) ((ViewGroup) page.findViewById(R.id.tableView)).getChildAt(i)).getChildAt(3);
            int color = change.getCurrentTextColor();
            changes.append(i == 1 ? "" : "|").append(change.getText())
                    .append(color == context.getColor(R.color.graph_green) ? " green" : color == context.getColor(R.color.graph_red) ? " red" : "");
        }
        return changes.toString();
    }
}
