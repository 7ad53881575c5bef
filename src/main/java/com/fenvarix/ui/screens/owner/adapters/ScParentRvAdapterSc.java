package com.fenvarix.ui.screens.owner.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybetor.pojos.Leader;
import com.cybetor.ui.managers.UserManager;
import com.fenvarix.R;
import com.fenvarix.pojos.Metric;
import com.fenvarix.pojos.ScoreCardVo;
import com.fenvarix.ui.customviews.LeaderView;
import com.fenvarix.ui.screens.owner.dashboard.DashboardGraphActivity;

import java.util.ArrayList;

/**
 * One card per score card: its big metrics (type 801) in a row, its small ones (802) below, then
 * its leaders. A tap on a metric opens that metric's graph for the card's location.
 */
public class ScParentRvAdapterSc extends RecyclerView.Adapter<ScParentRvAdapterSc.MyViewHolder> {

    private final Context context;
    private final ArrayList<ScoreCardVo> scoreCards;

    public ScParentRvAdapterSc(Context context, ArrayList<ScoreCardVo> scoreCards) {
        this.context = context;
        this.scoreCards = scoreCards;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.sc_parent_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final ScoreCardVo scoreCard = scoreCards.get(position);
        holder.tvCardTitle.setText(scoreCard.getTitle());
        holder.llBigMetrics.removeAllViews();
        holder.llSmallMetrics.removeAllViews();
        holder.llLeaders.removeAllViews();
        // The company card has no location of its own: its graphs are for the signed-in salon.
        final String salonId = scoreCard.getLocationId() != null ? scoreCard.getLocationId() : UserManager.getMySalon().getSalonId();
        for (final Metric metric : scoreCard.getMetrics()) {
            LinearLayout parent = metric.getType() == 801 ? holder.llBigMetrics : holder.llSmallMetrics;
            View item = LayoutInflater.from(context).inflate(R.layout.sc_metric_item, parent, false);
            ((ImageView) item.findViewById(R.id.iv_metric)).setImageResource(metric.getIconRes());
            ((TextView) item.findViewById(R.id.tv_metric_value)).setText(metric.getValue());
            ((TextView) item.findViewById(R.id.tv_metric_title)).setText(metric.getTitle());
            item.setOnClickListener(v -> DashboardGraphActivity.navigate(context, salonId, metric.getKey(), metric.getTitle(), true));
            if (parent == holder.llBigMetrics) {
                // The big metrics share their row: one column each, the icon over the value and title.
                ((LinearLayout) item).setOrientation(LinearLayout.VERTICAL);
                ((LinearLayout) item).setGravity(Gravity.CENTER_HORIZONTAL);
                // Without the side padding, which only spaces the value from the icon and title in a row.
                item.findViewById(R.id.tv_metric_value).setPadding(0, 0, 0, 0);
                parent.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            } else {
                parent.addView(item);
            }
        }
        for (Leader leader : scoreCard.getLeaders()) {
            LeaderView leaderView = new LeaderView(context, null);
            leaderView.setLeader(leader);
            holder.llLeaders.addView(leaderView);
        }
    }

    @Override
    public int getItemCount() {
        return scoreCards.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView tvCardTitle;
        final LinearLayout llBigMetrics, llSmallMetrics, llLeaders;

        MyViewHolder(View view) {
            super(view);
            tvCardTitle = view.findViewById(R.id.tv_card_title);
            llBigMetrics = view.findViewById(R.id.ll_big_metrics);
            llSmallMetrics = view.findViewById(R.id.ll_small_metrics);
            llLeaders = view.findViewById(R.id.ll_leaders);
        }
    }
}
