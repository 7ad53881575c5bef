/*
 * Tests the summit reports screen, reached through the main activity's menu, for the default
 * session, a staff session and a front-desk user. It also supplies the navigation and text helpers
 * that the other dashboard tests import. showSummitReports opens the screen, and row waits for a
 * section's row and turns it into a "|"-joined string through texts. rowView gives the raw row for
 * clicks. Dialog choices go through choose, which clicks a button in the latest dialog, and
 * toolbar items go through item, which waits for the menu to contain them.
 */
package com.fenvarix.ui.screens.owner.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvarix.AppTest;
import com.fenvarix.MainActivity;
import com.fenvarix.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SummitReportsFragmentTest extends AppTest {

    static MainActivity showSummitReports(MainActivity activity) throws InterruptedException {
        shadowOf(activity).clickMenuItem(R.id.section_summit_reports);
        // The fragment appears in R.id.container only after the menu click is handled, so this
        // polls until it is there.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SummitReportsFragment);
        return activity;
    }

    /**
     * Waits for the three sections, then gives the row's title, YTD total and MTD average.
     */
    static String row(Activity activity, int section, int position) throws InterruptedException {
        ViewGroup sections = activity.findViewById(R.id.ll_parent);
        // Both checks are needed: the child count shows that all three sections were added, and
        // the rowView check shows that the wanted list has bound that position.
        waitFor(() -> sections.getChildCount() == 3 && rowView(activity, section, position) != null);
        return texts(rowView(activity, section, position));
    }

    static View rowView(Activity activity, int section, int position) {
        // section indexes the children of ll_parent, each holding its own rv_sr_data list;
        // position is the adapter position within that list.
        RecyclerView rv = ((ViewGroup) activity.findViewById(R.id.ll_parent)).getChildAt(section).findViewById(R.id.rv_sr_data);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        // Gives null while the row is not bound yet, which the wait in row relies on.
        return holder == null ? null : holder.itemView;
    }

    /**
     * The texts of the view's TextViews, in layout order, joined by "|".
     */
    static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder texts = new StringBuilder();
        // A separator is added only once something has been written, so empty texts at the start
        // vanish while later ones leave a gap: children "", "A", "", "B" give "A||B". A view that
        // is neither a TextView nor a group gives "".
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts.length() > 0 ? "|" : "").append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void choose(int button) {
        // Clicks in the dialog shown most recently, so it must come after the action that opens
        // that dialog.
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    private static MenuItem item(Activity activity, int id) throws InterruptedException {
        Menu menu = ((Toolbar) activity.findViewById(R.id.action_bar)).getMenu();
        // Waits until the item is in the toolbar's menu, so callers do not get null while the menu
        // is still being filled.
        waitFor(() -> menu.findItem(id) != null);
        return menu.findItem(id);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void ownerViewShowsYearTotalsAndReloadsTheChosenYear() throws Exception {
        MainActivity activity = showSummitReports(startApp());
        // Read at run time, so the subtitle checks follow the device clock's current year.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // This year has January 2205, February "" (0, still a month) and March 1785
        assertEquals("Total Tip Income|$3,990|$1,330", row(activity, 2, 8));
        // On a phone the CLIENT section crosses the screen's bottom edge, and its last row is drawn too.
        assertEquals("Referal Client Analysis|-|-", row(activity, 0, 12));
        assertEquals(String.valueOf(year), activity.getSupportActionBar().getSubtitle());
        // In this view tv_hours_per_week holds the summit-levels link text; for staff it holds the
        // hours line.
        assertEquals("Summit Levels", text(activity, R.id.tv_hours_per_week));

        shadowOf(activity).clickMenuItem(R.id.action_filter);
        // Choosing the previous year reloads the figures, and row waits for them again: 24,570 /
        // 12 = 2,047.5, shown as $2,048.
        choose(R.id.tv_previous_year);
        assertEquals("Total Tip Income|$24,570|$2,048", row(activity, 2, 8));
        assertEquals(String.valueOf(year - 1), activity.getSupportActionBar().getSubtitle());

        rowView(activity, 2, 0).performClick();
        // getNextStartedActivity removes the intent from Robolectric's queue, so the later
        // summit-levels check reads only the intent started by its own click.
        Intent graph = shadowOf(activity).getNextStartedActivity();
        assertEquals(SummitReportGraphActivity.class.getName(), graph.getComponent().getClassName());
        // The graph screen receives the year chosen in the filter as the yearText extra, not the
        // current year.
        assertEquals(String.valueOf(year - 1), graph.getStringExtra("yearText"));
        activity.findViewById(R.id.ll_summit_levels).performClick();
        assertEquals(SummitLevelsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void staffViewShowsTheLevelAndItsGoals() throws Exception {
        signIn("stubs/session-staff.json");
        MainActivity activity = showSummitReports(startApp());
        assertEquals("Referrals\nGoal : 5|3|1", row(activity, 0, 1));
        // Staff rows carry the goal in the title; 11,100 over three months gives the $3,700
        // average.
        assertEquals("Service Sales\nGoal : 4000|$11,100|$3,700", row(activity, 2, 0));
        assertEquals("Hours Per Week : 32", text(activity, R.id.tv_hours_per_week));
        assertEquals("Level 2", text(activity, R.id.tv_current_level));
        // For staff the user-switch item exists in the menu but is hidden.
        assertFalse(item(activity, R.id.action_user).isVisible());
    }

    @Test
    public void stylistOwnerSwitchesViewsAndFrontDeskHasNoFilter() throws Exception {
        MainActivity activity = showSummitReports(startApp());
        row(activity, 0, 0);
        assertTrue(item(activity, R.id.action_user).isVisible());
        shadowOf(activity).clickMenuItem(R.id.action_user);
        // After the choice, the hours line replaces the summit-levels link, and the wait ends once
        // it reads 20.
        choose(R.id.tv_current_year);
        waitFor(() -> text(activity, R.id.tv_hours_per_week).equals("Hours Per Week : 20"));
        // Here 2,675 is half of 5,350.
        assertEquals("Service Sales\nGoal : 3000|$5,350|$2,675", row(activity, 2, 0));

        // Replacing current_user with a front_desk user before starting the app again makes the
        // next screen hide both the filter and the user items.
        setSetting("current_user", "{\"staffId\":\"30\",\"userType\":\"front_desk\"}");
        MainActivity frontDesk = showSummitReports(startApp());
        assertFalse(item(frontDesk, R.id.action_filter).isVisible());
        assertFalse(item(frontDesk, R.id.action_user).isVisible());
    }
}
