/*
 * Lists one staff member's sales, one row per sale showing client, description, date, price and
 * quantity. Each line's text comes from a formatting string resource that takes the value as its
 * argument, so labels and wording live in resources rather than in this class. The sales list is
 * held by reference and read by position at bind time.
 */
package com.fenvarix.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvarix.R;
import com.fenvarix.pojos.StaffServiceSale;

import java.util.List;
import java.util.Map;

public class StaffServiceOrRetailSalesRvAdapter extends RecyclerView.Adapter<StaffServiceOrRetailSalesRvAdapter.MyViewHolder> {
    private final List<StaffServiceSale> staffServiceSaleList;
    private final Context context;

    private OnItemClickListener onItemClickListener;

    public StaffServiceOrRetailSalesRvAdapter(Context context, List<StaffServiceSale> list) {
        this.context = context;
        this.staffServiceSaleList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.staff_sors_list_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        StaffServiceSale item = staffServiceSaleList.get(position);
        // getString with arguments fills the resource's format specifiers as String.format does,
        // so each of these resources must contain a specifier that accepts the value passed.
        holder.tvName.setText(context.getString(R.string.client_name_col, item.getClientName()));
        holder.tvDescription.setText(context.getString(R.string.description_col, item.getDescription()));
        holder.tvServiceDate.setText(context.getString(R.string.service_date_col, item.getServiceDate()));
        // The currency symbol resource is prefixed to the price first, and the joined string is
        // the single argument to the price format; a price of 25 yields the symbol followed by 25
        // inside that format.
        holder.tvPrice.setText(context.getString(R.string.price_col, context.getString(R.string._$)+item.getPrice()));
        // Quantity is turned into a String before formatting, so the quantity resource must use a
        // string specifier; a numeric specifier such as %d would throw
        // IllegalFormatConversionException on this argument.
        holder.tvQty.setText(context.getString(R.string.quantity_col, String.valueOf(item.getQuantity())));
    }

    @Override
    public int getItemCount() {
        return staffServiceSaleList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(Map.Entry<String, String> item);
    }

    /**
     * Holds the five text views, found once per inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvName, tvPrice;
        private final TextView tvDescription;
        private final TextView tvServiceDate;
        private final TextView tvQty;

        public MyViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvDescription = view.findViewById(R.id.tv_description);
            tvServiceDate = view.findViewById(R.id.tv_service_date);
            tvPrice = view.findViewById(R.id.tv_price);
            tvQty = view.findViewById(R.id.tv_qty);
        }
    }
}
