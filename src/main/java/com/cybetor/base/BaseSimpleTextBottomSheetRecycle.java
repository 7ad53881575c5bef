package com.cybetor.base;

import android.app.Activity;

import com.fenvarix.ui.customviews.EnhancedObjectBasedBottomSheet;

import java.util.List;

/**
 * The earlier name of the bottom sheet of text rows; EnhancedObjectBasedBottomSheet does the work.
 */
public abstract class BaseSimpleTextBottomSheetRecycle<T> extends EnhancedObjectBasedBottomSheet<T> {

    public BaseSimpleTextBottomSheetRecycle(Activity activity, List<T> items) {
        super(activity, items);
    }
}
