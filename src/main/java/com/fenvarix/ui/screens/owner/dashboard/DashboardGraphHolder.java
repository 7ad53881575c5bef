/*
 * Binds one location's report into a row holding a comparison bar chart and an optional text
 * table. For each data point, bind adds a current and a previous bar at the same x index, a label,
 * and a table row of previous, current and change, while summing both columns for a closing total
 * row. The entry lists are rebuilt on every bind; bindComparison then turns them into two data
 * sets and setData applies them with the shared colours and animation. calculatePercentage gives
 * the change figure for each row and for the total.
 */
package com.fenvarix.ui.screens.owner.dashboard;

import android.view.View;
import android.widget.TextView;

import com.cybetor.base.BaseRecycledHolder;
import com.cybetor.models.dashboard.DashboardGraph;
import com.cybetor.models.dashboard.DashboardGraphData;
import com.cybetor.utils.Utils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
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

public class DashboardGraphHolder extends BaseRecycledHolder {
    HorizontalBarChart mBarChart;
    TextView mName;
    TextTableView mTextTableView;
    /**
     * Per-bind chart inputs kept index-aligned: entry i of each list and label i describe the same
     * data point.
     */
    ArrayList<BarEntry> barEntriesPresent = new ArrayList<>();
    ArrayList<BarEntry> barEntriesLastYear = new ArrayList<>();
    ArrayList<String> xAxisYears = new ArrayList<>();

    public DashboardGraphHolder(View itemView) {
        super(itemView);
        mBarChart = itemView.findViewById(R.id.bar_chart_dashboard);
        mName = itemView.findViewById(R.id.text_name);
        mTextTableView = itemView.findViewById(R.id.tableView);

        // Only the right y axis is shown, and both y axes are pinned to start at zero.
        mBarChart.setDescription("");
        mBarChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        mBarChart.getAxisLeft().setEnabled(false);
        mBarChart.getAxisLeft().setAxisMinValue(0);
        mBarChart.getAxisRight().setEnabled(true);
        mBarChart.getAxisRight().setAxisMinValue(0);

    }

    void resetGraphValues() {
        // New lists rather than clear(), so lists already handed to the previous chart data are
        // left unchanged.
        barEntriesPresent = new ArrayList<>();
        barEntriesLastYear = new ArrayList<>();
        xAxisYears = new ArrayList<>();
    }

    public void bind(final DashboardGraph dashboardGraph, final boolean showPercentage, final boolean showTable, final boolean showDecimals, final boolean showAverage) {
        mName.setText(dashboardGraph.locationName);

        resetGraphValues();

        // The table is reset on each bind because holders are reused for other locations.
        mTextTableView.reset();
        Utils.log(this, "showTable : " + showTable);
        mTextTableView.setVisibility(showTable ? View.VISIBLE : View.GONE);

        List<DashboardGraphData> graphDataList = dashboardGraph.graphData;
        List<TextTableView.Row> data = new ArrayList<>();
        TextTableView.Row header = new TextTableView.Row();
        header.add(new TextTableView.Cell(""));
        header.add(new TextTableView.Cell("Previous"));
        header.add(new TextTableView.Cell("Current"));
        header.add(new TextTableView.Cell("\u2191\u2193"));
        data.add(header);
        double totalPrevious = 0;
        double totalCurrent = 0;

        Utils.log(this, "??? - graphDataList.size() : " + graphDataList.size());
        for (int i = 0; i < graphDataList.size(); i++) {
            DashboardGraphData value = graphDataList.get(i);
            Utils.log(this, "Graph Data : " + value);
            Utils.log(this, "(float) value.getCurrentValue() : " + (float) value.getCurrentValue());
            // The bar's x position is the loop index, so xAxisYears.get(i) is its label.
            barEntriesPresent.add(new BarEntry((float) value.getCurrentValue(), i));


            barEntriesLastYear.add(new BarEntry((float) value.getLastValue(), i));
            xAxisYears.add(value.getKey());


            TextTableView.Row row = new TextTableView.Row();
            row.add(new TextTableView.Cell(value.getKey()));


            double last = value.getLastValue();
            double current = value.getCurrentValue();

            totalCurrent = totalCurrent + current;
            totalPrevious = totalPrevious + last;

            row.add(new TextTableView.Cell(Utils.formatWithCurrency(last, false)));
            row.add(new TextTableView.Cell(Utils.formatWithCurrency(current, false)));

            int color;
            // Green only when current is strictly higher; equal values such as 100 against 100 are
            // shown red.
            if (current > last)
                color = getColor(R.color.graph_green);
            else
                color = getColor(R.color.graph_red);


            // Both branches show the same number; showPercentage only decides whether a % sign is
            // appended.
            double p = calculatePercentage(current, last);

            if (showPercentage)
                row.add(new TextTableView.Cell(p + "%", color));
            else
                row.add(new TextTableView.Cell(p + "", color));

            data.add(row);
        }
        TextTableView.Row row1 = new TextTableView.Row();
        row1.add(new TextTableView.Cell(showAverage?"Total Average":"Total"));
        // With showAverage the sums are divided by the number of keys; for example, 300 and 450
        // over 3 keys show 100 and 150. The change is computed from the sums, which gives the same
        // percentage as the averages would. With no keys the average is 0.
        row1.add(new TextTableView.Cell(Utils.formatWithCurrency(showAverage ? totalPrevious / Math.max(1, graphDataList.size()) : totalPrevious, false)));
        row1.add(new TextTableView.Cell(Utils.formatWithCurrency(showAverage ? totalCurrent / Math.max(1, graphDataList.size()) : totalCurrent, false)));

        int color;
        if (totalCurrent > totalPrevious)
            color = getColor(R.color.graph_green);
        else
            color = getColor(R.color.graph_red);

        // Uses the sums, not the rows' changes: rows 50 to 100 and 150 to 100 total 200 and 200,
        // so the total shows 0 in red while the rows show +100 and about -33.
        double p = calculatePercentage(totalCurrent, totalPrevious);


        if (showPercentage)
            row1.add(new TextTableView.Cell(p + "%", color));
        else
            row1.add(new TextTableView.Cell(p + "", color));

        data.add(row1);

        mTextTableView.fillTable(data);

        bindComparison(showDecimals);
    }

