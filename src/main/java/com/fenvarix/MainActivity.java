/*
 * Main screen: it refuses to open without a stored user, points the notes list address at the
 * notes_url setting, and shows the dashboard section first. The options menu swaps the section in
 * R.id.container, opens the notes list as its own screen, or asks the current section to reload
 * when it is a BaseTabsFragment. The score card and reports items appear only when the salon's
 * integration supplies their values.
 */
package com.fenvarix;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.cybetor.base.BaseTabsFragment;
import com.cybetor.interfaces.IntegrationTypeConstants;
import com.cybetor.ui.managers.UserManager;
import com.cybetor.utils.Config;
import com.cybetor.utils.Globals;
import com.cybetor.utils.Utils;
import com.fenvarix.notes.NotesList;
import com.fenvarix.ui.screens.owner.dashboard.OwnerSectionFragment;
import com.fenvarix.ui.screens.owner.dashboard.OwnerSectionScoreCardFragment;
import com.fenvarix.ui.screens.owner.dashboard.PreConsultationFormFragment;
import com.fenvarix.ui.screens.owner.dashboard.SummitReportsFragment;

/**
 * The start: hosts one section at a time, switched from the menu, for the signed-in user.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before setContentView so a signed-out start shows nothing; finish alone does not
        // end onCreate, hence the return.
        if (UserManager.getCurrentUser() == null) {
            Utils.toast(this, "Please sign in");
            finish();
            return;
        }
        // Set before any section can read it, so notes lists use the configured server instead of
        // the built-in one.
        Globals.STAFF_NOTE_LIST = Globals.noteListUrl(Config.getNotesUrl(this));
        setContentView(R.layout.activity_main);
        // After recreation the fragment manager restores the shown section; adding the dashboard
        // again would replace it.
        if (savedInstanceState == null) show(OwnerSectionFragment.newInstance());
    }

    private void show(Fragment section) {
        // Clears any subtitle that an earlier section set.
        getSupportActionBar().setSubtitle(null);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, section).commit();
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // A screen closed for lack of a user builds no menu and does not read the salon's
        // constants.
        if (isFinishing()) return false;
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Only the sections that the salon's integration supplies ranges and paths for.
        IntegrationTypeConstants itConstants = Config.getItConstants();
        // A null today range or reports method hides the item; the other items keep the visibility
        // set in the menu resource.
        menu.findItem(R.id.section_score_card).setVisible(itConstants.getOscToday() != null);
        menu.findItem(R.id.section_summit_reports).setVisible(itConstants.getOwnerSRMethodUrl() != null);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.section_dashboard:
                show(OwnerSectionFragment.newInstance());
                return true;
            case R.id.section_score_card:
                show(OwnerSectionScoreCardFragment.newInstance());
                return true;
            case R.id.section_summit_reports:
                show(SummitReportsFragment.newInstance());
                return true;
            case R.id.section_pcf:
                show(PreConsultationFormFragment.newInstance());
                return true;
            case R.id.section_notes:
                startActivity(new Intent(this, NotesList.class));
                return true;
            case R.id.action_reload:
                Fragment section = getSupportFragmentManager().findFragmentById(R.id.container);
                // Sections that are not BaseTabsFragment ignore reload.
                if (section instanceof BaseTabsFragment) ((BaseTabsFragment) section).reload();
                return true;
        }
        // Unhandled items, such as the up button, fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
