/*
 * Charts one summit report item as horizontal bars, one per month entry, and lists the same
 * entries below the chart. Tapping a list entry fetches that month's service or retail sales and
 * opens ServiceOrRetailSalesActivity with them. The item, the year and the owner flag arrive as
 * extras from navigate. The action bar title, taken from the item, together with showAsOwner picks
 * the owner or staff endpoint for Service Sales or Retail Sales. The request carries salon_id,
 * year and the first three characters of the month key, plus staff_id when the screen is not shown
 * as owner.
 */
package com.fenvarix.ui.screens.owner.dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.cybetor.network.RequestManager;
import com.cybetor.ui.managers.UserManager;
import com.cybetor.utils.Config;
import com.cybetor.utils.Utils;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.fenvarix.BaseActivity;
import com.fenvarix.R;
import com.fenvarix.adapters.SummitReportsListRvAdapter;
import com.fenvarix.pojos.SRDataItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SummitReportGraphActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // srDataItem must be given; it is used at once with no null check.
        SRDataItem srDataItem = (SRDataItem) getIntent().getSerializableExtra("srDataItem");
        final String yearText = getIntent().getStringExtra("yearText");

        Utils.log(this, "srDataItem.getTitle() : " + srDataItem.getTitle());
        setActionBarTitleText(srDataItem.getTitle());

        final boolean showAsOwner = getIntent().getBooleanExtra("showAsOwner", false);

        HorizontalBarChart horizontalBarChart = findViewById(R.id.hbc_summit_reports);
        // An empty description string leaves no description text on the chart.
        horizontalBarChart.setDescription("");

        XAxis xAxis = horizontalBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis leftYAxis = horizontalBarChart.getAxisLeft();
        // Only the right value axis is shown; both value axes are pinned to start at 0, so a month
        // of 0 draws no bar.
        leftYAxis.setEnabled(false);
        leftYAxis.setAxisMinValue(0f);

        YAxis rightYAxis = horizontalBarChart.getAxisRight();
        rightYAxis.setEnabled(true);
        rightYAxis.setAxisMinValue(0f);

        // The x labels are the map's keys in iteration order; getDataSet gives the bar for the
        // i-th entry x index i, so labels and bars line up when both passes see the same order.
        BarData barData = new BarData(new ArrayList<>(srDataItem.getMonthDataHm().keySet()), getDataSet(srDataItem));

        horizontalBarChart.setData(barData);
        // Animates along both axes, 2000 ms each.
        horizontalBarChart.animateXY(2000, 2000);

        horizontalBarChart.getXAxis().setTextColor(getResources().getColor(R.color.inverse_color));
        horizontalBarChart.getAxisLeft().setTextColor(getResources().getColor(R.color.inverse_color));
        horizontalBarChart.getAxisRight().setTextColor(getResources().getColor(R.color.inverse_color));
        horizontalBarChart.getBarData().setValueTextColor(getResources().getColor(R.color.inverse_color));
        horizontalBarChart.getLegend().setTextColor(getResources().getColor(R.color.inverse_color));
        horizontalBarChart.setGridBackgroundColor(getResources().getColor(R.color.inverse_color));

        // Redraws the chart so the data and colours set above take effect.
        horizontalBarChart.invalidate();


        RecyclerView rvSrList = findViewById(R.id.rv_sr_list);
        rvSrList.setLayoutManager(new LinearLayoutManager(this));
        rvSrList.setAdapter(new SummitReportsListRvAdapter(this, srDataItem));

        ((SummitReportsListRvAdapter) rvSrList.getAdapter()).setOnItemClickListener(new SummitReportsListRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Map.Entry<String, String> entry) {
                String ownerSummitServicesMethodUrl = null;

                if (showAsOwner) {
                    // The title decides between the service and retail endpoints, and showAsOwner
                    // decides between the owner and staff ones; the contains checks are case
                    // sensitive.
                    if (getActionBarTitleText().contains("Service Sales")) {
                        ownerSummitServicesMethodUrl = Config.getItConstants().getOwnerSummitServicesMethodUrl();
                    } else if (getActionBarTitleText().contains("Retail Sales")) {
                        ownerSummitServicesMethodUrl = Config.getItConstants().getOwnerSummitRetailSalesMethodUrl();
                    }
                } else {
                    if (getActionBarTitleText().contains("Service Sales")) {
                        ownerSummitServicesMethodUrl = Config.getItConstants().getStaffSummitServicesMethodUrl();
                    } else if (getActionBarTitleText().contains("Retail Sales")) {
                        ownerSummitServicesMethodUrl = Config.getItConstants().getStaffSummitRetailSalesMethodUrl();
                    }
                }
                String url = Config.getNewReportsPrefixUrl(SummitReportGraphActivity.this) + ownerSummitServicesMethodUrl;

                HashMap<String, String> params = new HashMap<>();
                params.put("salon_id", UserManager.getMySalon().salonId);
                if (!showAsOwner)
                    params.put("staff_id", UserManager.getCurrentUser().staffId);
                // yearText is the value the caller passed to navigate.
                params.put("year", yearText);
                Utils.log(this, "entry.getKey().substring(0,3) : " + entry.getKey().substring(0, 3));
                // The month sent is the key's first three characters, so a key of September gives
                // Sep; keys shorter than three characters make substring throw.
                params.put("month", entry.getKey().substring(0, 3));

                RequestManager requestManager = new RequestManager(SummitReportGraphActivity.this);
                // Each tap makes its own request, and the reply goes to populateData, which opens
                // the detail screen.
                requestManager.getWSData(url, params, response -> populateData(response, showAsOwner));

            }
        });

    }

    private void populateData(String response, boolean showAsOwner) {
        Utils.log(this, "Response : " + response);
        // The title goes through as titleText, of which the detail screen shows only the first
        // line.
        ServiceOrRetailSalesActivity.navigate(this, getActionBarTitleText(), response, showAsOwner);

    }

    /**
     * Builds one data set labelled Current. The value of each month entry becomes a bar at x index
     * counter, which counts 0, 1, 2 in iteration order; if Jan 1200.5 comes before Feb 800, Jan
     * sits at x 0 and Feb at x 1.
     */
    private ArrayList<IBarDataSet> getDataSet(SRDataItem srDataItem) {
        ArrayList<BarEntry> barEntries = new ArrayList<>();
        HashMap<String, Double> monthDataHm = srDataItem.getMonthDataHm();
        int counter = 0;
        for (Map.Entry<String, Double> entry : monthDataHm.entrySet()) {
            // Converting Double to float can round large values, so 16777217.0 becomes 16777216.
            BarEntry barEntry = new BarEntry(entry.getValue().floatValue(), counter);
            barEntries.add(barEntry);
            counter++;
        }
        BarDataSet barDataSet = new BarDataSet(barEntries, "Current");
        barDataSet.setColor(getResources().getColor(R.color.graph_current_year));

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);
        return dataSets;
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_summit_report_graph;
    }

    /**
     * srDataItem travels as a Serializable extra, matching the cast in onCreate, which reads all
     * three keys back.
     */
    public static void navigate(Context context, SRDataItem srDataItem, String yearText, boolean showAsOwner) {
        Intent intent = new Intent(context, SummitReportGraphActivity.class);
        intent.putExtra("srDataItem", srDataItem);
        intent.putExtra("yearText", yearText);
        intent.putExtra("showAsOwner", showAsOwner);
        context.startActivity(intent);
    }
}
