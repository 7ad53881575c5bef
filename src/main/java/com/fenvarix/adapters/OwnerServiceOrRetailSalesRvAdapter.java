/*
 * Lists sales per employee, one row each with a photo, the employee's name and a sales figure with
 * a currency prefix. The list is kept by reference and read by position at bind time. Glide loads
 * each image into the row's ImageView asynchronously using the adapter's context, while the text
 * fields are set directly.
 */
package com.fenvarix.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenvarix.R;
import com.fenvarix.pojos.OwnerServiceSale;

import java.util.List;
import java.util.Map;

public class OwnerServiceOrRetailSalesRvAdapter extends RecyclerView.Adapter<OwnerServiceOrRetailSalesRvAdapter.MyViewHolder> {
    private final List<OwnerServiceSale> ownerServiceSaleList;
    private final Context context;

    private OnItemClickListener onItemClickListener;

    public OwnerServiceOrRetailSalesRvAdapter(Context context, List<OwnerServiceSale> list) {
        this.context = context;
        this.ownerServiceSaleList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.owner_sors_list_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        OwnerServiceSale item = ownerServiceSaleList.get(position);
        // Glide ties the load to the adapter's context; loading into an ImageView from a recycled
        // row replaces whatever request that view had before, so a slow earlier image does not
        // land in the wrong row.
        Glide.with(context).load(item.getImage()).into(holder.ivImage);
        holder.tvName.setText(item.getEmpName());
        // The currency symbol comes from a string resource and the sales value is appended
        // unchanged, so decimal places and separators are whatever getServiceSales returns.
        holder.tvPrice.setText(context.getString(R.string._$)+item.getServiceSales());

    }

    @Override
    public int getItemCount() {
        return ownerServiceSaleList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(Map.Entry<String, String> item);
    }

    /**
     * Finds the three views once per inflated row so binding only has to set content.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivImage;
        private final TextView tvName, tvPrice;

        public MyViewHolder(View view) {
            super(view);
            ivImage = view.findViewById(R.id.iv_image);
            tvName = view.findViewById(R.id.tv_name);
            tvPrice = view.findViewById(R.id.tv_price);
        }
    }
}
