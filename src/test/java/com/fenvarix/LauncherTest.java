/*
 * Robolectric tests that start the app through AppTest's startApp and check the launcher. The
 * first screen is the dashboard section, with four tabs and its title. The toolbar's section items
 * follow the saved salon's integration type. A cleared preference store makes the app toast and
 * finish. Answers for sections the user has already left leave the shown one alone. Native
 * graphics mode lets the decor view draw into a real bitmap when a screenshot is asked for.
 */
package com.fenvarix;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.fenvarix.ui.screens.owner.dashboard.OwnerSectionFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherTest extends AppTest {

    /**
     * With -Dscreenshot=file.png this also saves a picture of the first screen.
     */
    @Test
    public void startsWithTheDashboardSectionAndItsTabs() throws Exception {
        MainActivity activity = startApp();
        // The container is checked right after startApp, with no wait, so the dashboard fragment
        // must already be attached by then.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof OwnerSectionFragment);
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // The tabs can be added after the activity starts, so the count is awaited rather than
        // asserted at once.
        waitFor(() -> tabs.getTabCount() == 4);
        assertEquals("Today", tabs.getTabAt(0).getText().toString());
        assertEquals("Dashboard", activity.getTitle().toString());
        assertTrue(menu(activity).findItem(R.id.section_score_card).isVisible());
        assertTrue(menu(activity).findItem(R.id.section_summit_reports).isVisible());

        // The picture is taken only when the screenshot system property is set; without it this
        // block is skipped.
        String screenshot = System.getProperty("screenshot");
        if (screenshot != null) {
            TextView revenue = activity.findViewById(R.id.item_total_revenue);
            // Waiting for a revenue figure keeps the picture from showing the screen before its
            // data arrived.
            waitFor(() -> revenue.getText().length() > 0);
            View screen = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(screenshot)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }

        // A Mikal salon's integration has neither score card ranges nor summit paths.
        setSetting("my_salon", "{salonId:'301',integrationType:'mikal'}");
        // The setting is read when the app starts, so a second startApp gives a fresh activity and
        // menu that follow the changed integration type.
        Menu menu = menu(startApp());
        assertTrue(menu.findItem(R.id.section_dashboard).isVisible());
        assertFalse(menu.findItem(R.id.section_score_card).isVisible());
        assertFalse(menu.findItem(R.id.section_summit_reports).isVisible());
    }

    @Test
    public void withNobodySignedInAsksForASignInAndCloses() {
        // commit writes synchronously, so the store is empty before startApp looks for a signed-in
        // user.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
        MainActivity activity = startApp();
        assertEquals("Please sign in", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    /**
     * Each section is left before its answers come, as a user does who picks another at once.
     */
    @Test
    public void answersForALeftSectionLeaveTheShownOneAlone() throws Exception {
        MainActivity activity;
        // The four sections are picked inside the block that holds the server's monitor, so, as
        // the doc comment says, each one is left before its answers come.
        synchronized (server) {
            activity = startApp();
            for (int section : new int[]{R.id.section_score_card, R.id.section_summit_reports, R.id.section_pcf, R.id.section_dashboard}) {
                shadowOf(activity).clickMenuItem(section);
                // Idling the main looper after each click runs the section switch before the next
                // item is picked.
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        TextView revenue = activity.findViewById(R.id.item_total_revenue);
        // The dashboard is picked last, so its revenue figure is the one that must end up shown.
        waitFor(() -> revenue.getText().toString().equals("Total Revenue\n$5,400.50"));
        // The sleep and a final idle let late answers for the left sections be delivered on the
        // main looper while the test still runs.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The toolbar menu is filled after start, so the dashboard item is awaited before the menu is
     * handed back.
     */
    private static Menu menu(MainActivity activity) throws InterruptedException {
        Menu menu = ((Toolbar) activity.findViewById(R.id.action_bar)).getMenu();
        waitFor(() -> menu.findItem(R.id.section_dashboard) != null);
        return menu;
    }
}
