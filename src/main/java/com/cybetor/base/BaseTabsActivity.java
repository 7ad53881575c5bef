/*
 * Base activity that wires a toolbar, a TabLayout and a ViewPager from ids in its content view,
 * then pages a fixed list of fragment and title pairs. Order matters: setToolBarTabLayout runs
 * after setContentView and before setAdapter, showBackArrow or setOffscreenPageLimit, because
 * those use the fields and the action bar it sets. TabsAdapter is shared with BaseTabsFragment and
 * reports each selected page to onTabChanged.
 */
package com.cybetor.base;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import java.util.List;

/**
 * An activity with its own toolbar and one ViewPager page per tab.
 */
public abstract class BaseTabsActivity extends AppCompatActivity {

    protected TabsAdapter adapter;
    protected ViewPager viewPager;
    private TabLayout tabLayout;

    protected void setToolBarTabLayout(int toolbarId, int tabLayoutId, int viewPagerId) {
        // Makes the toolbar the support action bar, which showBackArrow relies on.
        setSupportActionBar(findViewById(toolbarId));
        tabLayout = findViewById(tabLayoutId);
        viewPager = findViewById(viewPagerId);
    }

    protected void setOffscreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
    }

    protected void showBackArrow() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow closes this activity rather than navigating to a declared parent.
        finish();
        return true;
    }

    protected void setAdapter(List<TabHolder> tabs) {
        // The method reference keeps any subclass override of onTabChanged in effect.
        adapter = new TabsAdapter(getSupportFragmentManager(), tabs, tabLayout, viewPager, this::onTabChanged);
    }

    protected Fragment getFragment(int position) {
        // Returns the instance held in the tab list at that index; an index outside the list
        // throws.
        return adapter.getItem(position);
    }

    protected Fragment getCurrentFragment() {
        return getFragment(viewPager.getCurrentItem());
    }

    /**
     * Hook that receives the index of the newly selected page; it does nothing here.
     */
    protected void onTabChanged(int position) {
    }

    /**
     * Pairs a page fragment with the title its tab shows.
     */
    public static class TabHolder {
        final Fragment fragment;
        final String title;

        public TabHolder(Fragment fragment, String title) {
            this.fragment = fragment;
            this.title = title;
        }
    }

    /**
     * Pages the fragments it was given, so getItem(i) is the tab's own instance, and reports each
     * tab selected.
     */
    public static class TabsAdapter extends FragmentPagerAdapter {
        private final List<TabHolder> tabs;

        public TabsAdapter(FragmentManager fm, List<TabHolder> tabs, TabLayout tabLayout, ViewPager viewPager, final OnTabChanged onTabChanged) {
            super(fm);
            this.tabs = tabs;
            // The adapter is set on the pager before setupWithViewPager, so the TabLayout builds
            // one tab per page, titled by getPageTitle.
            viewPager.setAdapter(this);
            tabLayout.setupWithViewPager(viewPager);
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    onTabChanged.onTabChanged(position);
                }
            });
        }

        @Override
        public Fragment getItem(int position) {
            return tabs.get(position).fragment;
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).title;
        }
    }

    public interface OnTabChanged {
        void onTabChanged(int position);
    }
}
