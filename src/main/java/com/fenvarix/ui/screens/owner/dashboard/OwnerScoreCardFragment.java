/*
 * Fetches a score card report for one salon and one time range, then shows it as a date banner
 * above a vertical list with a company-wide total row followed by one row per location.
 * newInstance stores the range in the arguments, and onViewCreated reads it back. onViewCreated
 * starts a load only for the today range; other ranges wait for an outside call to loadReport or
 * reloadReport. The request callback parses the reply according to the current user's role and
 * hands it to a populateData overload, which builds ScoreCardVo rows for ScParentRvAdapterSc.
 */
package com.fenvarix.ui.screens.owner.dashboard;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cybetor.base.BaseFragment;
import com.cybetor.interfaces.IntegrationTypeConstants;
import com.cybetor.models.dashboard.DashboardReport;
import com.cybetor.models.reports.OnResponse;
import com.cybetor.models.requests.BaseRequest;
import com.cybetor.models.requests.ServiceType;
import com.cybetor.models.requests.TimeType;
import com.cybetor.network.RequestManager;
import com.cybetor.pojos.Data;
import com.cybetor.pojos.Leader;
import com.cybetor.pojos.Location;
import com.cybetor.pojos.LocationsTotal;
import com.cybetor.pojos.OwnerScoreCardReportsVo;
import com.cybetor.pojos.StaffScoreCardReportsVo;
import com.cybetor.ui.dashboard.DashboardTextItem;
import com.cybetor.ui.dashboard.TextLine;
import com.cybetor.ui.managers.ParseManager;
import com.cybetor.ui.managers.UserManager;
import com.cybetor.utils.Config;
import com.cybetor.utils.Utils;
import com.fenvarix.R;
import com.fenvarix.pojos.Metric;
import com.fenvarix.pojos.ScoreCardVo;
import com.fenvarix.ui.customviews.DashboardCircleProgress;
import com.fenvarix.ui.customviews.LeaderView;
import com.fenvarix.ui.screens.owner.adapters.ScParentRvAdapterSc;

import java.util.ArrayList;
import java.util.HashMap;

public class OwnerScoreCardFragment extends BaseFragment implements View.OnClickListener {

    HashMap<Integer, String> idsBasedServiceType;
    @TimeType
    public String timeType;
    /**
     * Guard for the one-argument loadReport: while this is non-null no request is sent, and
     * reloadReport clears it to force one.
     */
    DashboardReport report;
    DashboardTextItem[] mItems = new DashboardTextItem[6];
    int[] itemIds = {R.id.item_service, R.id.item_retail, R.id.item_gift_cards, R.id.item_new_guest, R.id.item_repeat_guest, R.id.text_rpct};
    String[] itemServiceTypes = {"Service", ServiceType.RETAIL, "Gift Cards", "New Guest", "Repeat Guest", "Rpct"};
    DashboardTextItem mTotalRevenue;
    DashboardCircleProgress[] mCircleProgresses = new DashboardCircleProgress[3];
    int[] progressIds = {R.id.progress_booked, R.id.progress_prebooked, R.id.progress_color};
    String[] progressServiceTypes = {"Booked", "Rebook", "Color"};
    LeaderView[] mLeaders = new LeaderView[5];
    int[] leaderIds = {R.id.leader_booked, R.id.leader_color, R.id.leader_retail, R.id.leader_service, R.id.leader_new_guests};
    boolean isMill = false;
    /**
     * Salon of the latest request; both loadReport overloads write it before the network call.
     */
    public String salonId = "";
    private TextLine tlDate;
    private RecyclerView rvScParent;


    @Override
    protected int onCreateViewId() {
        return R.layout.fragment_owner_dashboard_sc;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.score_card);

        Bundle bundle = getArguments();
        // The key must match the one newInstance writes, the simple name of TimeType; without it
        // timeType is null and the check below skips the load.
        timeType = bundle.getString(TimeType.class.getSimpleName());

        tlDate = view.findViewById(R.id.tl_date);

