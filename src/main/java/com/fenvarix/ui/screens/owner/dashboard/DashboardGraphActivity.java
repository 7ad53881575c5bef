/*
 * Opens a tabbed report screen for one salon: the navigate methods pack the salon, an optional
 * staff id, a service type string or report tile, and a score-card flag into the intent, and
 * onCreate reads them back to set the title and build one graph fragment per period tab.
 * newInstance chooses each tab's fragment type from those same extras. Tab switches go through
 * onTabChanged, which asks the newly shown fragment to load its report and scroll to the location
 * the previous tab was showing. The firstTime flag is shared with the fragments: it is raised just
 * before the first load so that only that load jumps to the salon passed in.
 */
package com.fenvarix.ui.screens.owner.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;

import com.cybetor.base.BaseTabsActivity;
import com.cybetor.interfaces.IntegrationTypeConstants;
import com.cybetor.models.dashboard.dynamic.ReportTile;
import com.cybetor.models.requests.ServiceType;
import com.cybetor.models.requests.TimeType;
import com.cybetor.ui.managers.UserManager;
import com.cybetor.utils.Config;
import com.cybetor.utils.Utils;
import com.fenvarix.R;
import com.fenvarix.ui.screens.owner.dashboard.dynamic.DynamicDashboardGraphFragment;

import java.util.ArrayList;

public class DashboardGraphActivity extends BaseTabsActivity {
    public String salonId;
    public String staffId = "";
    /**
     * Index of the tab shown before the current change; onTabChanged reads it before overwriting
     * it, so at that moment it names the page being left.
     */
    int lastPage = 0;

    /**
     * Raised just before the first report load and cleared by DashboardGraphFragment.populateData
     * once it has looked up the salon's position.
     */
    private boolean firstTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.log(this, "onCreate() - " + getClass().getSimpleName());
        setContentView(R.layout.activity_dashboard_graph);
        setToolBarTabLayout(R.id.toolbarReports, R.id.tabsReports, R.id.viewPagerReports);
        setOffscreenPageLimit(2);

        Intent intent = getIntent();
        salonId = intent.getStringExtra("salonId");
        staffId = intent.getStringExtra("StaffId");
        // A missing StaffId extra, as with the service-type navigate overload that puts none,
        // becomes an empty string, so staffId is never null after this.
        if (staffId == null) staffId = "";
        Utils.log(this, "salonId : " + salonId);
        Utils.log(this, "staffId : " + staffId);
        String serviceType = intent.getStringExtra(ServiceType.class.getSimpleName());
        Utils.log(this, "serviceType : " + serviceType);
        ReportTile tile = intent.getParcelableExtra(ReportTile.class.getSimpleName());
        Utils.log(this, "tile : " + tile);
        // A tile's titleText replaces the service type for the title and for newInstance, although
        // with a tile newInstance does not pass that string on.
        if (tile != null)
            serviceType = tile.titleText;
        // Score-card launches take their title from the activityTitle extra; every other launch
        // uses the service type or the tile title.
        if (getIntent().getBooleanExtra("fromScoreCard", false))
            setTitle(getIntent().getStringExtra("activityTitle"));
        else
            setTitle(serviceType);
        showBackArrow();

