/*
 * Tests the commission comparison report opened for a staff session with a 45% goal. It covers the
 * bar charts, date range, tab count and comparison table, what a range with no rows shows, a
 * report that answers after the screen has closed, and the service/retail switch for the average
 * ticket. Charts are read as lists of bar values from their first data set. Table rows are read as
 * their cell texts, each followed by "|".
 */
package com.fenvarix.ui.screens.reports.commission;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cybetor.models.reports.Goal;
import com.cybetor.models.requests.ServiceType;
import com.fenvarix.AppTest;
import com.fenvarix.MainActivity;
import com.fenvarix.R;
import com.fenvarix.ui.customviews.TextTableView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class CommissionComparisonReportsTest extends AppTest {

    /**
     * Opens the report as the staff dashboard does, for the signed-in staff member.
     */
    private CommissionComparisonReportsActivity open(String serviceType) throws Exception {
        signIn("stubs/session-staff.json");
        MainActivity caller = startApp();
        // Starts the report from the main activity with a Goal built from "45%", "45" and false;
        // "45%" is what textGoal1 later shows. next then returns the started screen.
        CommissionComparisonReportsActivity.navigate(caller, serviceType, new Goal("45%", "45", false));
        return next(caller, CommissionComparisonReportsActivity.class);
    }

    private static List<Float> valuesWhenLoaded(BarChart chart) throws Exception {
        // The chart has no data until the report arrives, so this waits for setData before
        // reading.
        waitFor(() -> chart.getBarData() != null);
        return values(chart);
    }

    private static String row(TextTableView table, int i) {
        ViewGroup row = (ViewGroup) table.getChildAt(i);
        StringBuilder text = new StringBuilder();
        // Every cell, the last one included, is followed by "|", so each row string ends with a
        // bar.
        for (int c = 0; c < row.getChildCount(); c++) text.append(((TextView) row.getChildAt(c)).getText()).append('|');
        return text.toString();
    }

    private static List<Float> values(BarChart chart) {
        List<Float> values = new ArrayList<>();
        // Only the first data set is read; any other sets in the chart are ignored.
        for (BarEntry e : chart.getBarData().getDataSets().get(0).getEntries()) values.add(e.getVal());
        return values;
    }

    @Test
    public void showsTheStaffPrebookReportForTheMonth() throws Exception {
        CommissionComparisonReportsActivity activity = open(ServiceType.PREBOOK);
        BarChart previousAndCurrent = activity.findViewById(R.id.chartPrebook2);
        // chartPrebook2 holds the earlier figures and chartPrebook1 the later ones, matching the
        // table's second and third columns.
        assertEquals("[38.0, 41.5, 44.0]", valuesWhenLoaded(previousAndCurrent).toString());
        assertEquals(3, ((TabLayout) activity.findViewById(R.id.tabsReports)).getTabCount());
        assertEquals("45%", ((TextView) activity.findViewById(R.id.textGoal1)).getText().toString());
        assertEquals("Jan 1 2024 - Mar 31 2024", ((TextView) activity.findViewById(R.id.textStartEndDate1)).getText().toString());
        assertEquals("[42.5, 47.0, 51.25]", values(activity.findViewById(R.id.chartPrebook1)).toString());
        TextTableView table = activity.findViewById(R.id.tableView);
        // Row 0 comes before the months, rows 1 to 3 are the three months, and row 4 is the total.
        assertEquals(5, table.getChildCount());
        // The change is (42.50 - 38.00) / 38.00 = 11.84%.
        assertEquals("Jan|38.00|42.50|11.84%|", row(table, 1));
        // Totals are the month sums, 38 + 41.5 + 44 = 123.50 and 42.5 + 47 + 51.25 = 140.75, and
        // 17.25 / 123.50 gives 13.97%.
        assertEquals("Total|123.50|140.75|13.97%|", row(table, 4));

        // The next range has no rows: no bars, and an average of nothing is zero.
        ((TabLayout) activity.findViewById(R.id.tabsReports)).getTabAt(1).select();
        // Index 1 in the fragment manager's list is read as the second tab's page.
        View next = activity.getSupportFragmentManager().getFragments().get(1).getView();
        // Two rows means there are no month rows, only the first row and the total average.
        waitFor(() -> ((ViewGroup) next.findViewById(R.id.tableView)).getChildCount() == 2);
        assertEquals("Total Average|0.00|0.00|0.0%|", row(next.findViewById(R.id.tableView), 1));
        assertNull(((BarChart) next.findViewById(R.id.chartPrebook2)).getBarData());
    }

    @Test
    public void aReportAnsweringAfterTheScreenIsLeftIsDropped() throws Exception {
        signIn("stubs/session-staff.json");
        MainActivity caller = startApp();
        CommissionComparisonReportsActivity.navigate(caller, ServiceType.PREBOOK, new Goal("45%", "45", false));
        closeBeforeTheAnswers(caller, CommissionComparisonReportsActivity.class);
    }

    /**
     * Retail, tapped before the first report has come, then Service; the next tab asks for the
     * side then chosen.
     */
    @Test
    public void theServiceRetailSwitchRedrawsTheAverageTicket() throws Exception {
        CommissionComparisonReportsActivity activity = open(ServiceType.AVG_SERVICE_TICKET);
        BarChart chart = activity.findViewById(R.id.chartPrebook1);
        activity.findViewById(R.id.seg_avg_retail).performClick();
        assertEquals("[23.4, 25.5, 27.0]", valuesWhenLoaded(chart).toString());
        // The title becomes the chosen ticket type, the same string as the ServiceType constant.
        assertEquals(ServiceType.AVG_RETAIL_TICKET, activity.getTitle().toString());
        activity.findViewById(R.id.seg_avg_service).performClick();
        // No wait here: the assertion expects the service values in the chart right after the tap.
        assertEquals("[84.0, 87.2, 90.0]", values(chart).toString());
        assertEquals(ServiceType.AVG_SERVICE_TICKET, activity.getTitle().toString());

        ((TabLayout) activity.findViewById(R.id.tabsReports)).getTabAt(1).select();
        BarChart next = activity.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.chartPrebook1);
        // This page's chart is filled separately, so it is waited for again.
        assertEquals("[85.5, 88.0, 91.4]", valuesWhenLoaded(next).toString());
    }
}
