/*
 * Draws a grey full ring under a blue arc that grows clockwise from the top, with the title and
 * percentage centred inside; setProgress stores both and asks for a redraw.
 */
package com.fenvarix.ui.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A percentage as a ring filled that far, with the title and the percentage inside.
 */
public class DashboardCircleProgress extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private String title = "";
    private int percent;

    public DashboardCircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(String title, int percent) {
        this.title = title;
        this.percent = percent;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a tenth of the width and the oval is inset by one full stroke, so a
        // 200-pixel view gets a 20-wide line on an oval from 20 to 180.
        float stroke = getWidth() / 10f;
        ring.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(ring, 0, 360, false, paint);
        paint.setColor(Color.rgb(30, 136, 229));
        // Canvas angles run clockwise from three o'clock, so -90 is the top; each percent adds 3.6
        // degrees, so 25 sweeps a quarter turn.
        canvas.drawArc(ring, -90, 3.6f * percent, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(getHeight() / 7f);
        canvas.drawText(title, getWidth() / 2f, getHeight() / 2f, paint);
        canvas.drawText(percent + "%", getWidth() / 2f, getHeight() / 2f + paint.getTextSize(), paint);
    }
}
