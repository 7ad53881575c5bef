/*
 * Hosts the owner dashboard as swipeable time-range tabs and lets the user choose which salon the
 * tabs report on. onViewCreated builds matching lists of tab titles and range constants based on
 * the salon's integration type, creates one report fragment per tab, and takes the user's own
 * salon as the starting salonId. Changing tab, calling reload and picking a salon in the location
 * sheet all go through loadReports, which asks the affected tab to reload for the current salonId.
 * The options menu offers the location picker to non-managers with more than one related salon.
 */
package com.fenvarix.ui.screens.owner.dashboard;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cybetor.base.BaseSimpleTextBottomSheetRecycle;
import com.cybetor.base.BaseTabsActivity;
import com.cybetor.base.BaseTabsFragment;
import com.cybetor.constants.Constants;
import com.cybetor.interfaces.IntegrationTypeConstants;
import com.cybetor.models.Salon;
import com.cybetor.models.requests.TimeType;
import com.cybetor.network.RequestManager;
import com.cybetor.ui.managers.UserManager;
import com.cybetor.utils.Globals;
import com.cybetor.utils.Utils;
import com.fenvarix.R;
import com.fenvarix.ui.customviews.EnhancedObjectBasedBottomSheet;
import com.fenvarix.ui.screens.owner.dashboard.dynamic.DynamicDashboardFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OwnerSectionFragment extends BaseTabsFragment {

    /**
     * salonId is the salon every tab loads for; it starts as the user's salon and is replaced by a
     * pick in the location sheet.
     */
    String staffId, salonId;
    BaseSimpleTextBottomSheetRecycle<Salon> mLocationsBottomSheet;

    @Override
    protected int onCreateViewId() {
        return R.layout.fragment_owner_section;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle(R.string.dashboard);
        setTabLayout(R.id.tab_layout, R.id.view_pager);
        // With four tabs every page stays alive; with five, the page farthest from the current one
        // can be destroyed and rebuilt.
        setOffscreenPageLimit(3);
        IntegrationTypeConstants itConstants = UserManager.getMySalon().getIntegrationTypeConstants();
        // The default is four tabs: today, week, 30 days, 90 days. The title at index i pairs with
        // the range constant at index i in timesList, so both lists must keep the same order.
        List<String> namesList = Arrays.asList(getString(R.string.today), getString(R.string.week), getString(R.string.percent_d_days, 30), getString(R.string.percent_d_days, 90));
        List<String> timesList = Arrays.asList(itConstants.getOdToday(), itConstants.getOdLastWeek(), itConstants.getOdLastMonth(), itConstants.getOdLast90Days());
        // Integration type, and for some salons the specific salon, replaces the defaults; the
        // five-tab variants and one four-tab variant also call makeTabScrollable.
        if (UserManager.getMySalon().isMillennium()) {
            if (Constants.Salons.MATTHEW_MICHAELS_EXPERIENCE.isMatchesLoggedInSalon()) {
                namesList = Arrays.asList(getString(R.string.today), getString(R.string.week), getString(R.string.monthly), getString(R.string.yearly));
                timesList = Arrays.asList(itConstants.getOdToday(), itConstants.getOdLastWeek(), itConstants.getOdMonthly(), itConstants.getOdYearly());
            } else if (Constants.Salons.TRU_SALON.isMatchesLoggedInSalon()) {
                namesList = Arrays.asList(getString(R.string.today), getString(R.string.week), getString(R.string.percent_d_days, 30), getString(R.string.percent_d_days, 90), getString(R.string.l_6_months));
                timesList = Arrays.asList(itConstants.getOdToday(), itConstants.getOdLastWeek(), itConstants.getOdLastMonth(), itConstants.getOdLast90Days(), itConstants.getOdLast180Days());
                makeTabScrollable();
            } else if (Constants.Salons.ROOTS_SALON.isMatchesLoggedInSalon()) {
                namesList = Arrays.asList(getString(R.string.today), getString(R.string.week), getString(R.string.percent_d_days, 30), getString(R.string.mtd), getString(R.string.percent_d_days, 90));
                timesList = Arrays.asList(itConstants.getOdToday(), itConstants.getOdLastWeek(), itConstants.getOdLastMonth(), itConstants.getOdMonthly(), itConstants.getOdLast90Days());
                makeTabScrollable();
            } else {
                namesList = Arrays.asList(getString(R.string.today), getString(R.string.week), getString(R.string.percent_d_days, 30), getString(R.string.percent_d_days, 90));
                timesList = Arrays.asList(itConstants.getOdToday(), itConstants.getOdLastWeek(), itConstants.getOdLastMonth(), itConstants.getOdLast90Days());
            }
        } else if (UserManager.getMySalon().isMindbody()) {
            namesList = Arrays.asList(getString(R.string.today), getString(R.string.last_week), getString(R.string.last_month), getString(R.string.last_90_days));
            timesList = Arrays.asList(itConstants.getOdToday(), itConstants.getOdLastWeek(), itConstants.getOdLastMonth(), itConstants.getOdLast90Days());
        } else if (UserManager.getMySalon().isMikal()) {
            namesList = Arrays.asList(getString(R.string.today), getString(R.string.last_week), getString(R.string.last_month), getString(R.string.percent_d_days, 90));
            timesList = Arrays.asList(itConstants.getOdToday(), itConstants.getOdLastWeek(), itConstants.getOdLastMonth(), itConstants.getOdLast90Days());
            makeTabScrollable();
        }
        ArrayList<BaseTabsActivity.TabHolder> fragments = new ArrayList<>();

        // The loop length comes from namesList, so extra entries in timesList are ignored and a
        // shorter timesList would fail in get(i).
        for (int i = 0; i < namesList.size(); i++) {
            fragments.add(new BaseTabsActivity.TabHolder(newInstance(timesList.get(i)), namesList.get(i)));
        }

        setAdapter(fragments);
        setHasOptionsMenu(true);
        salonId = UserManager.getMySalon().getSalonId();

        // The listener only logs; returning false leaves the touch to the pager, so swiping still
        // works.
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Utils.log(this, "viewPager - onTouch().");
                return false;
            }
        });

    }

    /**
     * Called only while tabs are built: a zero-length new_reports_url preference gives a
     * DashboardFragment, anything else a DynamicDashboardFragment.
     */
    private Fragment newInstance(@TimeType String timeType) {

        Utils.log(this, "Globals.loadPreferences(getContext(),\"new_reports_url\").length() : " + Globals.loadPreferences(getContext(), "new_reports_url").length());

        return (Globals.loadPreferences(getContext(), "new_reports_url").length() == 0) ? DashboardFragment.newInstance(timeType) : DynamicDashboardFragment.newInstance(timeType);
    }

    @Override
    protected void onTabChanged(int position) {
        loadReports(getFragment(position));
    }

    @Override
    public void reload() {
        loadReports(getCurrentFragment());
    }

    /**
     * Dispatches by runtime type to the overload for the fragment class that newInstance chose for
     * the tab.
     */
    private void loadReports(Fragment fragment) {
        if (fragment instanceof DynamicDashboardFragment) {
            loadReports((DynamicDashboardFragment) fragment);
        } else if (fragment instanceof DashboardFragment) {
            loadReports((DashboardFragment) fragment);
        } else {
            loadReports((DynamicDashboardFragment) fragment);
        }
    }

    MenuItem location;

    private void loadReports(DynamicDashboardFragment fragment) {
        fragment.reloadReport(salonId);
    }

    private void loadReports(DashboardFragment fragment) {
        fragment.reloadReport(salonId);
    }

    /**
     * Passes a caller-supplied RequestManager to the current tab's loadReport; the cast expects a
     * DashboardFragment, and any exception from the cast or the call is caught and printed.
     */
    @Override
    public void reload(RequestManager requestManager) {
        try {
            DashboardFragment fragment = (DashboardFragment) getCurrentFragment();
            fragment.loadReport(salonId, requestManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Resets isSelected on every related salon by a trimmed, case-insensitive match against
     * salonId, so a mark left by an earlier pick is cleared before the sheet is shown.
     */
    private void showLocations() {
        List<Salon> salons = new ArrayList<>();
        for (Salon salon : UserManager.getRelatedSalons()) {
            salon.isSelected = salon.getSalonId().trim().equalsIgnoreCase(salonId.trim());
            salons.add(salon);
        }
        EnhancedObjectBasedBottomSheet<Salon> sheet = new EnhancedObjectBasedBottomSheet<Salon>(activity, salons) {
            @Override
            public void bindData(TextView textView, Salon salon) {
                // The current salon is drawn bold and every other salon normal.
                if (salon.isSelected) {
                    textView.setTypeface(null, Typeface.BOLD);

                } else {
                    textView.setTypeface(null, Typeface.NORMAL);
                }
                textView.setText(salon.getName());
            }
        };
        sheet.show(view.findViewById(R.id.bottom_sheet));
        // A pick stores the new salonId and reloads only the current tab; the other tabs pick it
        // up through onTabChanged.
        sheet.addOnItemClickListener(salon -> {
            salon.isSelected = true;
            salonId = salon.getSalonId();
            reload();
        });

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_appts, menu);
        location = menu.findItem(R.id.action_location);
        // Managers never get the picker; for others the salon count decides when it is known.
        if (UserManager.getCurrentUser().isManager()) {
            location.setVisible(false);
        } else if (UserManager.getRelatedSalons() != null)
            location.setVisible(UserManager.getRelatedSalons().size() > 1);
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_location:
                showLocations();
                break;
        }
        // Super still runs after the location case, so base handling also sees the item.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Takes no arguments; tabs and salon are worked out in onViewCreated.
     */
    public static OwnerSectionFragment newInstance() {
        return new OwnerSectionFragment();
    }
}
