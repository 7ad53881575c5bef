/*
 * Shows a staff member's report for one service type against a goal in three tabs, monthly, last
 * 90 days and yearly, each a CommissionComparisonReportsFragment for the signed-in salon. The
 * service type and goal arrive as intent extras written by navigate. A tab loads its report when
 * it becomes current, the first one after a short delay. For the two average ticket types, a
 * segmented switch changes the type every tab asks for and redraws the visible tab.
 */
package com.fenvarix.ui.screens.reports.commission;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.cybetor.base.BaseTabsActivity;
import com.cybetor.interfaces.IntegrationTypeConstants;
import com.cybetor.models.reports.Goal;
import com.cybetor.models.requests.ServiceType;
import com.cybetor.ui.managers.UserManager;
import com.fenvarix.R;

import java.util.ArrayList;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * A staff member's report against a goal, one tab per time range. For the average ticket types a
 * switch shows the service or the retail ticket.
 */
public class CommissionComparisonReportsActivity extends BaseTabsActivity {

    /**
     * True when the switch is on the service side; it is set from the starting type and again on
     * every switch change.
     */
    boolean isAvgServiceTkt = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commission_reports);
        setToolBarTabLayout(R.id.toolbarReports, R.id.tabsReports, R.id.viewPagerReports);
        String serviceType = getIntent().getStringExtra(ServiceType.class.getSimpleName());
        Goal goal = getIntent().getParcelableExtra("goal");
        setTitle(serviceType);
        showBackArrow();

        String salonId = UserManager.getMySalon().getSalonId();
        IntegrationTypeConstants itConstants = UserManager.getMySalon().getIntegrationTypeConstants();
        ArrayList<TabHolder> fragments = new ArrayList<>();
        // The same service type is passed twice, along with the goal and salon; only the time
        // range differs between the tabs.
        fragments.add(new TabHolder(CommissionComparisonReportsFragment.newInstance(serviceType, itConstants.getSigttMonthly(), goal, serviceType, salonId), getString(R.string.month)));
        fragments.add(new TabHolder(CommissionComparisonReportsFragment.newInstance(serviceType, itConstants.getSigttLast90Days(), goal, serviceType, salonId), getString(R.string.months, 3)));
        fragments.add(new TabHolder(CommissionComparisonReportsFragment.newInstance(serviceType, itConstants.getSigttYearly(), goal, serviceType, salonId), getString(R.string.year)));
        setAdapter(fragments);

        if (ServiceType.AVG_SERVICE_TICKET.equals(serviceType) || ServiceType.AVG_RETAIL_TICKET.equals(serviceType)) {
            // The switch starts on whichever average ticket type the screen was opened with.
            isAvgServiceTkt = ServiceType.AVG_SERVICE_TICKET.equals(serviceType);
            SegmentedGroup avgTicket = findViewById(R.id.segmented_avg_ticket);
            avgTicket.check(isAvgServiceTkt ? R.id.seg_avg_service : R.id.seg_avg_retail);
            avgTicket.setVisibility(View.VISIBLE);
            // The listener is attached after the initial check, so opening the screen doesn't
            // trigger switchAvgTicket.
            avgTicket.setOnCheckedChangeListener((group, checkedId) -> switchAvgTicket(checkedId == R.id.seg_avg_service));
        }
        // As in the dashboard graphs, the first tab loads once its page is in place.
        new Handler().postDelayed(() -> onTabChanged(0), 500);
    }

    /**
     * Later loads ask for the matching type; the tab in view redraws from the report it holds.
     */
    private void switchAvgTicket(boolean service) {
        isAvgServiceTkt = service;
        String serviceType = service ? ServiceType.AVG_SERVICE_TICKET : ServiceType.AVG_RETAIL_TICKET;
        setTitle(serviceType);
        // Looping over every page, not just the visible one, reaches the tabs that haven't loaded
        // yet.
        for (int i = 0; i < adapter.getCount(); i++) {
            ((CommissionComparisonReportsFragment) getFragment(i)).setServiceType(serviceType);
        }
        CommissionComparisonReportsFragment current = (CommissionComparisonReportsFragment) getCurrentFragment();
        // A report still on its way is drawn for the side chosen when it comes.
        if (current.basePreBookRpct == null) return;
        // Reaching this line means basePreBookRpct is set, which marks a report the visible tab
        // already holds.
        if (service) current.rePopulateAvgService();
        else current.rePopulateAvgRetail();
    }

    /**
     * Each tab that becomes current asks its fragment to load for the signed-in salon.
     */
    @Override
    protected void onTabChanged(int position) {
        ((CommissionComparisonReportsFragment) getFragment(position)).getReportThenPopulateData(UserManager.getMySalon().getSalonId());
    }

    /**
     * The declared return type lets findViewById infer TextView, so callers need no cast.
     */
    TextView bindText(View root, int id) {
        return root.findViewById(id);
    }

    /**
     * The extras go under the keys onCreate reads: the ServiceType class's simple name, and goal.
     */
    public static void navigate(Context context, @ServiceType String serviceType, Goal goal) {
        Intent intent = new Intent(context, CommissionComparisonReportsActivity.class);
        intent.putExtra(ServiceType.class.getSimpleName(), serviceType);
        intent.putExtra("goal", goal);
        context.startActivity(intent);
    }
}
