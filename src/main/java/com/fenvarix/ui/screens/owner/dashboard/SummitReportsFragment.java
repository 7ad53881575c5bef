/*
 * Shows a yearly summit report as three sections (client, services, results), built from a web
 * service answer. onViewCreated binds the views and, based on the current user's role, calls init
 * in owner or staff mode. init takes the current calendar year and makeServiceCalls branches on
 * the mode. Staff mode first fetches the staff member's current level, then requests the staff
 * report and passes that level data along; owner mode requests the owner report directly.
 * populateData builds the section rows and inflates one block per section, and tapping a row opens
 * a graph screen. The menu can re-run the same path for another year or switch mode; showAsOwner
 * is the shared state that init must set before any request.
 */
package com.fenvarix.ui.screens.owner.dashboard;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybetor.base.BaseFragment;
import com.cybetor.network.RequestManager;
import com.cybetor.ui.managers.ParseManager;
import com.cybetor.ui.managers.UserManager;
import com.cybetor.utils.Config;
import com.cybetor.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.fenvarix.R;
import com.fenvarix.adapters.SummitReportsRvAdapter;
import com.fenvarix.pojos.SRDataItem;
import com.fenvarix.pojos.SRHeader;
import com.fenvarix.pojos.SRSectionItem;
import com.fenvarix.pojos.SummitLevelStaffData;
import com.fenvarix.pojos.SummitLevelStaffResponseVo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view fields are assigned in onViewCreated, so every other method assumes it has already run.
 */
public class SummitReportsFragment extends BaseFragment {


    private LinearLayout llParent;

    private LinearLayout llBottomLayout;

    private View viewDivider;
    private LinearLayout llSummitLevels;
    private TextView tvHoursPerWeek;
    private TextView tvCurrentLevel;
    /**
     * Mode flag, written only by init. When true, the owner report is requested without staff_id
     * and gets the owner-only income row. When false, the level request comes first, staff_id is
     * added and the staff-only rows appear. The graph screen also receives this flag.
     */
    private boolean showAsOwner;

    @Override
    protected int onCreateViewId() {
        return R.layout.fragment_summit_reports;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle(R.string.summit_reports);
        setSubTitle("");
        // Without this flag, Android never calls onCreateOptionsMenu or onOptionsItemSelected, so
        // the filter and user actions would not appear.
        setHasOptionsMenu(true);

        llParent = bindLinear(view, R.id.ll_parent);
        Utils.log(this, "view : " + view);
        Utils.log(this, "llParent : " + llParent);

        //For summit levels began
        viewDivider = bindView(view, R.id.view_divider);
        llBottomLayout = bindLinear(view, R.id.ll_bottom_layout);

        llSummitLevels = bindLinear(view, R.id.ll_summit_levels);
        // Tapping the levels block goes through summitLevels to the levels screen.
        llSummitLevels.setOnClickListener(v -> summitLevels());

        tvHoursPerWeek = bindText(view, R.id.tv_hours_per_week);
        tvCurrentLevel = bindText(view, R.id.tv_current_level);
        //For summit levels ended

        if (UserManager.getCurrentUser().isOwnerOrStylistOwner() || UserManager.getCurrentUser().isManager()) {
            // Owners, stylist owners and managers start in owner mode, and employees start in
            // staff mode. A user who passes none of these checks never reaches init, so no request
            // is sent and the layout stays as inflated.
            this.init(true);
        } else if (UserManager.getCurrentUser().isEmployee()) {
            this.init(false);
        }

    }

    /**
     * Reached only from the action_user menu item. Each choice calls init, which resets the year
     * to the current calendar year, so a year picked earlier through the filter is replaced. The
     * dialog is not cancelable, so only Cancel or a choice closes it.
     */
    private void showOptionsDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.sr_year_dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        tvTitle.setText("Employee Type");

        TextView tvSubTitle = dialog.findViewById(R.id.tv_sub_title);
        tvSubTitle.setText("Select Type");

