/*
 * Follows the path from a row of the third summit-report section to its bar-chart screen, then to
 * one month's sales list, for a staff session and for the default session. openGraph and openMonth
 * chain together, each starting the next activity from the one before. item, which
 * SummitLevelsActivityTest also uses, waits until a RecyclerView row is bound before returning its
 * view. The expected titles, bar values and row texts come from the served report data.
 */
package com.fenvarix.ui.screens.owner.dashboard;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.fenvarix.AppTest;
import com.fenvarix.MainActivity;
import com.fenvarix.R;
import com.github.mikephil.charting.charts.HorizontalBarChart;

import org.junit.Test;

import java.util.Arrays;

import static com.fenvarix.ui.screens.owner.dashboard.SummitReportsFragmentTest.row;
import static com.fenvarix.ui.screens.owner.dashboard.SummitReportsFragmentTest.rowView;
import static com.fenvarix.ui.screens.owner.dashboard.SummitReportsFragmentTest.showSummitReports;
import static com.fenvarix.ui.screens.owner.dashboard.SummitReportsFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SummitReportGraphActivityTest extends AppTest {

    /**
     * Polls until the list has a holder at that position, so the second lookup cannot give null.
     */
    static View item(RecyclerView list, int position) throws InterruptedException {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private SummitReportGraphActivity openGraph(int resultsRow) throws InterruptedException {
        MainActivity activity = showSummitReports(startApp());
        // Calling row first waits for the three sections and the bound row; before that, rowView
        // alone would return null.
        row(activity, 2, resultsRow);
        rowView(activity, 2, resultsRow).performClick();
        return next(activity, SummitReportGraphActivity.class);
    }

    private ServiceOrRetailSalesActivity openMonth(SummitReportGraphActivity graph, int month) throws InterruptedException {
        item(graph.findViewById(R.id.rv_sr_list), month).performClick();
        // Waits until the graph has queued an activity start, so next is not called before the
        // click's intent exists.
        waitFor(() -> shadowOf(graph).peekNextStartedActivity() != null);
        return next(graph, ServiceOrRetailSalesActivity.class);
    }

    @Test
    public void staffSalesRowShowsMonthsAndAMonthsSales() throws Exception {
        signIn("stubs/session-staff.json");
        SummitReportGraphActivity graph = openGraph(0);
        assertEquals("Service Sales\nGoal : 4000", graph.getTitle().toString());
        HorizontalBarChart chart = graph.findViewById(R.id.hbc_summit_reports);
        assertEquals(Arrays.asList("January", "February", "March"), chart.getBarData().getXVals());
        // Entry 1 is February, the second x label; its value 4070 is what the month list shows as
        // $4,070.
        assertEquals(4070f, chart.getBarData().getDataSets().get(0).getEntries().get(1).getVal(), 0);
        RecyclerView months = graph.findViewById(R.id.rv_sr_list);
        assertEquals("February|$4,070", texts(item(months, 1)));

        ServiceOrRetailSalesActivity sales = openMonth(graph, 1);
        assertEquals("Service Sales", sales.getTitle().toString());
        // Position 1 of the month's list is a service line with its client, description, date,
        // price and quantity.
        assertEquals("Client: Ann Lee|Description: Gloss|Service Date: 2026-02-17|Price: $40|Quantity: 2",
                texts(item(sales.findViewById(R.id.rv_srs), 1)));
    }

    @Test
    public void ownerRetailMonthListsEmployeesSales() throws Exception {
        ServiceOrRetailSalesActivity sales = openMonth(openGraph(1), 0);
        assertEquals("Retail Sales", sales.getTitle().toString());
        assertEquals("Maya Cruz|$1900", texts(item(sales.findViewById(R.id.rv_srs), 0)));
        ImageView picture = item(sales.findViewById(R.id.rv_srs), 0).findViewById(R.id.iv_image);
        // Waits until the first row's picture has a drawable, which shows that the image load
        // reached the view.
        waitFor(() -> picture.getDrawable() != null);
    }
}
