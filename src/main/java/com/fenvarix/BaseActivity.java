/*
 * Base for screens that take their layout from getLayoutResource, show an up arrow that closes the
 * screen, keep the title they set, and can put a text button at the action bar's right end. A
 * subclass calls setRightSideElement, then uses getTextView to set that button's text and click;
 * before that call getTextView returns null.
 */
package com.fenvarix;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * A screen with the action bar's title and an optional text button at its right side.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * The right-side element that is a text button.
     */
    public static final int RIGHT_TEXT = 2;

    private String actionBarTitleText;
    private TextView rightTextView;

    protected abstract int getLayoutResource();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views from the subclass's layout are findable once super.onCreate returns.
        setContentView(getLayoutResource());
        // Needs a theme with an action bar; getSupportActionBar is null otherwise and this line
        // throws.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up just finishes, returning to whichever screen is below rather than a fixed parent.
        finish();
        return true;
    }

    public void setActionBarTitleText(String title) {
        actionBarTitleText = title;
        setTitle(title);
    }

    public String getActionBarTitleText() {
        return actionBarTitleText;
    }

    protected RecyclerView bindRecyclerView(int id) {
        return findViewById(id);
    }

    protected void setRightSideElement(int element) {
        ActionBar actionBar = getSupportActionBar();
        // Built from the action bar's themed context so the text takes the bar's colours.
        rightTextView = new TextView(actionBar.getThemedContext());
        // Padding is in pixels, not dp.
        rightTextView.setPadding(24, 0, 24, 0);
        // Any element other than RIGHT_TEXT leaves the view in the bar but hidden.
        rightTextView.setVisibility(element == RIGHT_TEXT ? View.VISIBLE : View.GONE);
        // Each call makes a new view, which replaces the previous custom view.
        actionBar.setCustomView(rightTextView, new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        actionBar.setDisplayShowCustomEnabled(true);
    }

    protected TextView getTextView() {
        return rightTextView;
    }
}
