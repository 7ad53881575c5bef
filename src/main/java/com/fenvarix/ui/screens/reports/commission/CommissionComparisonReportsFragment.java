/*
 * Shows a two-period comparison report for one service type and time type: a goal label, a date
 * range, two bar charts and, for pre-book reports, a table of values. Flow: onAttach stores the
 * host activity, onCreate reads the arguments, and onViewCreated binds and styles the views.
 * getReportThenPopulateData then requests the report and, on response, clears the chart lists and
 * calls fillValues to rebuild them. The last report is kept, so rePopulateAvgService and
 * rePopulateAvgRetail can redraw from it after flipping the activity's isAvgServiceTkt flag,
 * without a new request. fillValues appends to the shared bar and label lists, so every redraw
 * clears them first.
 */
package com.fenvarix.ui.screens.reports.commission;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cybetor.models.reports.AvgTicket;
import com.cybetor.models.reports.BasePreBookRpct;
import com.cybetor.models.reports.Goal;
import com.cybetor.models.reports.OnResponse;
import com.cybetor.models.reports.PreBookDetail;
import com.cybetor.models.reports.PrebookPercentage;
import com.cybetor.models.reports.RpctReportDetail;
import com.cybetor.models.requests.BaseRequest;
import com.cybetor.models.requests.ServiceType;
import com.cybetor.models.requests.TimeType;
import com.cybetor.network.RequestManager;
import com.cybetor.ui.managers.UserManager;
import com.cybetor.utils.Globals;
import com.cybetor.utils.TimeUtils;
import com.cybetor.utils.Utils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.fenvarix.R;
import com.fenvarix.ui.customviews.TextTableView;

import java.util.ArrayList;
import java.util.List;

public class CommissionComparisonReportsFragment extends Fragment {

    private TextTableView mTextTableView;
    /**
     * textGoal shows the goal's displayValue. textStartEndDate shows the report's date range.
     */
    TextView textGoal,textStartEndDate;
    /**
     * chartPrebook1 shows the current series alone. chartPrebook2 shows the previous and current
     * series side by side.
     */
    BarChart chartPrebook1,chartPrebook2;

    String timeType;

    /**
     * Set in onAttach. It supplies bindText for view lookup and the context for RequestManager,
     * and it owns the isAvgServiceTkt flag that fillValues reads.
     */
    CommissionComparisonReportsActivity activity;

    /**
     * The most recent report, stored by populateData(BasePreBookRpct). The rePopulate methods
     * rebuild both charts from it.
     */
    BasePreBookRpct basePreBookRpct;
    Goal goal;
    String serviceType;

    /**
     * These three lists run in parallel: index i in each belongs to the same report key.
     * fillValues appends to them and resetGraphValues replaces them.
     */
    ArrayList<BarEntry> barEntriesPresent = new ArrayList<>();
    ArrayList<BarEntry> barEntriesLastYear = new ArrayList<>();
    ArrayList<String> xAxisYears = new ArrayList<String>();

    /**
     * In the shown code this is only written to the log in getReport. setServiceType overwrites it
     * with the service type.
     */
    String titleText;

    /**
     * The service and time types are stored under the simple class names of their annotation
     * types. onCreate reads them back with the same keys.
     */
    public static CommissionComparisonReportsFragment newInstance(@ServiceType String serviceType,
                                                                  @TimeType String timeType, Goal goal) {
        Bundle args = new Bundle();
        args.putString(ServiceType.class.getSimpleName(), serviceType);
        args.putString(TimeType.class.getSimpleName(), timeType);
        args.putParcelable("goal", goal);
        CommissionComparisonReportsFragment comparisonReportsFragment = new CommissionComparisonReportsFragment();
        comparisonReportsFragment.setArguments(args);
        return comparisonReportsFragment;
    }