        rvScParent = view.findViewById(R.id.rv_sc_parent);
        rvScParent.setHasFixedSize(true);
        rvScParent.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        IntegrationTypeConstants itConstants = UserManager.getMySalon().getIntegrationTypeConstants();

        Utils.log(this, "timeType : " + timeType);
        Utils.log(this, "itConstants.getOscToday() : " + itConstants.getOscToday());

        // Only the today range loads as soon as the view exists; the null test runs first so a
        // missing argument skips the load instead of failing in equals.
        if (timeType != null && timeType.equals(itConstants.getOscToday())) {
            loadReport(UserManager.getMySalon().getSalonId());
        }
    }

    /**
     * Clearing the cached report first means the guarded overload below always goes on to the
     * network.
     */
    public void reloadReport(String salonId) {
        report = null;
        loadReport(salonId);
    }

    public void loadReport(String salonId) {
        this.salonId = salonId;
        if (report == null) {
            loadReport(salonId, new RequestManager(activity));
        }
    }

    /**
     * Sends the request without the cached-report guard; the reply arrives later through
     * OnResponse and writes to tlDate and rvScParent, so onViewCreated must have set those views
     * before this is called.
     */
    public void loadReport(String salonId, RequestManager requestManager) {
        this.salonId = salonId;

        // The request pairs the salon with the current user's staff id, and timeType chooses the
        // range.
        requestManager.getOwnerScoreCardData(Config.getNewReportsPrefixUrl(getContext()), new BaseRequest(salonId, UserManager.getCurrentUser().staffId), timeType, new OnResponse<String>() {
            @Override
            public void onResponse(String response) {
                // An answer that comes after the screen was left has nothing to show it in.
                if (!isAdded()) return;
                Utils.log(this, "UserManager.getCurrentUser().ownerEmployee : " + UserManager.getCurrentUser().ownerEmployee);
                // Role decides the reply's shape: owner-type roles are checked first, so a user
                // who is also an employee or front desk takes the owner path, and a user matching
                // neither gets no parse and no display.
                if (UserManager.getCurrentUser().isOwnerOrManagerOrStylistOwner()) {
                    OwnerScoreCardReportsVo ownerScoreCardReportsVo = ParseManager.parse(response, OwnerScoreCardReportsVo.class);
                    populateData(ownerScoreCardReportsVo);
                } else if (UserManager.getCurrentUser().isEmployee() || UserManager.getCurrentUser().isFrontDesk()) {
                    StaffScoreCardReportsVo staffScoreCardReportsVo = ParseManager.parse(response, StaffScoreCardReportsVo.class);
                    populateData(staffScoreCardReportsVo);
                }
            }
        });
    }

    private void populateData(StaffScoreCardReportsVo staffScoreCardReportsVo) {

        Utils.log(this, "staffScoreCardReportsVo : " + staffScoreCardReportsVo);
    }

    /**
     * Row 0 is the company total, followed by one row per location in reply order, so a reply with
     * three locations gives four rows.
     */
    private void populateData(OwnerScoreCardReportsVo ownerScoreCardReportsVo) {

        Utils.log(this, "ownerScoreCardReportsVo : " + ownerScoreCardReportsVo);

        // Shown as start date, the word to, then end date, in the yellow color.
        tlDate.setText(ownerScoreCardReportsVo.getStartDate() + " to " + ownerScoreCardReportsVo.getEndDate(), getResources().getColor(R.color.yellow));
        tlDate.setVisibility(View.VISIBLE);

        ArrayList<ScoreCardVo> scoreCardVoArrayList = new ArrayList<>();

        //Adding parent data
        ArrayList<Metric> metricArrayList = new ArrayList<>();
        // Company totals carry only the three sales figures; their getters' results are turned to
        // strings before currency formatting, while location figures go to the formatter as
        // returned.
        LocationsTotal locationsTotal = ownerScoreCardReportsVo.getLocationsTotal();
        metricArrayList.add(new Metric(801, R.drawable.doll_icon, Utils.formatWithCurrency(locationsTotal.getTotalSales().toString()), "Total Sales", "total_sales"));
        metricArrayList.add(new Metric(801, R.drawable.money_bag, Utils.formatWithCurrency(locationsTotal.getServiceSales().toString()), "Total\nService Sales", "service_sales"));
        metricArrayList.add(new Metric(801, R.drawable.shopping_bag, Utils.formatWithCurrency(locationsTotal.getRetailSales().toString()), "Total\nRetail Sales", "retail_sales"));

        //Adding Leaders for parent
        ArrayList<Leader> leaderArrayList = new ArrayList<>();
        leaderArrayList.addAll(ownerScoreCardReportsVo.getLocationsTotal().getLeaders());

        // A null location id marks the company row; each location row carries its own id.
        scoreCardVoArrayList.add(new ScoreCardVo("Total Company", null, metricArrayList, leaderArrayList));

        //Adding data for children
        for (Location location : ownerScoreCardReportsVo.getLocations()) {
            Data locationData = location.getData();
            ArrayList<Metric> locationMetricArrayList = new ArrayList<>();
            locationMetricArrayList.add(new Metric(801, R.drawable.doll_icon, Utils.formatWithCurrency(locationData.getTotalSales()), "Total Sales", "total_sales"));
            locationMetricArrayList.add(new Metric(801, R.drawable.money_bag, Utils.formatWithCurrency(locationData.getServiceSales()), "Total\nService Sales", "service_sales"));
            locationMetricArrayList.add(new Metric(801, R.drawable.shopping_bag, Utils.formatWithCurrency(locationData.getRetailSales()), "Total\nRetail Sales", "retail_sales"));
            locationMetricArrayList.add(new Metric(802, R.drawable.stats_profit, Utils.formatWithCurrency(locationData.getHourlyServicesSales()), "Hourly Service\nSales", "hourly_service_sales"));
            locationMetricArrayList.add(new Metric(802, R.drawable.stats_profit, Utils.formatWithPercentage(locationData.getBookingPercentage()), "Booking %\n(Actual)", "booking_percentage"));
            locationMetricArrayList.add(new Metric(802, R.drawable.stats_profit, Utils.formatWithPercentage(locationData.getGuestPurchasingRetail()), "Guest Purchase\nRetail", "guest_purchasing_retail"));
            locationMetricArrayList.add(new Metric(802, R.drawable.stats_profit, Utils.formatWithPercentage(locationData.getPrebookingPercentage()), "Pre-Booking %\n(Actual)", "prebooking_percentage"));
            locationMetricArrayList.add(new Metric(802, R.drawable.stats_profit, Utils.formatWithPercentage(locationData.getNewGuestsPercentageReturend()), "New Guest\n%Returned", "new_guests_returns"));
            locationMetricArrayList.add(new Metric(802, R.drawable.stats_profit, Utils.formatWithPercentage(locationData.getRepeatGuestsPercentageReturend()), "Repeat Guest\n%Returned", "repeat_guests_returned"));

            //Adding Leaders for children
            ArrayList<Leader> locationLeaderArrayList = new ArrayList<>();
            // Leaders are copied into a fresh list rather than handing over the reply's own list.
            locationLeaderArrayList.addAll(locationData.getLeaders());

            scoreCardVoArrayList.add(new ScoreCardVo(location.getLocationName(), location.getLocationId(), locationMetricArrayList, locationLeaderArrayList));
        }

        Utils.log(this, "scoreCardVoArrayList.size() : " + scoreCardVoArrayList.size());

        // A new adapter is set on every load, so earlier rows are replaced rather than merged.
        rvScParent.setAdapter(new ScParentRvAdapterSc(getContext(), scoreCardVoArrayList));
    }

    /**
     * The range is the only argument, and onViewCreated reads it back under the same key.
     */
    public static OwnerScoreCardFragment newInstance(@TimeType String timeType) {
        OwnerScoreCardFragment fragment = new OwnerScoreCardFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TimeType.class.getSimpleName(), timeType);
        fragment.setArguments(bundle);
        return fragment;
    }

}
