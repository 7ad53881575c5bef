/*
 * Fills a container view with one padded text row per item, leaving each row's text to the
 * subclass, then shows the container; a row tap hides it and passes that row's item to the one
 * registered listener.
 */
package com.fenvarix.ui.customviews;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * A sheet listing items as text rows in the given container; a tap on a row hides the sheet and
 * hands the item to the listener.
 */
public abstract class EnhancedObjectBasedBottomSheet<T> {

    private final Activity activity;
    private final List<T> items;
    private OnItemClickListener<T> onItemClickListener;

    public EnhancedObjectBasedBottomSheet(Activity activity, List<T> items) {
        this.activity = activity;
        this.items = items;
    }

    public abstract void bindData(TextView textView, T item);

    public void show(View container) {
        final ViewGroup sheet = (ViewGroup) container;
        // Clearing first lets show run again without stacking rows from an earlier call.
        sheet.removeAllViews();
        for (final T item : items) {
            TextView row = new TextView(activity);
            row.setPadding(32, 32, 32, 32);
            row.setTextSize(16);
            bindData(row, item);
            row.setOnClickListener(v -> {
                sheet.setVisibility(View.GONE);
                // The listener is read at tap time, so one set after show still gets the item;
                // with none set, the tap only hides the sheet.
                if (onItemClickListener != null) onItemClickListener.onItemClick(item);
            });
            sheet.addView(row);
        }
        sheet.setVisibility(View.VISIBLE);
    }

    public void addOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T item);
    }
}