        // The year dialog layout is reused: its two year buttons act as Owner / Stylist choices
        TextView tvPreviousYear = dialog.findViewById(R.id.tv_previous_year);
        tvPreviousYear.setText("Owner");
        tvPreviousYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                init(true);
                dialog.dismiss();
            }
        });

        TextView tvCurrentYear = dialog.findViewById(R.id.tv_current_year);
        tvCurrentYear.setText("Stylist");
        tvCurrentYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                init(false);
                dialog.dismiss();
            }
        });

        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Records the mode before the requests that read it. For example, a device clock in 2024 makes
     * the year parameter "2024".
     */
    private void init(boolean showAsOwner) {

        this.showAsOwner = showAsOwner;
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);

        this.makeServiceCalls(String.valueOf(currentYear));
    }

    /**
     * In staff mode the divider and levels block are made INVISIBLE, keeping their space, until
     * the level answer shows them again. In owner mode the hours text is relabelled "Summit
     * Levels", the level text is hidden, and the report is requested with null level data.
     */
    private void makeServiceCalls(String currentYear) {
        if (!showAsOwner) {
            viewDivider.setVisibility(View.INVISIBLE);
            llSummitLevels.setVisibility(View.INVISIBLE);
            getStaffCurrentLevelData(currentYear);
        } else {
            tvHoursPerWeek.setText("Summit Levels");
            tvCurrentLevel.setVisibility(View.INVISIBLE);
            getDataAndUpdateUI(currentYear, null);
        }

    }

    private void getStaffCurrentLevelData(String currentYear) {
        // The staff level request sends the salon and staff ids; the year is captured in the
        // callback so the report request that follows uses the same year.
        String url = Config.getNewReportsPrefixUrl(getContext()) + Config.getItConstants().getStaffSLMethodUrl();

        HashMap<String, String> params = new HashMap<>();
        params.put("salon_id", UserManager.getMySalon().salonId);
        params.put("staff_id", UserManager.getCurrentUser().staffId);

        new RequestManager(getActivity()).getWSData(url, params, s -> populateCurrentLevelData(s, currentYear));

    }

    /**
     * Reads the same response twice. ParseManager produces the level targets that are passed on,
     * and org.json reads the hours and level name, where optString gives an empty string for a
     * missing key. If the body is not JSON or lacks a "data" object, the exception is caught and
     * the level views stay hidden, but the report is still requested.
     */
    private void populateCurrentLevelData(String s, String currentYear) {
        // An answer that comes after the screen was left has nothing to show it in.
        if (!isAdded()) return;
        SummitLevelStaffResponseVo summitLevelStaffResponseVo = ParseManager.parse(s, SummitLevelStaffResponseVo.class);
        try {
            JSONObject jsonObjectData = new JSONObject(s).getJSONObject("data");
            tvHoursPerWeek.setText("Hours Per Week : " + jsonObjectData.optString("hours_per_week"));
            tvCurrentLevel.setText(jsonObjectData.optString("level_name"));
            viewDivider.setVisibility(View.VISIBLE);
            llSummitLevels.setVisibility(View.VISIBLE);
            tvCurrentLevel.setVisibility(View.VISIBLE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The staff report is requested only after the level answer arrives, so the level targets
        // are available when the rows are built.
        getDataAndUpdateUI(currentYear, summitLevelStaffResponseVo);
    }

    private void getDataAndUpdateUI(String currentYear, SummitLevelStaffResponseVo summitLevelStaffResponseVo) {

        // The subtitle holds the year; row clicks later read it back with getSubTitle to tell the
        // graph screen which year is shown.
        setSubTitle(currentYear);

        llBottomLayout.setVisibility(View.VISIBLE);
        // Old sections are cleared before the request, so while the answer is pending no figures
        // from a previous year or mode stay on screen.
        llParent.removeAllViews();

        String suffixUrl;
        // The owner and staff reports use different service methods on the same prefix URL; only
        // the staff call adds staff_id.
        if (showAsOwner) {
            suffixUrl = Config.getItConstants().getOwnerSRMethodUrl();
        } else {
            suffixUrl = Config.getItConstants().getStaffSRMethodUrl();
        }
        String url = Config.getNewReportsPrefixUrl(getContext()) + suffixUrl;

        HashMap<String, String> params = new HashMap<>();
        params.put("salon_id", UserManager.getMySalon().salonId);
        params.put("year", currentYear);
        if (!showAsOwner) {
            params.put("staff_id", UserManager.getCurrentUser().staffId);
        }

        new RequestManager(getActivity()).getWSData(url, params, s -> populateData(s, summitLevelStaffResponseVo));

    }

    /**
     * Runs in the request callback. The isAdded check skips answers that arrive after the fragment
     * is detached, because the views and context would no longer be usable.
     */
    private void populateData(String s, SummitLevelStaffResponseVo summitLevelStaffResponseVo) {
        if (!isAdded()) return;
        Utils.log(this, "populateData() :: s : " + s);

        SummitLevelStaffData summitLevelStaffData;
        // Owner mode passes null, so an empty SummitLevelStaffData is used instead, letting the
        // getters below be called in both modes.
        if (summitLevelStaffResponseVo != null) {
            summitLevelStaffData = summitLevelStaffResponseVo.getSummitLevelStaffData();
        } else {
            summitLevelStaffData = new SummitLevelStaffData();
        }

        // Each row receives the whole "data" object plus a key. The key strings must match the
        // response field names exactly as written, while the first argument is only the display
        // label.
        JsonObject dataJsonObj = new Gson().fromJson(s, JsonObject.class).getAsJsonObject("data");

        ArrayList<SRSectionItem> srSectionItems = new ArrayList<>();


        ArrayList<SRDataItem> srDataItemsClient = new ArrayList<>();
        srDataItemsClient.add(new SRDataItem("New Clients Serviced", dataJsonObj, "new_guests"));
        // Rows built with the long constructor carry a level target from summitLevelStaffData,
        // which is empty in owner mode; a null there means the row has no target.
        srDataItemsClient.add(new SRDataItem("Referrals", dataJsonObj, "refferals", false, false, false, false, false, summitLevelStaffData.getReferrals(), false));
        srDataItemsClient.add(new SRDataItem("Repeat Clients Serviced", dataJsonObj, "repeats", false, false, false, false, false, summitLevelStaffData.getRepeats(), false));
        srDataItemsClient.add(new SRDataItem("Total Clients", dataJsonObj, "total_clients"));
        srDataItemsClient.add(new SRDataItem("Total Tickets", dataJsonObj, "total_tickets"));
        srDataItemsClient.add(new SRDataItem("Total Retail Tickets", dataJsonObj, "total_retail_tickets"));
        srDataItemsClient.add(new SRDataItem("Total Service Tickets", dataJsonObj, "total_service_tickets"));
        srDataItemsClient.add(new SRDataItem("Pre Books", dataJsonObj, "prebook", false, false, false, false, false, summitLevelStaffData.getPrebook(), false));
        srDataItemsClient.add(new SRDataItem("%Booked", dataJsonObj, "percentage_booked", false, true, false, true));
        srDataItemsClient.add(new SRDataItem("Rebook%", dataJsonObj, "rebook_percentage", false, true, false, true));
        srDataItemsClient.add(new SRDataItem("Pre-book%", dataJsonObj, "prebook_percentage", false, true, false, true));
        srDataItemsClient.add(new SRDataItem("New Clients Analysis", dataJsonObj, "new_client_analysis"));
        srDataItemsClient.add(new SRDataItem("Referal Client Analysis", dataJsonObj, "referral_client_analysis", false, true, false, true, true, null, false));

        // Every section uses the same two column captions, YTD Total and MTD Avg, beside its
        // title.
        srSectionItems.add(new SRSectionItem(new SRHeader("CLIENT", "YTD Total", "MTD Avg"), srDataItemsClient));

        ArrayList<SRDataItem> srDataItemsServices = new ArrayList<>();
        srDataItemsServices.add(new SRDataItem("Cut/Style/Wax", dataJsonObj, "cut_style_wax"));
        srDataItemsServices.add(new SRDataItem("Chemicals", dataJsonObj, "chemicals", false, false, false, false, false,
                summitLevelStaffData.getChemicals(), false));
        srDataItemsServices.add(new SRDataItem("Additional Svcs", dataJsonObj, "addtional_services", false, false, false, false, false,
                summitLevelStaffData.getAdditional(), false));
        srDataItemsServices.add(new SRDataItem("Total#\nServices", dataJsonObj, "total_services"));
        srDataItemsServices.add(new SRDataItem("Chemical%\nOf Total", dataJsonObj, "chemical_percentage_of_total", false, true, false, true));
        srDataItemsServices.add(new SRDataItem("STCR (srvc to client ratio)", dataJsonObj, "service_to_client_ratio", false, false, true, true));
        srDataItemsServices.add(new SRDataItem("Service Analysis", dataJsonObj, "service_analysis", false, false, true, false));

        srSectionItems.add(new SRSectionItem(new SRHeader("SERVICES", "YTD Total", "MTD Avg"), srDataItemsServices));

        ArrayList<SRDataItem> srDataItemsResults = new ArrayList<>();
        srDataItemsResults.add(new SRDataItem("Service Sales", dataJsonObj, "service_sales", true, false, false, false, false,
                summitLevelStaffData.getServiceSales(), true));
        srDataItemsResults.add(new SRDataItem("Retail Sales", dataJsonObj, "retail_sales", true, false, false, false, false,
                null, true));
        srDataItemsResults.add(new SRDataItem("Total Sales", dataJsonObj, "total_sales", true, false, false, false));
        srDataItemsResults.add(new SRDataItem("Retail Per Guest", dataJsonObj, "retail_per_guest", true, false, true, true, false,
                summitLevelStaffData.getRetailGuest(), false));
        srDataItemsResults.add(new SRDataItem("RTS (Retail to Srvc)", dataJsonObj, "retail_to_service", false, true, true, true));
        srDataItemsResults.add(new SRDataItem("Retail Commission", dataJsonObj, "retail_commission", false, true, false, true, false,
                summitLevelStaffData.getCommission(), false));
        srDataItemsResults.add(new SRDataItem("Avg Ticket Srvc Only", dataJsonObj, "avg_ticket_service", true, false, false, true));
        srDataItemsResults.add(new SRDataItem("Average Ticket\n(Total)", dataJsonObj, "avg_ticket", true, false, false, true));
        srDataItemsResults.add(new SRDataItem("Total Tip Income", dataJsonObj, "total_tip_income", true, false, false, false));
        // The results section has nine shared rows. Owner mode adds one row, giving 10; staff mode
        // adds two, giving 11.
        if (showAsOwner) {
            srDataItemsResults.add(new SRDataItem("Avg Monthly Income", dataJsonObj, "avg_monthly_income", true, false, false, false));
        } else {
            srDataItemsResults.add(new SRDataItem("Estimated\nIncome", dataJsonObj, "estimated_income", true, false, false, false));
            srDataItemsResults.add(new SRDataItem("Result Analysis", dataJsonObj, "result_analysis", true, false, false, true, true, null, false));
        }

        srSectionItems.add(new SRSectionItem(new SRHeader("RESULTS", "YTD Total", "MTD Avg"), srDataItemsResults));


        // Each section becomes its own inflated block with its own RecyclerView, appended to
        // llParent in list order, after the sections of any earlier answer are removed.
        llParent.removeAllViews();
        for (int i = 0; i < srSectionItems.size(); i++) {
            SRSectionItem srSectionItem = srSectionItems.get(i);

            // Because it is inflated without a parent, the root layout_ attributes in the XML are
            // ignored, and addView then applies llParent's default layout params.
            View inflatedView = LayoutInflater.from(getContext()).inflate(R.layout.summit_reports_section_item, null);

            TextView tvTitleHeader = inflatedView.findViewById(R.id.tv_title_header);
            tvTitleHeader.setText(srSectionItem.getSrHeader().getTitleHeader());

            TextView tvYearHeader = inflatedView.findViewById(R.id.tv_year_header);
            tvYearHeader.setText(srSectionItem.getSrHeader().getYearHeader());

            TextView tvMonthHeader = inflatedView.findViewById(R.id.tv_month_header);
            tvMonthHeader.setText(srSectionItem.getSrHeader().getMonthHeader());

            RecyclerView rvSrData = inflatedView.findViewById(R.id.rv_sr_data);
            // Each section gets its own RecyclerView with its own linear layout manager and
            // adapter, all stacked inside llParent.
            rvSrData.setLayoutManager(new LinearLayoutManager(getContext()));
            rvSrData.setAdapter(new SummitReportsRvAdapter(getContext(), srSectionItem.getSrDataItems()));
            ((SummitReportsRvAdapter) rvSrData.getAdapter()).setOnItemClickListener(new SummitReportsRvAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(SRDataItem srDataItem) {
                    Utils.log(this, "SummitReportsRvAdapter :: onItemClick().");
                    // The graph screen receives the tapped row, the year string from the subtitle
                    // and the current mode, so it shows the same report scope.
                    SummitReportGraphActivity.navigate(getContext(), srDataItem, getSubTitle(), showAsOwner);
                }
            });
            llParent.addView(inflatedView);
        }


    }

    /**
     * Creates the fragment with no arguments; the mode and year are decided later in
     * onViewCreated.
     */
    public static SummitReportsFragment newInstance() {
        return new SummitReportsFragment();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Notifications and reload are always hidden. The user switch appears only for stylist
        // owners, and front desk users lose the year filter.
        inflater.inflate(R.menu.menu_summit_reports, menu);
        menu.findItem(R.id.action_notifications).setVisible(false);
        menu.findItem(R.id.action_reload).setVisible(false);

        if (UserManager.getCurrentUser().isStylistOwner()) {
            menu.findItem(R.id.action_user).setVisible(true);
        } else {
            menu.findItem(R.id.action_user).setVisible(false);
        }

        if (UserManager.getCurrentUser().isFrontDesk()) {
            menu.findItem(R.id.action_filter).setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // Reuses the dialog layout that showOptionsDialog also uses, this time with year
            // labels taken from the clock when the dialog opens. For example, in 2024 the buttons
            // read "2023" and "2024", and refresh uses the tapped label.
            case R.id.action_filter:
                Utils.log(this, "Filter Clicked.");
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.sr_year_dialog);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                TextView tvPreviousYear = dialog.findViewById(R.id.tv_previous_year);
                tvPreviousYear.setText(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1));
                tvPreviousYear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refresh(dialog, v);
                    }
                });

                TextView tvCurrentYear = dialog.findViewById(R.id.tv_current_year);
                tvCurrentYear.setText(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
                tvCurrentYear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refresh(dialog, v);
                    }
                });

                TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                // Not cancelable, so the dialog closes only through a year button or Cancel.
                dialog.setCancelable(false);
                dialog.show();
                break;
            case R.id.action_user:
                // Opens the owner or stylist mode chooser, which is reachable only because the
                // action_user item is visible for stylist owners.
                showOptionsDialog();
                break;
        }

        // Both handled items still fall through to the base implementation, and its result is what
        // gets returned.
        return super.onOptionsItemSelected(item);
    }

    // The clicked view's text is the selected year
    private void refresh(Dialog dialog, View v) {
        // The label text, such as "2023", is sent unchanged as the year parameter.
        String currentYear = ((TextView) v).getText().toString();

        // In staff mode, getDataAndUpdateUI runs only after the level answer arrives. Setting the
        // subtitle here shows the chosen year immediately, and the current mode is kept.
        this.setSubTitle(currentYear);
        this.makeServiceCalls(currentYear);
        dialog.dismiss();
    }

    /**
     * Called by the levels block's click listener set up in onViewCreated; the levels block is
     * visible in staff mode only after a level answer has been read.
     */
    void summitLevels() {
        Utils.log(this, "summitLevels().");
        SummitLevelsActivity.navigate(getContext());
    }
}
