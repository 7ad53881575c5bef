/*
 * Shows one card per level, with the level's name above a nested vertical list of eight fixed
 * metrics. On each bind it builds the metric list from the OSLDataItem getters and hands it to a
 * fresh SummitLevelItemsRvAdapter, which then draws the inner rows. Taps on a card go to an
 * optional listener along with that level's data item.
 */
package com.fenvarix.adapters;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvarix.R;
import com.fenvarix.pojos.LevelItem;
import com.fenvarix.pojos.OSLDataItem;

import java.util.ArrayList;
import java.util.List;

public class SummitLevelsRvAdapter extends RecyclerView.Adapter<SummitLevelsRvAdapter.MyViewHolder> {
    private final List<OSLDataItem> oslDataItems;
    private final Context context;

    private OnItemClickListener onItemClickListener;

    public SummitLevelsRvAdapter(Context context, List<OSLDataItem> list) {
        this.context = context;
        this.oslDataItems = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sl_rv_list_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        OSLDataItem item = oslDataItems.get(position);
        holder.tvLevelName.setText(item.getLevelName());
        // A new LinearLayoutManager is set on every bind, replacing any left from a recycled card;
        // the inner RecyclerView lays out nothing without one.
        holder.rvLevelItems.setLayoutManager(new LinearLayoutManager(context));
        // Each call below pairs a fixed label with the matching getter, so this order is the order
        // of rows inside the card: Referrals first, Commission eighth.
        List<LevelItem> levelItems = new ArrayList<>();
        levelItems.add(new LevelItem("Referrals", item.getReferrals()));
        levelItems.add(new LevelItem("Repeats", item.getRepeats()));
        levelItems.add(new LevelItem("Prebook", item.getPrebook()));
        levelItems.add(new LevelItem("Chemicals", item.getChemicals()));
        levelItems.add(new LevelItem("Additional", item.getAdditional()));
        levelItems.add(new LevelItem("Service Sales", item.getServiceSales()));
        levelItems.add(new LevelItem("Retail Guest", item.getRetailGuest()));
        levelItems.add(new LevelItem("Commission", item.getCommission()));
        // A fresh inner adapter on every bind makes a reused card show this level's metrics rather
        // than those of the level it showed before.
        holder.rvLevelItems.setAdapter(new SummitLevelItemsRvAdapter(context, levelItems));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored when no listener is set; the position is the one captured at
                // this bind.
                if (onItemClickListener!=null)
                    onItemClickListener.onItemClick(oslDataItems.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return oslDataItems.size();
    }

    public interface OnItemClickListener {
        void onItemClick(OSLDataItem item);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvLevelName;
        public RecyclerView rvLevelItems;

        public MyViewHolder(View view) {
            super(view);
            tvLevelName = view.findViewById(R.id.tv_level_name);
            rvLevelItems = view.findViewById(R.id.rv_level_items);
        }
    }
}
