/*
 * Shows one time range's owner report: a total revenue figure, six more figures, three percentage
 * rings and up to five leaders, each bound by id. loadReport fetches the report for a salon, and
 * populateData fills every view from it. The fragment handles figure and ring taps itself, maps
 * the tapped id back to its service type and opens that graph for the salon it last loaded.
 */
package com.fenvarix.ui.screens.owner.dashboard;

import android.os.Bundle;
import android.view.View;

import com.cybetor.base.BaseFragment;
import com.cybetor.models.dashboard.DashboardReport;
import com.cybetor.models.requests.BaseRequest;
import com.cybetor.models.requests.ServiceType;
import com.cybetor.models.requests.TimeType;
import com.cybetor.network.RequestManager;
import com.cybetor.ui.dashboard.DashboardTextItem;
import com.cybetor.ui.managers.ParseManager;
import com.cybetor.ui.managers.UserManager;
import com.cybetor.utils.Config;
import com.cybetor.utils.Utils;
import com.fenvarix.R;
import com.fenvarix.ui.customviews.DashboardCircleProgress;
import com.fenvarix.ui.customviews.LeaderView;

/**
 * The owner dashboard for one time range: figures, progress rings and leaders. A tap on a figure or
 * ring opens its graph.
 */
public class DashboardFragment extends BaseFragment {

    @TimeType
    String timeType;
    String salonId;
    DashboardTextItem mTotalRevenue;
    /**
     * Each index ties a view, its layout id and its service type together, so mItems[2] is the
     * item_gift_cards view and shows GIFT_CARDS; each array trio must keep the same length and
     * order.
     */
    DashboardTextItem[] mItems = new DashboardTextItem[6];
    int[] itemIds = {R.id.item_service, R.id.item_retail, R.id.item_gift_cards, R.id.item_new_guest, R.id.item_repeat_guest, R.id.text_rpct};
    String[] itemServiceTypes = {ServiceType.SERVICE, ServiceType.RETAIL, ServiceType.GIFT_CARDS, ServiceType.NEW_GUEST, ServiceType.REPEAT_GUEST, ServiceType.RPCT};
    DashboardCircleProgress[] mCircleProgresses = new DashboardCircleProgress[3];
    int[] progressIds = {R.id.progress_booked, R.id.progress_prebooked, R.id.progress_color};
    String[] progressServiceTypes = {ServiceType.BOOKED, ServiceType.REBOOK, ServiceType.COLOR};
    LeaderView[] mLeaders = new LeaderView[5];
    int[] leaderIds = {R.id.leader_booked, R.id.leader_color, R.id.leader_retail, R.id.leader_service, R.id.leader_new_guests};

    @Override
    protected int onCreateViewId() {
        return R.layout.fragment_owner_dashboard;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are set only by newInstance, so the fragment must be created through it.
        timeType = getArguments().getString(TimeType.class.getSimpleName());
        mTotalRevenue = view.findViewById(R.id.item_total_revenue);
        mTotalRevenue.setOnClickListener(this);
        for (int i = 0; i < itemIds.length; i++) {
            mItems[i] = view.findViewById(itemIds[i]);
            mItems[i].setOnClickListener(this);
        }
        for (int i = 0; i < progressIds.length; i++) {
            mCircleProgresses[i] = view.findViewById(progressIds[i]);
            mCircleProgresses[i].setOnClickListener(this);
        }
        for (int i = 0; i < leaderIds.length; i++) {
            mLeaders[i] = view.findViewById(leaderIds[i]);
        }
        // Like the score card, only the first range loads on creation; the others load when shown.
        if (timeType != null && timeType.equals(UserManager.getMySalon().getIntegrationTypeConstants().getOdToday())) {
            reloadReport(UserManager.getMySalon().getSalonId());
        }
    }

    void reloadReport(String salonId) {
        loadReport(salonId, new RequestManager(activity));
    }

    /**
     * Because the RequestManager is a parameter, a caller can supply its own; reloadReport passes
     * a new one bound to the activity.
     */
    void loadReport(String salonId, RequestManager requestManager) {
        // This is stored before the answer arrives, so graph taps open this salon even while the
        // report is still loading.
        this.salonId = salonId;
        String url = Config.getBaseUrl(activity) + Config.getItConstants().getOdMethodUrl();
        requestManager.getWSData(url, new BaseRequest(salonId, null).toParams(timeType), s -> populateData(ParseManager.parse(s, DashboardReport.class)));
    }

    private void populateData(DashboardReport report) {
        mTotalRevenue.setValue(ServiceType.TOTAL_REVENUE, Utils.formatWithCurrency(report.getTotalRevenue()));
        for (int i = 0; i < mItems.length; i++) {
            String value = report.getItems().get(itemServiceTypes[i]);
            // New and repeat guest figures are shown as plain text, and every other figure gets
            // currency formatting.
            boolean guests = itemServiceTypes[i].equals(ServiceType.NEW_GUEST) || itemServiceTypes[i].equals(ServiceType.REPEAT_GUEST);
            mItems[i].setValue(itemServiceTypes[i], guests ? String.valueOf(value) : Utils.formatWithCurrency(value));
        }
        for (int i = 0; i < mCircleProgresses.length; i++) {
            // A ring with no entry in the answer draws at zero instead of unboxing null.
            Integer percent = report.getProgress().get(progressServiceTypes[i]);
            mCircleProgresses[i].setProgress(progressServiceTypes[i], percent == null ? 0 : percent);
        }
        // A leader row that this answer doesn't fill hides, rather than keep an earlier answer's leader.
        for (int i = 0; i < mLeaders.length; i++) {
            // With three leaders in the answer, rows 0 to 2 are filled and shown, and rows 3 and 4
            // are hidden.
            boolean listed = i < report.getLeaders().size();
            if (listed) mLeaders[i].setLeader(report.getLeaders().get(i));
            mLeaders[i].setVisibility(listed ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Starting at total revenue covers the one clickable view that is in neither id array; the
        // loops don't stop early, but the ids are distinct, so at most one matches.
        String serviceType = ServiceType.TOTAL_REVENUE;
        for (int i = 0; i < itemIds.length; i++) {
            if (itemIds[i] == v.getId()) serviceType = itemServiceTypes[i];
        }
        for (int i = 0; i < progressIds.length; i++) {
            if (progressIds[i] == v.getId()) serviceType = progressServiceTypes[i];
        }
        DashboardGraphActivity.navigate(activity, salonId, serviceType);
    }

    /**
     * The time type is stored under the TimeType class's simple name, the key onViewCreated reads
     * back.
     */
    static DashboardFragment newInstance(@TimeType String timeType) {
        DashboardFragment fragment = new DashboardFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TimeType.class.getSimpleName(), timeType);
        fragment.setArguments(bundle);
        return fragment;
    }
}
