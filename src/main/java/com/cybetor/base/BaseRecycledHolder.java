/*
 * Row holder that keeps its item view's context, so subclasses can resolve resources such as
 * colors through getColor without being passed a context.
 */
package com.cybetor.base;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseRecycledHolder extends RecyclerView.ViewHolder {

    protected final Context context;

    public BaseRecycledHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
    }

    protected int getColor(int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
