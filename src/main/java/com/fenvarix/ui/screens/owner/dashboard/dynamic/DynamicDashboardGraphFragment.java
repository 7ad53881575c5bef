/*
 * Loads one time range of a graph from the new reports address, either for a report tile that
 * carries its own graph type or for a bare graph type string, and hands the parsed report to the
 * base class's populateData. It sends a request only while the recycler view has no adapter yet.
 */
package com.fenvarix.ui.screens.owner.dashboard.dynamic;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.cybetor.models.dashboard.DashboardGraphReport;
import com.cybetor.models.dashboard.dynamic.ReportTile;
import com.cybetor.models.requests.BaseRequest;
import com.cybetor.models.requests.TimeType;
import com.cybetor.network.RequestManager;
import com.cybetor.ui.managers.ParseManager;
import com.cybetor.utils.Config;
import com.fenvarix.ui.screens.owner.dashboard.DashboardGraphActivity;
import com.fenvarix.ui.screens.owner.dashboard.DashboardGraphFragment;

/**
 * One time range of a graph from the new reports address: a report tile's graph, or a score card
 * metric's graph.
 */
public class DynamicDashboardGraphFragment extends DashboardGraphFragment {

    private static final String GRAPH_TYPE = "graphType";

    private ReportTile tile;
    private String graphType;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tile = getArguments().getParcelable(ReportTile.class.getSimpleName());
        // A tile's own graph type wins; the string argument is used only when the fragment was
        // made from a graph type instead of a tile.
        graphType = tile != null ? tile.graphType : getArguments().getString(GRAPH_TYPE);
        // Turns on the base class's table and percentage display for every graph this fragment
        // shows.
        showTable = true;
        showPercentage = true;
    }

    @Override
    public void loadGraphReport(final String salonId, final int locationPosition) {
        // Once loaded, the base class only moves to the location.
        if (recyclerView.getAdapter() != null) {
            super.loadGraphReport(salonId, locationPosition);
            return;
        }
        // Tile graphs and plain graph type graphs come from different methods under the same
        // prefix.
        String methodUrl = tile != null ? Config.getItConstants().getOigMethodUrl() : Config.getItConstants().getOwnerScigMethodUrl();
        // The host must be a DashboardGraphActivity, and its staff id goes into the request along
        // with the graph type.
        String staffId = ((DashboardGraphActivity) getActivity()).staffId;
        new RequestManager(activity).getWSData(Config.getNewReportsPrefixUrl(activity) + methodUrl,
                new BaseRequest(salonId, staffId, graphType).toParams(timeType),
                s -> populateData(ParseManager.parse(s, DashboardGraphReport.class), locationPosition, salonId));
    }

    public static DynamicDashboardGraphFragment newInstance(ReportTile tile, @TimeType String timeType) {
        // The cast picks the graph type overload with no type; the tile is then added to the same
        // argument bundle.
        DynamicDashboardGraphFragment fragment = newInstance((String) null, timeType);
        fragment.getArguments().putParcelable(ReportTile.class.getSimpleName(), tile);
        return fragment;
    }

    public static DynamicDashboardGraphFragment newInstance(String graphType, @TimeType String timeType) {
        DynamicDashboardGraphFragment fragment = new DynamicDashboardGraphFragment();
        Bundle args = new Bundle();
        args.putString(TimeType.class.getSimpleName(), timeType);
        args.putString(GRAPH_TYPE, graphType);
        fragment.setArguments(args);
        return fragment;
    }
}
