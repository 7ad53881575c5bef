/*
 * Shows one period's report as a horizontal list of per-location graphs. Its arguments (time type
 * and service type, set by newInstance) are read in onViewCreated and turned into display flags
 * that the adapter copies when it is created. loadGraphReport fetches the report on its first call
 * and only scrolls on later calls; the response goes through populateData, which fills the list
 * and, on the activity's first load, scrolls to the selected salon.
 */
package com.fenvarix.ui.screens.owner.dashboard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.cybetor.base.BaseRecycledFragment;
import com.cybetor.models.dashboard.DashboardGraph;
import com.cybetor.models.dashboard.DashboardGraphReport;
import com.cybetor.models.reports.OnResponse;
import com.cybetor.models.requests.BaseRequest;
import com.cybetor.models.requests.ServiceType;
import com.cybetor.models.requests.TimeType;
import com.cybetor.network.RequestManager;
import com.cybetor.utils.Globals;
import com.cybetor.utils.Utils;
import com.fenvarix.R;

import java.util.List;

public class DashboardGraphFragment extends BaseRecycledFragment<DashboardGraph, DashboardGraphsAdapter> {
    @TimeType
    protected String timeType;
    /**
     * Display flags passed by value in newAdapter, so later changes do not reach an existing
     * adapter; showDecimals and showAverage are never set in this class and stay false.
     */
    protected boolean showPercentage = false;
    protected boolean showTable = false;
    protected boolean showDecimals;
    protected boolean showAverage;
    /**
     * Set only in populateData, so it stays null until a response has been shown and serves as the
     * loaded marker in loadGraphReport.
     */
    DashboardGraphReport graphReport;

    @ServiceType
    String serviceType;

    @Override
    protected int onCreateViewId() {
        return R.layout.fragment_dashboard_graph;
    }

    @Override
    protected int getRecyclerViewId() {
        return R.id.recycler_view_graphs;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        timeType = bundle.getString(TimeType.class.getSimpleName());
        serviceType = bundle.getString(ServiceType.class.getSimpleName());

        if (serviceType != null) {
            // Percent signs are shown for every service type except Color and Booked, and a type
            // whose name contains % hides the table; a null serviceType leaves both flags false.
            showPercentage = !serviceType.equals("Color") && !serviceType.equals("Color") && !serviceType.equals("Booked");
            showTable = !serviceType.contains("%");
        }

        setEnableSwipe(false);
    }

    @Override
    protected DashboardGraphsAdapter newAdapter() {
        return new DashboardGraphsAdapter(showPercentage, showTable, showDecimals, showAverage);
    }

    public void loadGraphReport(final String salonId, final int locationPosition) {
        // Already loaded: only scroll to the requested location
        if (graphReport != null) {
            move(locationPosition);
        } else {
            // With no serviceType no request is made and the list stays empty.
            if (serviceType != null) {
                // The service type is mapped to a graph type before the request, which asks for
                // the given salon and this fragment's time type.
                String graphType = Globals.getOwnerGraphType(serviceType);
                Utils.log(this, "graphType : " + graphType);
                new RequestManager(activity).getDashboardGraphReport(new BaseRequest(salonId, null, graphType), timeType,
                        new OnResponse<DashboardGraphReport>() {
                            @Override
                            public void onResponse(DashboardGraphReport graphReport) {
                                populateData(graphReport, locationPosition, salonId);
                            }
                        });
            }
        }

    }

    protected void populateData(DashboardGraphReport graphReport, int locationPosition, String selectedSalonId) {
        // An answer that comes after the screen was left has nothing to show it in.
        if (!isAdded()) return;
        this.graphReport = graphReport;
        List<DashboardGraph> dashboardGraphList = graphReport.values;

        Utils.log("dashboardGraphList.size(): " + dashboardGraphList.size());
        Utils.log("After removeIf :: dashboardGraphList.size(): " + dashboardGraphList.size());

        setHorizontalAdapter(dashboardGraphList);

        Utils.log(this, "Before :: locationPosition : " + locationPosition);
        Utils.log(this, "((DashboardGraphActivity)getActivity()).isFirstTime() : " + ((DashboardGraphActivity) getActivity()).isFirstTime());
        // On first load, start at the selected salon
        if (((DashboardGraphActivity) getActivity()).isFirstTime()) {
            // Keeps the last index whose locationId matches, since the loop does not stop; with no
            // match the position passed in is used. For ids A, B, C and salon B the list opens at
            // 1.
            for (int i = 0; i < dashboardGraphList.size(); i++) {
                if (dashboardGraphList.get(i).locationId.equals(selectedSalonId))
                    locationPosition = i;

            }
            ((DashboardGraphActivity) getActivity()).setFirstTime(false);
        }
        Utils.log(this, "selectedSalonId : " + selectedSalonId);
        Utils.log(this, "After :: locationPosition : " + locationPosition);

        move(locationPosition);
    }
    /**
     * Scroll failures are printed and ignored, so a bad position leaves the list where it is.
     */
    private void move(int locationPosition) {
        try {
            recyclerView.scrollToPosition(locationPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Argument keys are the simple names of the TimeType and ServiceType annotations, matching
     * what onViewCreated reads back.
     */
    public static DashboardGraphFragment newInstance(@ServiceType String serviceType, @TimeType String timeType) {
        Utils.log(null, "DashboardGraphFragment :: newInstance().");
        DashboardGraphFragment dashboardGraphFragment = new DashboardGraphFragment();
        Bundle args = new Bundle();
        args.putString(TimeType.class.getSimpleName(), timeType);
        args.putString(ServiceType.class.getSimpleName(), serviceType);
        dashboardGraphFragment.setArguments(args);
        return dashboardGraphFragment;
    }
}
