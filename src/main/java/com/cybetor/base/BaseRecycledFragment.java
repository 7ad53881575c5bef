package com.cybetor.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/**
 * A section showing a list. The adapter is made only when data arrives, so flags a subclass sets
 * in onViewCreated reach newAdapter().
 */
public abstract class BaseRecycledFragment<T, A extends BaseRecycledAdapter<T, ?>> extends BaseFragment {

    protected RecyclerView recyclerView;
    protected A adapter;

    protected abstract int getRecyclerViewId();

    protected abstract A newAdapter();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(getRecyclerViewId());
    }

    protected void setEnableSwipe(boolean enable) {
        view.setEnabled(enable);
    }

    /**
     * Shows the items side by side, one full-width page each.
     */
    protected void setHorizontalAdapter(List<T> items) {
        if (adapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            new PagerSnapHelper().attachToRecyclerView(recyclerView);
            adapter = newAdapter();
            recyclerView.setAdapter(adapter);
        }
        adapter.setData(items);
    }

    /**
     * The page in view, or 0 before the list is loaded.
     */
    public int getCurrentChildPosition() {
        if (recyclerView == null || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return 0;
        }
        return Math.max(0, ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
    }
}
