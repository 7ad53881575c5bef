/*
 * Checks that, for the staff session, the summit-levels link on the summit reports screen opens
 * SummitLevelsActivity titled "Summit Levels" with three levels, each metric name followed by its
 * value. It borrows the navigation and text helpers from the two other dashboard tests.
 */
package com.fenvarix.ui.screens.owner.dashboard;

import android.support.v7.widget.RecyclerView;

import com.fenvarix.AppTest;
import com.fenvarix.MainActivity;
import com.fenvarix.R;

import org.junit.Test;

import static com.fenvarix.ui.screens.owner.dashboard.SummitReportGraphActivityTest.item;
import static com.fenvarix.ui.screens.owner.dashboard.SummitReportsFragmentTest.row;
import static com.fenvarix.ui.screens.owner.dashboard.SummitReportsFragmentTest.showSummitReports;
import static com.fenvarix.ui.screens.owner.dashboard.SummitReportsFragmentTest.texts;
import static org.junit.Assert.assertEquals;

public class SummitLevelsActivityTest extends AppTest {

    @Test
    public void staffLinkShowsEachLevelWithItsMetrics() throws Exception {
        signIn("stubs/session-staff.json");
        MainActivity activity = showSummitReports(startApp());
        // The row's text is discarded; the call only waits until the report sections have loaded,
        // so the link exists when it is clicked.
        row(activity, 0, 0);
        activity.findViewById(R.id.ll_summit_levels).performClick();
        SummitLevelsActivity levels = next(activity, SummitLevelsActivity.class);
        assertEquals("Summit Levels", levels.getTitle().toString());
        RecyclerView list = levels.findViewById(R.id.rv_summit_levels);
        assertEquals("Level 1|Referrals|3|Repeats|12|Prebook|10|Chemicals|6|Additional|5|Service Sales|3000|Retail Guest|8|Commission|5",
                texts(item(list, 0)));
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
