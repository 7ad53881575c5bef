/*
 * Builds the owner score card screen as five tabs, one per reporting period, each holding an
 * OwnerScoreCardFragment made for a time type taken from the salon's integration constants. The
 * chosen salon id is kept in salonId, which starts as the user's own salon. Tab changes, reload()
 * and a pick in the location sheet all hand that id to the shown tab's reloadReport. The location
 * menu item opens a sheet of related salons with the current one in bold; choosing one replaces
 * salonId and reloads the current tab. reload(RequestManager) instead calls loadReport on the
 * current tab with the given manager.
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

public class OwnerSectionScoreCardFragment extends BaseTabsFragment {

    /**
     * salonId is the salon whose reports every tab loads; it starts as the user's own salon and
     * changes when a location is picked.
     */
    String salonId, staffId;
    MenuItem location;
    BaseSimpleTextBottomSheetRecycle<Salon> mLocationsBottomSheet;

    @Override
    protected int onCreateViewId() {
        return R.layout.fragment_owner_section;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.score_card);

        setTabLayout(R.id.tab_layout,R.id.view_pager);
        if (UserManager.getMySalon().isMikal())
            makeTabScrollable();
        setOffscreenPageLimit(3);

        IntegrationTypeConstants itConstants = UserManager.getMySalon().getIntegrationTypeConstants();
        // The two lists pair up by index: entry i of namesList labels the tab for the time type at
        // entry i of timesList, so today goes with getOscToday and the 90-day label
        // (percent_d_days formatted with 90) with getOscLast90Days. Both lists must keep the same
        // length and order.
        List<String> namesList = Arrays.asList(getString(R.string.today), getString(R.string.week), getString(R.string.percent_d_days, 90), getString(R.string.mtd), getString(R.string.ytd));
        List<String> timesList = Arrays.asList(itConstants.getOscToday(),itConstants.getOscThisWeek(),itConstants.getOscLast90Days(), itConstants.getOscMonth(), itConstants.getOscYear());
        ArrayList<BaseTabsActivity.TabHolder> fragments = new ArrayList<>();
        // Each tab gets its own new OwnerScoreCardFragment, giving five tabs in the order of the
        // lists above.
        for (int i = 0; i < namesList.size(); i++) {
            fragments.add(new BaseTabsActivity.TabHolder(newInstance(timesList.get(i)), namesList.get(i)));
        }
        setAdapter(fragments);
        setHasOptionsMenu(true);
        // The starting salon is the user's own; a pick in showLocations may replace it later.
        salonId = UserManager.getMySalon().getSalonId();
        // The listener only logs and returns false, which leaves the touch unconsumed, so the
        // pager still handles every swipe itself.
        viewPager.setOnTouchListener( new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Utils.log(this, "viewPager - onTouch().");
                return false;
            }
        });
    }


    private Fragment newInstance(@TimeType String timeType)
    {
        // Only logs the length of the stored new_reports_url preference; the fragment returned
        // does not depend on it.
        Utils.log(this, "Globals.loadPreferences(getContext(),\"new_reports_url\").length() : " + Globals.loadPreferences(getContext(),"new_reports_url").length());
        return OwnerScoreCardFragment.newInstance(timeType);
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
     * Dispatches on the fragment's runtime type, checking DynamicDashboardFragment first, then
     * DashboardFragment, then OwnerScoreCardFragment; in each of these three cases the tab reloads
     * with the current salonId.
     */
    private void loadReports(Fragment fragment)
    {
        if(fragment instanceof DynamicDashboardFragment)
            loadReports((DynamicDashboardFragment) fragment);
        else if(fragment instanceof DashboardFragment)
            loadReports((DashboardFragment) fragment);
        else if(fragment instanceof OwnerScoreCardFragment)
            ((OwnerScoreCardFragment) fragment).reloadReport(salonId);
        else
            loadReports((DynamicDashboardFragment) fragment);
    }

    private void loadReports(DynamicDashboardFragment fragment) {
        fragment.reloadReport(salonId);
    }

    private void loadReports(DashboardFragment fragment) {
        fragment.reloadReport(salonId);
    }

    /**
     * The current tab is cast to OwnerScoreCardFragment; if the cast or loadReport throws, the
     * exception is only printed and nothing reloads.
     */
    @Override
    public void reload(RequestManager requestManager) {
        try{
            OwnerScoreCardFragment fragment = (OwnerScoreCardFragment) getCurrentFragment();
            fragment.loadReport(salonId,requestManager);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Each related salon is marked isSelected when its id equals salonId, ignoring case and
     * surrounding spaces, so " S1" and "s1 " match; every salon's flag is recomputed on each call.
     */
    private void showLocations() {


        List<Salon> salons = new ArrayList<>();
        for (Salon salon : UserManager.getRelatedSalons()) {
            salon.isSelected = salon.getSalonId().trim().equalsIgnoreCase(salonId.trim());
            salons.add(salon);
        }

        // bindData draws the selected salon in bold and every other salon in normal weight, with
        // the salon name as the text.
        EnhancedObjectBasedBottomSheet<Salon> sheet = new EnhancedObjectBasedBottomSheet<Salon>(activity, salons) {
            @Override
            public void bindData(TextView textView, Salon salon) {
                if (salon.isSelected)
                    textView.setTypeface(null, Typeface.BOLD);
                else
                    textView.setTypeface(null, Typeface.NORMAL);

                textView.setText(salon.getName());
            }
        };
        sheet.show(view.findViewById(R.id.bottom_sheet));
        // A pick sets isSelected on the chosen salon, stores its id and reloads the current tab
        // for it; the other flags stay as they were until the next showLocations recomputes them
        // all.
        sheet.addOnItemClickListener(selectedSalon -> {
            selectedSalon.isSelected = true;
            salonId = selectedSalon.getSalonId();
            reload();
        });

    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_appts, menu);
        location = menu.findItem(R.id.action_location);
        // Managers never get the picker; for others the salon count decides when it is known.
        if (UserManager.getCurrentUser().isManager())
            location.setVisible(false);
        else if (UserManager.getRelatedSalons() != null) {
            // With one related salon there is nothing to switch to, so the item is hidden; with
            // two or more it shows. If the list is null, the item keeps the visibility given by
            // the menu resource.
            location.setVisible(UserManager.getRelatedSalons().size() > 1);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the location item is handled here; every item, handled or not, still goes on to the
        // base class.
        switch (item.getItemId()) {
            case R.id.action_location:
                showLocations();
                break;

        }

        return super.onOptionsItemSelected(item);
    }

    public static OwnerSectionScoreCardFragment newInstance() {
        return new OwnerSectionScoreCardFragment();
    }
}