    /**
     * Relative change of current against last, in percent. Both zero gives 0; last zero or
     * negative gives 100 whatever current is, e.g. 40 against 0; otherwise 150 against 120 gives
     * 25. The result passes through Utils.correctValue before return.
     */
    private double calculatePercentage(double current, double last) {
        double p = 0;
        if (current == 0 && last == 0) {
            p = 0;
        } else if (last <= 0) {
            p = 100;
        } else {
            p = ((current - last) / last) * 100;
        }
        p = Utils.correctValue(p);
        return p;
    }

    private void bindSimple() {
        BarDataSet barDataSet = new BarDataSet(barEntriesPresent, "Current");
        BarData barData = new BarData(xAxisYears, barDataSet);
        setData(mBarChart, barData);
    }

    private void bindComparison(final boolean showDecimals) {
        // Previous is the first data set and Current the second, in the order comparisonDataSet
        // adds them.
        BarData barData = new BarData(xAxisYears, comparisonDataSet(barEntriesPresent, barEntriesLastYear));
        Utils.log(this, "showDecimals : " + showDecimals);

        barData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int i, ViewPortHandler viewPortHandler) {
                // Bar labels show two decimals or none; String.format uses the default locale, so
                // the decimal separator follows the device.
                return showDecimals ? String.format("%.2f", value) : String.format("%.0f", value);
            }
        });
        setData(mBarChart, barData);
    }

    private void setData(BarChart mBarChart, BarData barData) {
        Utils.log(this, "barData.getXValCount() : " + barData.getXValCount());
        // With no x labels the chart is cleared instead, so a recycled row keeps no earlier bars;
        // the styling below still runs.
        if (barData.getXValCount() != 0) mBarChart.setData(barData);
        else mBarChart.clear();
        mBarChart.setDescription("");
        // Both axes animate over 2000 ms on every bind.
        mBarChart.animateXY(2000, 2000);
        mBarChart.setGridBackgroundColor(getColor(R.color.inverse_color));
        mBarChart.setDescriptionColor(getColor(R.color.inverse_color));
        mBarChart.getXAxis().setTextColor(context.getResources().getColor(R.color.inverse_color));
        mBarChart.getAxisLeft().setTextColor(context.getResources().getColor(R.color.inverse_color));
        mBarChart.getAxisRight().setTextColor(context.getResources().getColor(R.color.inverse_color));
        // getBarData is null when the chart holds no data.
        if(mBarChart.getBarData() != null) {
            mBarChart.getBarData().setValueTextColor(context.getResources().getColor(R.color.inverse_color));
        }
        mBarChart.getLegend().setTextColor(context.getResources().getColor(R.color.inverse_color));
        mBarChart.invalidate();
    }

    /**
     * Each set gets its own colour; the order they are added is the order the chart and legend
     * list them.
     */
    private ArrayList<IBarDataSet> comparisonDataSet(ArrayList<BarEntry> barEntriesPresent, ArrayList<BarEntry> barEntriesLastYear) {
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        BarDataSet barDataSetLastYear = new BarDataSet(barEntriesLastYear, "Previous");
        barDataSetLastYear.setColor(getColor(R.color.graph_last_year));
        BarDataSet barDataSetPresent = new BarDataSet(barEntriesPresent, "Current");
        barDataSetPresent.setColor(getColor(R.color.graph_current_year));
        dataSets.add(barDataSetLastYear);
        dataSets.add(barDataSetPresent);
        return dataSets;
    }
}
