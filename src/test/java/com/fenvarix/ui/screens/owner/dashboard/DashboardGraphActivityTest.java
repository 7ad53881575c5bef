/*
 * Opens DashboardGraphActivity for salon "102" through navigate and waits for the first tab's page
 * for location 1. It reads that page's table rows as text and checks the page stays on that
 * location when another tab is selected. The static helpers shownPage, row and texts are also used
 * by the other dashboard tests in this package.
 */
package com.fenvarix.ui.screens.owner.dashboard;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cybetor.models.requests.ServiceType;
import com.fenvarix.AppTest;
import com.fenvarix.MainActivity;
import com.fenvarix.R;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DashboardGraphActivityTest extends AppTest {

    @Test
    public void opensAtTheSelectedSalonsPageAndKeepsItWhenTheTabChanges() throws Exception {
        MainActivity app = startApp();
        DashboardGraphActivity.navigate(app, "102", ServiceType.SERVICE);
        // navigate only starts the activity, and next returns the instance that was started.
        DashboardGraphActivity graph = next(app, DashboardGraphActivity.class);
        TabLayout tabs = graph.findViewById(R.id.tabsReports);
        assertEquals("Month|3 Months|Year", texts(tabs));
        // Location 1 is the page for the salon passed to navigate, and the first tab must open on
        // it.
        View page = shownPage(graph, 0, 1);
        assertEquals("Harbor Salon", ((TextView) page.findViewById(R.id.text_name)).getText().toString());
        assertEquals("Oct|2,300.00|2,500.00|8.7%", row(page, 1));
        assertEquals("Total|7,850.00|8,150.00|3.82%", row(page, 4));

        tabs.getTabAt(2).select();
        shownPage(graph, 2, 1);
        graph.onBackPressed();
        assertTrue(graph.isFinishing());
    }

    @Test
    public void graphsAnsweringAfterTheScreenIsLeftAreDropped() throws Exception {
        MainActivity app = startApp();
        DashboardGraphActivity.navigate(app, "102", ServiceType.SERVICE);
        // AppTest's closeBeforeTheAnswers drives the screen so that its graph answers arrive only
        // after it was left.
        closeBeforeTheAnswers(app, DashboardGraphActivity.class);
    }

    /**
     * Waits until the given tab shows the given location's page, and returns that page.
     */
    static View shownPage(DashboardGraphActivity graph, int tab, int location) throws InterruptedException {
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives each
        // page's fragment, so the tab's fragment is found without touching the adapter.
        DashboardGraphFragment fragment = (DashboardGraphFragment) graph.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPagerReports + ":" + tab);
        // Until the report is set and the pager sits on the location, that page can be missing or
        // show another location.
        waitFor(() -> fragment.graphReport != null && fragment.getCurrentChildPosition() == location);
        RecyclerView pages = fragment.getView().findViewById(R.id.recycler_view_graphs);
        return pages.getLayoutManager().findViewByPosition(location);
    }

    static String row(View page, int index) {
        // Child 0 of the table is its header, so index 1 is the first data row.
        return texts(((ViewGroup) page.findViewById(R.id.tableView)).getChildAt(index));
    }

    /**
     * The texts shown in a view and its children, in order, joined by "|".
     */
    static String texts(View view) {
        // A TextView returns its own text, even if empty, and its children are not looked at.
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String child = texts(((ViewGroup) view).getChildAt(i));
            // Empty child texts are skipped, so the result never holds "||" or a leading "|"; a
            // view that is neither kind gives "".
            if (!child.isEmpty()) text.append(text.length() == 0 ? "" : "|").append(child);
        }
        return text.toString();
    }
}