    /**
     * Same as the shorter factory, but it also stores titleText and salonId in the arguments.
     */
    public static CommissionComparisonReportsFragment newInstance(@ServiceType String serviceType,
                                                                  @TimeType String timeType,
                                                                  Goal goal, String titleText, String salonId) {
        Bundle args = new Bundle();
        args.putString(ServiceType.class.getSimpleName(), serviceType);
        args.putString(TimeType.class.getSimpleName(), timeType);
        args.putString("titleText", titleText);
        args.putString("salonId", salonId);
        args.putParcelable("goal", goal);
        CommissionComparisonReportsFragment comparisonReportsFragment = new CommissionComparisonReportsFragment();
        comparisonReportsFragment.setArguments(args);
        return comparisonReportsFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();

        serviceType = args.getString(ServiceType.class.getSimpleName());
        timeType = args.getString(TimeType.class.getSimpleName());
        titleText = args.getString("titleText");
        goal = args.getParcelable("goal");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_report_graphs, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        bindViews(view);
        textGoal.setText(String.valueOf(goal.displayValue));
    }

    private void bindViews(View view){
        // bindText is called on activity, so onAttach must already have run.
        textGoal = activity.bindText(view,R.id.textGoal1);
        textStartEndDate = activity.bindText(view,R.id.textStartEndDate1);
        mTextTableView = view.findViewById(R.id.tableView);
        chartPrebook1 = view.findViewById(R.id.chartPrebook1);
        chartPrebook1.setDescription("");
        // Both charts get the same setup. The left axis is hidden and the right axis is shown.
        // Both axes start at 0, so bars rise from a zero baseline.
        chartPrebook1.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        chartPrebook1.getAxisLeft().setEnabled(false);
        chartPrebook1.getAxisLeft().setAxisMinValue(0f);
        chartPrebook1.getAxisRight().setEnabled(true);
        chartPrebook1.getAxisRight().setAxisMinValue(0f);

        chartPrebook2 = view.findViewById(R.id.chartPrebook2);
        chartPrebook2.setDescription("");
        chartPrebook2.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        chartPrebook2.getAxisLeft().setEnabled(false);
        chartPrebook2.getAxisLeft().setAxisMinValue(0f);
        chartPrebook2.getAxisRight().setEnabled(true);
        chartPrebook2.getAxisRight().setAxisMinValue(0f);

        // The limit line is drawn at the goal's actualValue, parsed with Utils.parseFloat, and
        // labelled with displayValue. It is added only to chartPrebook1.
        float limit = Utils.parseFloat(goal.actualValue);
        LimitLine line = new LimitLine(limit, goal.displayValue);
        chartPrebook1.getAxisLeft().addLimitLine(line);
    }

    /**
     * Requests the report for salonId with the stored timeType. The callback redraws the charts,
     * and bindViews must have run by then because populateData writes to the bound views.
     */
    public void getReportThenPopulateData(String salonId) {
        Utils.log(this, "xAxisYears.size() : " + xAxisYears.size());
        Utils.log(this , "goal.isServiceAndRetails : " + goal.isServiceAndRetails);
        Utils.log(this , "????? - salonId : " + salonId);
        Utils.log(this , "????? - timeType : " + timeType);
        getReport(salonId , timeType , new OnResponse<BasePreBookRpct>() {
            @Override
            public void onResponse(BasePreBookRpct basePreBookRpct) {
                // An answer that comes after the screen was left has nothing to show it in.
                if (!isAdded()) return;
                Utils.log("basePreBookRpct : " + basePreBookRpct);
                // The lists are cleared before populating because fillValues only appends. Without
                // this, a second response would add its bars and labels after the old ones.
                resetGraphValues();
                populateData(basePreBookRpct);
            }
        });
    }

    /**
     * The staff id comes from the current user and the graph type from
     * Globals.getStaffGraphType(serviceType). So a call to setServiceType changes what the next
     * request asks for. The timeType parameter, not the field, is sent.
     */
    public void getReport(String salonId , String timeType, OnResponse<BasePreBookRpct> onResponse) {

        String staffId = UserManager.getCurrentUser().staffId;
        Utils.log(this , "getReport()");
        Utils.log(this , "titleText : " + titleText);
        Utils.log(this , "getClass().getCanonicalName() : " + getClass().getCanonicalName());
        Utils.log(this , "titleText : " + titleText);
        Utils.log(this , "serviceType : " + serviceType);
        String graphType = Globals.getStaffGraphType(serviceType);
        Utils.log(this , "graphType : " + graphType);
        new RequestManager(activity)
                .getComparisonReports(new BaseRequest(salonId, staffId , graphType)
                        , onResponse , serviceType , timeType);
    }

    /**
     * Joins the parsed month, day and year with single spaces.
     */
    private String displayDate(TimeUtils.FormattedDate date){
        return date.month + " " + date.day + " " + date.year;
    }

