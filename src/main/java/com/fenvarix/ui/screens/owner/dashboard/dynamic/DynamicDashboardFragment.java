/*
 * Fetches a list of report tiles for a salon and time range from the new reports address and shows
 * each as a two-line text tile. A tap on a tile opens that tile's graph for the salon the request
 * was made for. reloadReport can be called again to replace the tiles.
 */
package com.fenvarix.ui.screens.owner.dashboard.dynamic;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybetor.base.BaseFragment;
import com.cybetor.models.dashboard.dynamic.ReportTile;
import com.cybetor.models.requests.BaseRequest;
import com.cybetor.models.requests.TimeType;
import com.cybetor.network.RequestManager;
import com.cybetor.ui.managers.ParseManager;
import com.cybetor.ui.managers.UserManager;
import com.cybetor.utils.Config;
import com.fenvarix.R;
import com.fenvarix.ui.screens.owner.dashboard.DashboardGraphActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The dashboard from the new reports address: one tile per figure the server lists. A tap on a
 * tile opens its graph.
 */
public class DynamicDashboardFragment extends BaseFragment {

    /**
     * Appended to the new reports prefix to form the request address.
     */
    private static final String TILES_METHOD_URL = "ReportTilesWs/getReportTiles/";

    @TimeType
    String timeType;
    private LinearLayout llTiles;

    @Override
    protected int onCreateViewId() {
        return R.layout.fragment_dynamic_dashboard;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        timeType = getArguments().getString(TimeType.class.getSimpleName());
        llTiles = bindLinear(view, R.id.ll_tiles);
        // The other ranges stay empty until something calls reloadReport.
        if (timeType != null && timeType.equals(UserManager.getMySalon().getIntegrationTypeConstants().getOdToday())) {
            reloadReport(UserManager.getMySalon().getSalonId());
        }
    }

    public void reloadReport(final String salonId) {
        String url = Config.getNewReportsPrefixUrl(activity) + TILES_METHOD_URL;
        // The salon id goes into the callback, so each tile's tap opens the graph for the salon
        // this request was made for, even if a later reload uses another.
        new RequestManager(activity).getWSData(url, new BaseRequest(salonId, null).toParams(timeType),
                s -> populateData(ParseManager.parse(s, Tiles.class).tiles, salonId));
    }

    private void populateData(List<ReportTile> tiles, final String salonId) {
        // Clearing first means a reload replaces the tiles instead of adding to them.
        llTiles.removeAllViews();
        for (final ReportTile tile : tiles) {
            TextView tileView = new TextView(activity);
            // The title goes on the first line and the value on the second.
            tileView.setText(tile.titleText + "\n" + tile.value);
            tileView.setTextSize(18);
            tileView.setPadding(32, 24, 32, 24);
            tileView.setOnClickListener(v -> DashboardGraphActivity.navigate(activity, salonId, tile));
            llTiles.addView(tileView);
        }
    }

    public static DynamicDashboardFragment newInstance(@TimeType String timeType) {
        DynamicDashboardFragment fragment = new DynamicDashboardFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TimeType.class.getSimpleName(), timeType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The shape of the parsed answer: one list named tiles.
     */
    static class Tiles {
        List<ReportTile> tiles = new ArrayList<>();
    }
}
