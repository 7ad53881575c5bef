/*
 * Lists the monthly entries of one report item, each row a label with a text value, optionally
 * colored against a goal. The constructor copies the item's two month maps into entry lists so
 * rows can be read by position: the string map gives the displayed text, and the number map, when
 * a goal exists, gives the value compared with it. The row count follows the string map, so both
 * maps must hold the same months in the same order for a position to match. A tap forwards the
 * displayed entry only when a listener is set and the item reports its months as clickable.
 */
package com.fenvarix.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvarix.R;
import com.fenvarix.pojos.SRDataItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class SummitReportsListRvAdapter extends RecyclerView.Adapter<SummitReportsListRvAdapter.MyViewHolder> {
    /**
     * Copied from the map's entry set at construction, so months added to the map later do not
     * appear as rows.
     */
    private final ArrayList<Map.Entry<String, String>> entryArrayList;
    /**
     * Read by the same position as entryArrayList, and only when the item has a goal.
     */
    private final ArrayList<Map.Entry<String, Double>> monthDataDoubleArrayList;
    private final SRDataItem srDataItem;
    private final Context context;

    private OnItemClickListener onItemClickListener;

    public SummitReportsListRvAdapter(Context context, SRDataItem srDataItem) {
        this.context = context;
        this.srDataItem = srDataItem;
        LinkedHashMap<String, String> monthDataStringHm = this.srDataItem.getMonthDataStringHm();
        Set<Map.Entry<String, String>> entrySet = monthDataStringHm.entrySet();
        this.entryArrayList = new ArrayList<>(entrySet);
        monthDataDoubleArrayList = new ArrayList<>(srDataItem.getMonthDataHm().entrySet());
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sr_list_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Default text color when no goal is set; in that case this bind does not set the
        // background.
        int textColor = context.getResources().getColor(R.color.inverse_color);
        if (srDataItem.getGoal() != null) {
            Map.Entry<String, Double> stringDoubleEntry = monthDataDoubleArrayList.get(position);
            Double value = stringDoubleEntry.getValue();
            int bgColor;
            // For example, with a goal of 100, a month value of 120 takes the first branch, 80
            // takes the second and exactly 100 takes the third.
            Double goal = Double.valueOf(srDataItem.getGoal());
            // The Double value is unboxed for the comparison, so a null in the number map throws
            // NullPointerException here.
            if (value > goal) {
                bgColor = context.getResources().getColor(R.color._deffff);
                textColor = context.getResources().getColor(R.color._007f25);
            } else if (value < goal) {
                bgColor = context.getResources().getColor(R.color._ffb6c1);
                textColor = context.getResources().getColor(R.color.black);
            } else {
                bgColor = context.getResources().getColor(R.color._f0e597);
                textColor = context.getResources().getColor(R.color.black);
            }
            holder.llSrItem.setBackgroundColor(bgColor);
        }

        // Declared final so the click listener below can capture it and pass this exact entry to
        // the listener.
        final Map.Entry<String, String> entry = entryArrayList.get(position);
        holder.tvLevelItemName.setText(entry.getKey());
        holder.tvLevelItemName.setTextColor(textColor);
        holder.tvLevelItemValue.setText(entry.getValue());
        holder.tvLevelItemValue.setTextColor(textColor);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both conditions are checked when the tap happens, not at bind time, so a
                // listener set after binding still receives taps.
                if (onItemClickListener != null && srDataItem.isMonthItemClickable()) {
                    onItemClickListener.onItemClick(entry);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count comes only from the string map, so the number map must have at least this many
        // entries whenever a goal is set.
        return entryArrayList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(Map.Entry<String, String> item);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout llSrItem;
        public TextView tvLevelItemName;
        public TextView tvLevelItemValue;

        public MyViewHolder(View view) {
            super(view);
            llSrItem = view.findViewById(R.id.ll_sr_item);
            tvLevelItemName = view.findViewById(R.id.tv_level_item_name);
            tvLevelItemValue = view.findViewById(R.id.tv_level_item_value);
        }
    }
}
