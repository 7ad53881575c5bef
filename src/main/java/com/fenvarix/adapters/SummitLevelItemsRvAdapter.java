/*
 * Shows name and value pairs, one per row, and reports a tapped row's item to an optional
 * listener. SummitLevelsRvAdapter builds one of these for each level card, passing the eight
 * metrics it assembles, so each instance here is the inner list of a single card.
 */
package com.fenvarix.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvarix.R;
import com.fenvarix.pojos.LevelItem;

import java.util.List;

public class SummitLevelItemsRvAdapter extends RecyclerView.Adapter<SummitLevelItemsRvAdapter.MyViewHolder> {
    private final List<LevelItem> levelItems;
    private final Context context;

    private OnItemClickListener onItemClickListener;

    public SummitLevelItemsRvAdapter(Context context, List<LevelItem> list) {
        this.context = context;
        this.levelItems = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sl_level_item_list_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final LevelItem item = levelItems.get(position);
        holder.tvLevelItemName.setText(item.getName());
        holder.tvLevelItemValue.setText(item.getValue());
        // A new listener is set on every bind, replacing the one left from the row's previous use;
        // it captures the position passed to this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no listener has been set, taps are ignored.
                if(onItemClickListener!=null)
                    onItemClickListener.onItemClick(levelItems.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return levelItems.size();
    }

    public interface OnItemClickListener {
        void onItemClick(LevelItem item);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Public so the adapter can set text directly; both are looked up once per inflated row.
         */
        public TextView tvLevelItemName;
        public TextView tvLevelItemValue;

        public MyViewHolder(View view) {
            super(view);
            tvLevelItemName = view.findViewById(R.id.tv_level_item_name);
            tvLevelItemValue = view.findViewById(R.id.tv_level_item_value);
        }
    }
}
