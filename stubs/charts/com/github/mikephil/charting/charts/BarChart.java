// Stand-in for the chart library (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import java.util.Collections;
import java.util.List;

/** Vertical bars, one group per x label with one bar per data set; no animation, touch or zoom. */
public class BarChart extends View {
    boolean horizontal;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF area = new RectF();
    private BarData data;
    private String description = "";
    private int descriptionColor = Color.DKGRAY;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionColor(int color) {
        descriptionColor = color;
    }

    /** The grid background is drawn only when turned on, which this app never does. */
    public void setGridBackgroundColor(int color) {
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    /** Drops the data; the chart then draws no bars. */
    public void clear() {
        data = null;
        invalidate();
    }

    /** Null until setData is called, and after clear. */
    public BarData getBarData() {
        return data;
    }

    /**
     * Only redraws, with no animation, unlike the library, which animates the bars over the given
     * durations.
     */
    public void animateXY(int durationX, int durationY) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws the whole chart in one pass, without the value-axis labels and grid lines that the
        // library draws by default.
        float ts = 12 * getResources().getDisplayMetrics().density, pad = ts * 2 / 3;
        paint.setTextSize(ts);
        List<String> xVals = data == null ? Collections.<String>emptyList() : data.getXVals();
        List<IBarDataSet> sets = data == null ? Collections.<IBarDataSet>emptyList() : data.getDataSets();
        YAxis[] axes = {axisLeft, axisRight};
        float labelWidth = 0, dataMin = 0, max = 0;
        for (String label : xVals) labelWidth = Math.max(labelWidth, paint.measureText(label));
        for (IBarDataSet set : sets) {
            for (BarEntry e : set.getEntries()) {
                dataMin = Math.min(dataMin, e.getVal());
                max = Math.max(max, e.getVal());
            }
        }
        for (YAxis axis : axes) for (LimitLine l : axis.getLimitLines()) max = Math.max(max, l.getLimit());
        Float axisMin = axisLeft.getAxisMinValue() != null ? axisLeft.getAxisMinValue() : axisRight.getAxisMinValue();
        float min = axisMin != null ? axisMin : dataMin;
        if (max <= min) max = min + 1;

        area.set(pad + (horizontal ? labelWidth + pad : 0), pad + ts, getWidth() - pad - (horizontal ? 5 * ts : 0),
                getHeight() - pad - 2 * ts - (horizontal ? 0 : ts + pad));

        int n = xVals.size();
        float slot = (horizontal ? area.height() : area.width()) / Math.max(n, 1);
        float barWidth = slot * 0.8f / Math.max(sets.size(), 1), base = frac(Math.max(min, 0), min, max);
        paint.setColor(xAxis.getTextColor());
        paint.setTextAlign(horizontal ? Paint.Align.RIGHT : Paint.Align.CENTER);
        for (int i = 0; i < n && xAxis.isEnabled(); i++) {
            RectF r = rect(i * slot, (i + 1) * slot, 0, 0);
            canvas.drawText(xVals.get(i), horizontal ? r.left - pad / 2 : r.centerX(),
                    horizontal ? r.centerY() + ts / 3 : r.bottom + ts + pad / 2, paint);
        }
        paint.setTextAlign(horizontal ? Paint.Align.LEFT : Paint.Align.CENTER);
        for (int j = 0; j < sets.size(); j++) {
            IBarDataSet set = sets.get(j);
            for (BarEntry e : set.getEntries()) {
                if (e.getXIndex() < 0 || e.getXIndex() >= n) continue;
                float c0 = e.getXIndex() * slot + slot * 0.1f + j * barWidth;
                RectF r = rect(c0, c0 + barWidth, base, frac(e.getVal(), min, max));
                paint.setColor(set.getColor());
                canvas.drawRect(r, paint);
                ValueFormatter f = data.getValueFormatter();
                paint.setColor(data.getValueTextColor());
                canvas.drawText(f != null ? f.getFormattedValue(e.getVal(), e, j, viewPortHandler) : String.valueOf(e.getVal()),
                        horizontal ? r.right + pad / 2 : r.centerX(), horizontal ? r.centerY() + ts / 3 : r.top - pad / 2, paint);
            }
        }

        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(Color.RED);
        for (YAxis axis : axes) {
            for (LimitLine l : axis.getLimitLines()) {
                float f = frac(l.getLimit(), min, max);
                RectF r = rect(0, horizontal ? area.height() : area.width(), f, f);
                canvas.drawLine(r.left, r.top, r.right, r.bottom, paint);
                if (l.getLabel() != null) canvas.drawText(l.getLabel(), r.left + pad / 2, r.top + ts, paint);
            }
        }

        float x = pad, y = getHeight() - pad;
        for (int j = 0; j < sets.size() && legend.isEnabled(); j++) {
            IBarDataSet set = sets.get(j);
            String label = set.getLabel() == null ? "" : set.getLabel();
            paint.setColor(set.getColor());
            canvas.drawRect(x, y - ts, x + ts, y, paint);
            paint.setColor(legend.getTextColor());
            canvas.drawText(label, x + ts + pad / 2, y, paint);
            x += ts + paint.measureText(label) + 2 * pad;
        }
        if (description != null && !description.isEmpty()) {
            paint.setColor(descriptionColor);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - pad, y, paint);
        }
    }

    /** Position of v between min (0) and max (1), clamped to the plot area. */
    private static float frac(float v, float min, float max) {
        return Math.max(0, Math.min(1, (v - min) / (max - min)));
    }

    /** Rectangle spanning c0..c1 pixels along the x-label axis and fractions f0..f1 along the value axis. */
    private RectF rect(float c0, float c1, float f0, float f1) {
        RectF r = horizontal
                ? new RectF(area.left + f0 * area.width(), area.top + c0, area.left + f1 * area.width(), area.top + c1)
                : new RectF(area.left + c0, area.bottom - f1 * area.height(), area.left + c1, area.bottom - f0 * area.height());
        r.sort();
        return r;
    }
}
