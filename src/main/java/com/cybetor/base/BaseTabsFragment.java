/*
 * Fragment counterpart of BaseTabsActivity: the same TabsAdapter pages child fragments inside this
 * fragment's own layout. setTabLayout searches the view field, so it must run after onCreateView
 * and before the other helpers that use tabLayout or viewPager.
 */
package com.cybetor.base;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.cybetor.network.RequestManager;

import java.util.List;

/**
 * A section with tabs over a ViewPager of child fragments. The host calls reload() to refresh the
 * tab in view.
 */
public abstract class BaseTabsFragment extends BaseFragment {

    protected ViewPager viewPager;
    private TabLayout tabLayout;
    private BaseTabsActivity.TabsAdapter adapter;

    protected void setTabLayout(int tabLayoutId, int viewPagerId) {
        tabLayout = view.findViewById(tabLayoutId);
        viewPager = view.findViewById(viewPagerId);
    }

    protected void makeTabScrollable() {
        // Lets tabs scroll sideways instead of being squeezed to fit the width.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    protected void setOffscreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
    }

    protected void setAdapter(List<BaseTabsActivity.TabHolder> tabs) {
        // Uses the child fragment manager, because the pages live inside this fragment rather than
        // directly in the activity.
        adapter = new BaseTabsActivity.TabsAdapter(getChildFragmentManager(), tabs, tabLayout, viewPager, this::onTabChanged);
    }

    protected Fragment getFragment(int position) {
        return adapter.getItem(position);
    }

    protected Fragment getCurrentFragment() {
        return getFragment(viewPager.getCurrentItem());
    }

    protected void onTabChanged(int position) {
    }

    public abstract void reload();

    /**
     * This form takes a RequestManager supplied by the caller.
     */
    public abstract void reload(RequestManager requestManager);
}