    /**
     * Stores the report for later redraws and draws it. It does not clear the chart lists itself,
     * so a caller must call resetGraphValues first, as getReportThenPopulateData does.
     */
    public void populateData(BasePreBookRpct basePreBookRpct) {
        this.basePreBookRpct = basePreBookRpct;
        if(basePreBookRpct instanceof PreBookDetail) {
            PreBookDetail preBookDetail = ((PreBookDetail) basePreBookRpct);
            Utils.log(this , "preBookDetail.getPrebookPercentage().size() : " + preBookDetail.getPrebookPercentage().size());
        }
        populateData();
    }

    /**
     * Switches the ticket report to service-ticket values and redraws from the stored report. A
     * report must already have arrived, because populateData reads basePreBookRpct.
     */
    public void rePopulateAvgService() {
        activity.isAvgServiceTkt = true;
        resetGraphValues();
        populateData();
    }

    /**
     * Same as rePopulateAvgService, but it switches the ticket report to the retail values.
     */
    public void rePopulateAvgRetail() {
        activity.isAvgServiceTkt = false;
        resetGraphValues();
        populateData();
    }


    /**
     * Fresh lists are created rather than cleared, so the lists already given to the previous
     * chart data are left as they were.
     */
    void resetGraphValues(){
        barEntriesPresent = new ArrayList<>();
        barEntriesLastYear = new ArrayList<>();
        xAxisYears = new ArrayList<String>();
    }

