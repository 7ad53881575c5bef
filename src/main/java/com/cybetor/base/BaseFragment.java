/*
 * Base for fragments that inflate a layout chosen by the subclass and read or change the host's
 * title and action-bar subtitle. onAttach stores the host in activity and onCreateView stores the
 * inflated root in view, so both fields are null until those callbacks have run, and the helpers
 * must not be used before then. The bind helpers look up children under any root they are given,
 * usually view.
 */
package com.cybetor.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A screen section: inflates onCreateViewId() and works on the host activity's action bar.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    protected Activity activity;
    protected View view;

    protected abstract int onCreateViewId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the fragment is hosted by an Activity, and the subtitle helpers further
        // need an AppCompatActivity.
        activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment manager, while container still
        // supplies the layout params.
        view = inflater.inflate(onCreateViewId(), container, false);
        return view;
    }

    /**
     * Empty so the fragment can be set as a click listener; subclasses override it to handle
     * clicks.
     */
    @Override
    public void onClick(View v) {
    }

    protected void setTitle(int titleRes) {
        activity.setTitle(titleRes);
    }

    protected void setSubTitle(String subTitle) {
        getActionBar().setSubtitle(subTitle);
    }

    protected String getSubTitle() {
        CharSequence subTitle = getActionBar().getSubtitle();
        // A missing subtitle comes back as "", so callers can compare the result without a null
        // check.
        return subTitle == null ? "" : subTitle.toString();
    }

    private ActionBar getActionBar() {
        // The host must be an AppCompatActivity with a support action bar set; otherwise the cast
        // fails or the result is null.
        return ((AppCompatActivity) activity).getSupportActionBar();
    }

    protected View bindView(View root, int id) {
        return root.findViewById(id);
    }

    protected LinearLayout bindLinear(View root, int id) {
        // findViewById is generic, so the found view is cast to LinearLayout, and an id that
        // belongs to another view type fails with ClassCastException.
        return root.findViewById(id);
    }

    protected TextView bindText(View root, int id) {
        return root.findViewById(id);
    }
}