        ArrayList<TabHolder> fragments = new ArrayList<>();
        // Tab order is month, then three months unless opened from the score card, then year, so
        // positions shift by launch: year is index 2 normally and index 1 from the score card.
        IntegrationTypeConstants integrationTypeConstants = UserManager.getMySalon().getIntegrationTypeConstants();
        fragments.add(new TabHolder(newInstance(tile, serviceType, integrationTypeConstants.getOigttMonthly()), getString(R.string.month)));
        String tabName = "";
        Utils.log("DashboardGraphActivity");
        Utils.log("getClass().getCanonicalName() : " + getClass().getCanonicalName());
        if (!Config.isNewReportsUrlEmpty(this)) {
            tabName = TimeType.QUARTERLY;
        }
        // The 3-month tab is hidden when opened from the score card
        if (!getIntent().getBooleanExtra("fromScoreCard", false))
            fragments.add(new TabHolder(newInstance(tile, serviceType, integrationTypeConstants.getOigttLast90Days()), getString(R.string.months, 3)));
        fragments.add(new TabHolder(newInstance(tile, serviceType, integrationTypeConstants.getOigttYearly()), getString(R.string.year)));
        setAdapter(fragments);
        // The first load starts here, 500 ms after setup, at position 0 so the month tab loads
        // first; firstTime is set before the call so that load selects the salon passed in.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setFirstTime(true);
                onTabChanged(0);
            }
        }, 500);
    }

    /**
     * A tile gives a dynamic fragment built from the tile, a score-card launch gives a dynamic
     * fragment built from the raw service-type extra, and anything else gives a plain
     * DashboardGraphFragment keyed by serviceType.
     */
    private Fragment newInstance(ReportTile tile, String serviceType, String timeType) {
        Utils.log(this, "newInstance() - " + getClass().getSimpleName() + " tile : " + tile);
        if (tile != null)
            return DynamicDashboardGraphFragment.newInstance(tile, timeType);
        if (getIntent().getBooleanExtra("fromScoreCard", false))
            return DynamicDashboardGraphFragment.newInstance(getIntent().getStringExtra(ServiceType.class.getSimpleName()), timeType);
        return DashboardGraphFragment.newInstance(serviceType, timeType);
    }

    @Override
    protected void onTabChanged(int position) {
        // The page being left is fetched before lastPage is updated; on the first call both are
        // tab 0, so the fragment receives its own child position.
        final DashboardGraphFragment lastPageGraph = (DashboardGraphFragment) adapter.getItem(lastPage);
        lastPage = position;
        final DashboardGraphFragment fragment = (DashboardGraphFragment) getFragment(position);
        Utils.log(this, "???????? - salonId : " + salonId);
        // Passing the old tab's child position keeps the same location in view across periods,
        // e.g. the third salon stays shown when switching from month to year.
        fragment.loadGraphReport(salonId, lastPageGraph.getCurrentChildPosition());
    }

    public static void navigate(Activity activity, String salonId, @ServiceType String serviceType) {
        Intent intent = new Intent(activity, DashboardGraphActivity.class);
        intent.putExtra("salonId", salonId);
        intent.putExtra(ServiceType.class.getSimpleName(), serviceType);
        activity.startActivity(intent);
    }

    public static void navigate(Activity activity, String salonId, ReportTile tile) {
        Intent intent = new Intent(activity, DashboardGraphActivity.class);
        intent.putExtra("salonId", salonId);
        intent.putExtra("StaffId", "");
        intent.putExtra(ReportTile.class.getSimpleName(), tile);
        activity.startActivity(intent);
    }


    public static void navigatewithStaffid(Activity activity, String salonId, ReportTile tile, String staffId) {
        Intent intent = new Intent(activity, DashboardGraphActivity.class);
        intent.putExtra("salonId", salonId);
        intent.putExtra("StaffId", staffId);
        intent.putExtra(ReportTile.class.getSimpleName(), tile);
        activity.startActivity(intent);
    }

    public boolean isFirstTime() {
        return firstTime;
    }

    public void setFirstTime(boolean firstTime) {
        this.firstTime = firstTime;
    }

    /**
     * Score-card entry point: graphType travels under the service-type key, and isFromScorecard
     * decides the title source, the dropped three-month tab and the fragment type.
     */
    public static void navigate(Context context, String salonId, String graphType, String activityTitle, boolean isFromScorecard) {
        Utils.log(null, "##### - salonId : " + salonId);
        Intent intent = new Intent(context, DashboardGraphActivity.class);
        intent.putExtra("salonId", salonId);
        intent.putExtra("activityTitle", activityTitle);
        intent.putExtra(ServiceType.class.getSimpleName(), graphType);
        intent.putExtra("fromScoreCard", isFromScorecard);
        context.startActivity(intent);
    }
}