    /**
     * If the dates cannot be parsed, the exception is printed and the date text keeps its previous
     * value. The charts are still drawn.
     */
    private void populateData() {
        try {
            TimeUtils.FormattedDate startDate = TimeUtils.parseDate(basePreBookRpct.getStartDate(), "yyyy-MM-dd");
            TimeUtils.FormattedDate endDate = TimeUtils.parseDate(basePreBookRpct.getEndDate(), "yyyy-MM-dd");
            textStartEndDate.setText(displayDate(startDate) + " - " + displayDate(endDate));
        } catch (Exception e){
            e.printStackTrace();
        }

        Utils.log(this , "basePreBookRpct.toString() : " + basePreBookRpct.toString());
        fillValues(basePreBookRpct);
        // The first chart gets only the current-period entries under the label "Current".
        BarDataSet barDataSet = new BarDataSet( barEntriesPresent , "Current");
        BarData barData = new BarData(xAxisYears, barDataSet);
        barData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float v, Entry entry, int i, ViewPortHandler viewPortHandler) {
                // Each bar's value label is shown with two decimals, for example 7.5 becomes
                // "7.50".
                return String.format("%.2f", v);
            }
        });
        setData(chartPrebook1, barData);

        // The second chart shares the same x labels but holds two data sets built from the same
        // lists, so the previous and current bars appear side by side for each key.
        BarData barDataLastYear = new BarData(xAxisYears, comparisonDataSet(barEntriesPresent, barEntriesLastYear));

        barDataLastYear.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float v, Entry entry, int i, ViewPortHandler viewPortHandler) {
                return String.format("%.2f", v);
            }
        });
        setData(chartPrebook2, barDataLastYear);
    }

    /**
     * Applies the data or clears the chart, then sets the same text, grid and animation styling on
     * every call. Both charts are styled again after each redraw.
     */
    private void setData(BarChart barChart, BarData barData) {
        Utils.log(this , "barData : " + barData);
        Utils.log(this , "barData.getXValCount() : " + barData.getXValCount());
        // Chart data is replaced only when there is at least one x label. An empty report clears
        // the chart.
        if(barData.getXValCount() != 0)
        barChart.setData(barData);
        else barChart.clear();
        barChart.setDescription("");
        barChart.animateXY(2000, 2000);
        barChart.getXAxis().setTextColor(getResources().getColor(R.color.inverse_color));
        barChart.getAxisLeft().setTextColor(getResources().getColor(R.color.inverse_color));
        barChart.getAxisRight().setTextColor(getResources().getColor(R.color.inverse_color));
        // After clear() there is no bar data, so the value text color is set only when data is
        // present.
        if (barChart.getBarData() != null)
        barChart.getBarData().setValueTextColor(getResources().getColor(R.color.inverse_color));
        barChart.getLegend().setTextColor(getResources().getColor(R.color.inverse_color));
        barChart.setDescription("");
        barChart.setGridBackgroundColor(getResources().getColor(R.color.inverse_color));
        barChart.invalidate();
    }

    /**
     * The previous-period set is added first and the current set second, so in each group the
     * previous bar comes before the current bar. Each set takes its color from resources.
     */
    private ArrayList<IBarDataSet> comparisonDataSet(ArrayList<BarEntry> barEntriesPresent, ArrayList<BarEntry> barEntriesLastYear) {
        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        BarDataSet barDataSetLastYear = new BarDataSet(barEntriesLastYear, "Previous");
        barDataSetLastYear.setColor(getResources().getColor(R.color.graph_last_year));
        BarDataSet barDataSetPresent = new BarDataSet(barEntriesPresent, "Current");
        barDataSetPresent.setColor(getResources().getColor(R.color.graph_current_year));

        dataSets.add(barDataSetLastYear);
        dataSets.add(barDataSetPresent);
        return dataSets;
    }
    /**
     * For a PreBookDetail it builds both the chart lists and the table. The table has a header,
     * one row per entry and a total row. For a RpctReportDetail it builds only the chart lists,
     * and the activity's isAvgServiceTkt flag picks the service-ticket fields or the Rpct fields.
     */
    private void fillValues(BasePreBookRpct basePreBookRpct) {

        Log.i("SKP","basePreBookRpct.toString() : " + basePreBookRpct.toString());
        Log.i("SKP","basePreBookRpct instanceof PreBookDetail : " + (basePreBookRpct instanceof PreBookDetail));
        if(basePreBookRpct instanceof PreBookDetail){
            PreBookDetail preBookDetail = ((PreBookDetail) basePreBookRpct);
            Log.i("SKP","preBookDetail.toString() : " + preBookDetail.toString());
            mTextTableView.reset();
            List<TextTableView.Row> rows = new ArrayList<>();
            TextTableView.Row header = new TextTableView.Row();
            header.add(new TextTableView.Cell(""));
            header.add(new TextTableView.Cell("Previous"));
            header.add(new TextTableView.Cell("Current"));
            // This header column holds the percentage change from the previous to the current
            // value.
            header.add(new TextTableView.Cell("\u2191\u2193"));
            rows.add(header);
            double lastValueTotal = 0;
            double currValueTotal = 0;

            ArrayList<PrebookPercentage> prebookPercentages = preBookDetail.getPrebookPercentage();
            Utils.log(this , "prebookPercentages.size() : "  + prebookPercentages.size() );
            for (int i = 0; i < prebookPercentages.size(); i++) {
                PrebookPercentage prebookPercentage = prebookPercentages.get(i);
                Utils.log(this, "Utils.parseFloat(percentage.getPrebookValue() : " + Utils.parseFloat(prebookPercentage.getPrebookValue()));
                // The bars use Utils.parseFloat on the value strings, while the table and the
                // totals below use Double.parseDouble on the same strings.
                barEntriesPresent.add(new BarEntry(Utils.parseFloat(prebookPercentage.getPrebookValue()),  i));
                barEntriesLastYear.add(new BarEntry(Utils.parseFloat(prebookPercentage.getLastYearPrebookValue()),  i));
                xAxisYears.add(prebookPercentage.getKey());

                TextTableView.Row row = new TextTableView.Row();
                row.add(new TextTableView.Cell(prebookPercentage.getKey()));
                double lastYearValue = Double.parseDouble(prebookPercentage.getLastYearPrebookValue());
                double currentYearValue = Double.parseDouble(prebookPercentage.getPrebookValue());
                currValueTotal = currValueTotal + currentYearValue;
                lastValueTotal = lastValueTotal + lastYearValue;
                row.add(new TextTableView.Cell(Utils.formatWithCurrency(lastYearValue, false)));
                row.add(new TextTableView.Cell(Utils.formatWithCurrency(currentYearValue, false)));
                // The comparison is strict, so an unchanged value is shown in red. Green appears
                // only when the current value is higher.
                int textColor = currentYearValue > lastYearValue?
                        getResources().getColor(R.color.graph_green):
                        getResources().getColor(R.color.graph_red);
                double percentageValue = calculatePercentage(currentYearValue, lastYearValue);
                row.add(new TextTableView.Cell(String.valueOf(percentageValue) + "%", textColor));
                rows.add(row);
            }

            TextTableView.Row row = new TextTableView.Row();
            // With showAverage the total row shows the mean over the PrebookPercentage count
            // instead of the sum, and 0 when there are none. The percentage cell is still computed
            // from the sums, which gives the same ratio.
            TextTableView.Cell totalHeader = new TextTableView.Cell(preBookDetail.showAverage() ? "Total Average" : "Total");
            row.add(totalHeader);
            // Example: previous values 100 and 200 give a sum of 300. With showAverage the cell
            // shows 150. With no entries, Math.max keeps the divisor at 1, so 0/1 shows 0.
            TextTableView.Cell totalLastTotal = new TextTableView.Cell(Utils.formatWithCurrency
                    (preBookDetail.showAverage()?
                            lastValueTotal/Math.max(1, prebookPercentages.size()) :
                            lastValueTotal, false));
            row.add(totalLastTotal);
            TextTableView.Cell totalCurrTotal = new TextTableView.Cell(Utils.formatWithCurrency
                    (preBookDetail.showAverage()?
                            currValueTotal/Math.max(1, prebookPercentages.size()) :
                            currValueTotal, false));
            row.add(totalCurrTotal);
            // The total's color follows the same strict rule as the rows. Equal sums, such as 300
            // and 300, give red and 0%.
            int textColor = currValueTotal > lastValueTotal? getResources().getColor(R.color.graph_green):
                    getResources().getColor(R.color.graph_red);
            double percentageValue = calculatePercentage(currValueTotal, lastValueTotal);
            row.add(new TextTableView.Cell(String.valueOf(percentageValue) + "%", textColor));
            rows.add(row);

            Utils.log(this, "rows.size() : " + rows.size());
            mTextTableView.fillTable(rows);
        } else if(basePreBookRpct instanceof RpctReportDetail){
            ArrayList<AvgTicket> avgTickets = ((RpctReportDetail) basePreBookRpct).getAvgTicket();

            // The flag is read on every fill, so the rePopulate methods decide which pair of
            // ticket values fills both series.
            if(activity.isAvgServiceTkt) {
                for (int i = 0; i < avgTickets.size(); i++) {
                    AvgTicket avgTicket = avgTickets.get(i);
                    barEntriesPresent.add(new BarEntry(Utils.parseFloat(avgTicket.getAvgSerTicketValue()),  i));
                    barEntriesLastYear.add(new BarEntry(Utils.parseFloat(avgTicket.getLastYearAvgSerTicketValue()),  i));
                    xAxisYears.add(avgTicket.getKey());
                }
            }
            else{
                for (int i = 0; i < avgTickets.size(); i++) {
                    AvgTicket avgTicket = avgTickets.get(i);
                    barEntriesPresent.add(new BarEntry(Utils.parseFloat(avgTicket.getAvgRpct()),  i));
                    barEntriesLastYear.add(new BarEntry(Utils.parseFloat(avgTicket.getLastYearAvgRpct()),  i));
                    xAxisYears.add(avgTicket.getKey());
                }
            }
        }
    }


    /**
     * Returns the change from oldValue to value as a percentage, passed through
     * Utils.correctValue. Examples: 150 against 100 gives 50, and 50 against 100 gives -50. When
     * both are 0 the result is 0. When oldValue is 0 or below and the values are not both 0, the
     * result is 100. For example, 5 against 0 gives 100, and 5 against -10 also gives 100.
     */
    private double calculatePercentage(double value ,double oldValue){
        double incrementValue;
        if (value == 0 && oldValue == 0) {
            incrementValue = 0;
        } else if (oldValue > 0) {
            incrementValue = (((value - oldValue) / oldValue) * 100);
        } else {
            incrementValue = 100;
        }
        return Utils.correctValue(incrementValue);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means the host must be a CommissionComparisonReportsActivity. Any other host
        // throws ClassCastException here.
        activity = (CommissionComparisonReportsActivity) context;
    }

    /**
     * Changes the service type used by the next getReport and also sets titleText to the same
     * string. It does not redraw the charts.
     */
    public void setServiceType(@ServiceType String serviceType) {
        this.serviceType = serviceType;
        this.titleText = serviceType;
    }
}
