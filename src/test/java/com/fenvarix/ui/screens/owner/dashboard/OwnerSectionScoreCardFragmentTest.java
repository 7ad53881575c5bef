/*
 * Opens the score card section from the launcher menu and checks its tabs, its date range and the
 * company card's figures and top performers. Picking the second location in the bottom sheet
 * reloads the cards. The test then checks that a wide figure fits on one line, and that a location
 * card's small metric opens DashboardGraphActivity titled after that metric. Cards are read as
 * "|"-joined text with the shared texts helper.
 */
package com.fenvarix.ui.screens.owner.dashboard;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvarix.AppTest;
import com.fenvarix.MainActivity;
import com.fenvarix.R;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import static com.fenvarix.ui.screens.owner.dashboard.DashboardGraphActivityTest.shownPage;
import static com.fenvarix.ui.screens.owner.dashboard.DashboardGraphActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OwnerSectionScoreCardFragmentTest extends AppTest {

    @Test
    public void showsTheDateRangeTheCompanyAndEachLocationAndAMetricOpensItsGraph() throws Exception {
        MainActivity activity = startApp();
        shadowOf(activity).clickMenuItem(R.id.section_score_card);
        // tl_date does not exist until the section's view is built, so the null check must come
        // first in the condition.
        waitFor(() -> activity.findViewById(R.id.tl_date) != null && activity.findViewById(R.id.tl_date).getVisibility() == View.VISIBLE);
        assertEquals("Today|Week|90 days|MTD|YTD", texts(activity.findViewById(R.id.tab_layout)));
        assertEquals("2026-12-01 to 2026-12-17", ((TextView) activity.findViewById(R.id.tl_date)).getText().toString());
        RecyclerView cards = activity.findViewById(R.id.rv_sc_parent);
        // Card 0 is the company total; labels with "\n" are shown on two lines.
        assertEquals("Total Company|$8,500.50|Total Sales|$6,700.50|Total\nService Sales|$1,800.00|Total\nRetail Sales|"
                + "Top Service: Maya Cruz ($1,900)|Top Retail: Leo Grant ($640)", texts(cards.getChildAt(0)));

        assertTrue(((Toolbar) activity.findViewById(R.id.action_bar)).getMenu().findItem(R.id.action_location).isVisible());
        shadowOf(activity).clickMenuItem(R.id.action_location);
        ((ViewGroup) activity.findViewById(R.id.bottom_sheet)).getChildAt(1).performClick();
        // The company card's total changes once the second location's answers come.
        waitFor(() -> texts(cards.getChildAt(0)).startsWith("Total Company|$75,850.00|"));
        // A big figure shares its row with two others, and still shows whole on one line.
        TextView bigFigure = cards.getChildAt(0).findViewById(R.id.ll_big_metrics).findViewById(R.id.tv_metric_value);
        // A line count of 1 means the large figure in the big metrics row is not wrapped.
        assertEquals(1, bigFigure.getLineCount());
        cards.scrollToPosition(2);
        // findViewByPosition gives null until the scrolled-to card is laid out, hence the wait.
        waitFor(() -> cards.getLayoutManager().findViewByPosition(2) != null);
        View harbor = cards.getLayoutManager().findViewByPosition(2);
        // The card's text is the assertion message, so a failure shows what was actually there.
        assertTrue(texts(harbor), texts(harbor).startsWith("Harbor Salon|$27,650.00|Total Sales|"));
        assertTrue(texts(harbor).contains("|64.00%|Booking %\n(Actual)|"));
        assertTrue(texts(harbor).endsWith("|Top Service: Omar Diaz ($1,250)|Top Retail: Nora Bell ($410)"));

        ((ViewGroup) harbor.findViewById(R.id.ll_small_metrics)).getChildAt(1).performClick();
        DashboardGraphActivity graph = next(activity, DashboardGraphActivity.class);
        assertEquals("Booking %\n(Actual)", graph.getTitle().toString());
        // The graph for this metric offers two tabs, not the three of the sales graph.
        assertEquals("Month|Year", texts(graph.findViewById(R.id.tabsReports)));
        View page = shownPage(graph, 0, 1);
        // The first twelve characters are the location name, which must lead the page's text.
        assertEquals("Harbor Salon", texts(page).substring(0, 12));
    }
}
