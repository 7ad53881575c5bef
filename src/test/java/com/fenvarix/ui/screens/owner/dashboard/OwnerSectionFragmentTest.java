/*
 * Tests the owner dashboard section in MainActivity. Its tab labels depend on the salon's
 * integration type and id. The revenue and leader figures are checked for the default location and
 * for one picked from the bottom sheet, which opens from the action_location menu item. A progress
 * item starts DashboardGraphActivity for the picked salon. When the new_reports_url setting points
 * at the server, the section shows dynamic tiles instead. Figures load asynchronously, so each is
 * awaited by its expected text.
 */
package com.fenvarix.ui.screens.owner.dashboard;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvarix.AppTest;
import com.fenvarix.MainActivity;
import com.fenvarix.R;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import static com.fenvarix.ui.screens.owner.dashboard.DashboardGraphActivityTest.row;
import static com.fenvarix.ui.screens.owner.dashboard.DashboardGraphActivityTest.shownPage;
import static com.fenvarix.ui.screens.owner.dashboard.DashboardGraphActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OwnerSectionFragmentTest extends AppTest {

    @Test
    public void showsTheSalonsTabsAndReloadsForAPickedLocation() throws Exception {
        MainActivity activity = startApp();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals("Today|Week|30 days|90 days", texts(tabs));
        TextView revenue = activity.findViewById(R.id.item_total_revenue);
        waitFor(() -> revenue.getText().toString().equals("Total Revenue\n$5,400.50"));

        assertTrue(((Toolbar) activity.findViewById(R.id.action_bar)).getMenu().findItem(R.id.action_location).isVisible());
        shadowOf(activity).clickMenuItem(R.id.action_location);
        ViewGroup sheet = activity.findViewById(R.id.bottom_sheet);
        TextView main = (TextView) sheet.getChildAt(0), harbor = (TextView) sheet.getChildAt(1);
        assertEquals("Harbor Salon", harbor.getText().toString());
        // The location in use is shown in bold and the others are not; bold reads this from each
        // row's typeface.
        assertTrue(bold(main) && !bold(harbor));
        harbor.performClick();
        waitFor(() -> revenue.getText().toString().equals("Total Revenue\n$3,100.00"));
        // Harbor lists three leaders: the fourth and fifth rows don't keep Main Street's.
        assertEquals("Retail: Nora Bell ($410)", ((TextView) activity.findViewById(R.id.leader_retail)).getText().toString());
        // Only three leaders come for the picked location, so the fourth and fifth rows are hidden
        // rather than left with the old values.
        assertEquals(View.GONE, activity.findViewById(R.id.leader_service).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.leader_new_guests).getVisibility());

        activity.findViewById(R.id.progress_color).performClick();
        // getNextStartedActivity returns the intent of the graph activity without running it, so
        // only its extras are checked.
        Intent graph = shadowOf(activity).getNextStartedActivity();
        assertEquals("102", graph.getStringExtra("salonId"));
        assertEquals("Color", graph.getStringExtra("ServiceType"));

        // Another tab uses the picked location when it is selected.
        tabs.getTabAt(1).select();
        // Every tab page has its own revenue view, so the week page's view is found through its
        // pager fragment rather than through the activity.
        TextView weekRevenue = activity.getSupportFragmentManager().findFragmentById(R.id.container).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":1").getView().findViewById(R.id.item_total_revenue);
        waitFor(() -> weekRevenue.getText().toString().equals("Total Revenue\n$27,650.00"));
    }

    @Test
    public void theDynamicDashboardShowsTheTilesAndATileOpensItsGraph() throws Exception {
        // Pointing the new reports address at the test server switches the dashboard to its tile
        // layout.
        setSetting("new_reports_url", server.url() + "reports/");
        MainActivity activity = startApp();
        ViewGroup tiles = activity.findViewById(R.id.ll_tiles);
        waitFor(() -> tiles.getChildCount() == 3);
        assertEquals("Service Sales\n$4,200|Retail Sales\n$1,200|Total Revenue\n$5,400", texts(tiles));
        shadowOf(activity).clickMenuItem(R.id.action_location);
        ((ViewGroup) activity.findViewById(R.id.bottom_sheet)).getChildAt(1).performClick();
        // Picking the second location reloads the tiles in place, seen in the first tile's changed
        // figure.
        waitFor(() -> texts(tiles).startsWith("Service Sales\n$2,500|"));

        // Tile 1 opens a graph whose title is the tile's label.
        tiles.getChildAt(1).performClick();
        DashboardGraphActivity graph = next(activity, DashboardGraphActivity.class);
        assertEquals("Retail Sales", graph.getTitle().toString());
        assertEquals("Oct|2,300.00|2,500.00|8.7%", row(shownPage(graph, 0, 1), 1));
    }

    @Test
    public void theTabsFollowTheSalonsIntegrationAndTheNamedSalons() throws Exception {
        // Each call to tabsAt saves a salon and starts a fresh app; the same integration type with
        // different salon ids gives different tab sets.
        assertEquals("Today|Week|Monthly|Yearly", tabsAt("{salonId:'1201',integrationType:'millennium'}"));
        assertEquals("Today|Week|30 days|90 days|Last 6 Months", tabsAt("{salonId:'1202',integrationType:'millennium'}"));
        assertEquals("Today|Week|30 days|MTD|90 days", tabsAt("{salonId:'1203',integrationType:'millennium'}"));
        assertEquals("Today|Last Week|Last Month|Last 90 Days", tabsAt("{salonId:'101',integrationType:'mindbody'}"));
        assertEquals("Today|Last Week|Last Month|90 days", tabsAt("{salonId:'301',integrationType:'mikal'}"));
        // A Mikal salon's first tab loads from Mikal's address with Mikal's range value.
        TextView revenue = activity.findViewById(R.id.item_total_revenue);
        waitFor(() -> revenue.getText().toString().equals("Total Revenue\n$2,900.00"));
    }

    /**
     * Set by tabsAt so that a test can go on using the last activity it started.
     */
    private MainActivity activity;

    private String tabsAt(String salon) {
        setSetting("my_salon", salon);
        activity = startApp();
        return texts(activity.findViewById(R.id.tab_layout));
    }

    static boolean bold(TextView row) {
        // A view with no typeface counts as not bold.
        return row.getTypeface() != null && row.getTypeface().isBold();
    }
}
