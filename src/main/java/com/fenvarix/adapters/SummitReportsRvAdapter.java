/*
 * Lists report items, each row showing a title, a yearly figure and a monthly figure taken from
 * one SRDataItem. The list is held by reference and read by position at bind time. A tap passes
 * the whole item for that row to an optional listener.
 */
package com.fenvarix.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvarix.R;
import com.fenvarix.pojos.SRDataItem;

import java.util.ArrayList;

public class SummitReportsRvAdapter extends RecyclerView.Adapter<SummitReportsRvAdapter.MyViewHolder> {
    private final ArrayList<SRDataItem> srDataItems;
    private final Context context;

    private OnItemClickListener onItemClickListener;

    public SummitReportsRvAdapter(Context context, ArrayList<SRDataItem> list) {
        this.context = context;
        this.srDataItems = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sr_rv_list_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        SRDataItem item = srDataItems.get(position);
        holder.tvTitle.setText(item.getTitle());
        holder.tvYearData.setText(item.getYearData());
        holder.tvMonthData.setText(item.getMonthData());
        // A new listener is set on every bind, replacing the one from the row's previous use and
        // capturing this bind's position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no listener is set, taps do nothing.
                if(onItemClickListener!=null)
                    onItemClickListener.onItemClick(srDataItems.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return srDataItems.size();
    }

    public interface OnItemClickListener {
        void onItemClick(SRDataItem item);
    }

    /**
     * Finds the three text views once per inflated row so binding only sets their text.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public TextView tvYearData;
        public TextView tvMonthData;

        public MyViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvYearData = view.findViewById(R.id.tv_year_data);
            tvMonthData = view.findViewById(R.id.tv_month_data);
        }
    }
}
