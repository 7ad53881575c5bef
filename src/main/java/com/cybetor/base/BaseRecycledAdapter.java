/*
 * Base RecyclerView adapter that keeps a list of items and hands each item, with its position and
 * typed holder, to onBindHolder. Subclasses create the holders, usually with inflate, and setData
 * replaces the list and redraws every row.
 */
package com.cybetor.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecycledAdapter<T, H extends BaseRecycledHolder> extends RecyclerView.Adapter<BaseRecycledHolder> {

    /**
     * Starts empty, so getItemCount is 0 before setData is called.
     */
    private List<T> data = new ArrayList<>();

    protected abstract void onBindHolder(H holder, T data, int position);

    public void setData(List<T> data) {
        // Keeps the caller's list, not a copy; null must not be passed, since getItemCount reads
        // its size.
        this.data = data;
        notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseRecycledHolder holder, int position) {
        // Unchecked cast: the subclass's onCreateViewHolder must return instances of H.
        onBindHolder((H) holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    protected View inflate(int layoutRes, ViewGroup parent) {
        // parent supplies the context and layout params; RecyclerView attaches the row itself,
        // hence false.
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }
}
