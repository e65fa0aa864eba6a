/*
 * A spinner adapter that inflates its closed and drop-down rows from optional layout resources,
 * falling back to the spinner_item and spinner_dropdown layouts. Each row's android.R.id.text1
 * TextView is filled by the abstract populateText for the item at that position. Subclasses also
 * supply accessibility text per position.
 */
package com.welnemex.android.common.ui.welnemex.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnemex.android.common.ui.welnemex.R;

import java.util.List;

public abstract class FloatingLabelSpinnerAdapter<T> extends BaseArrayAdapter<T> {
    /**
     * Used as the sentinel for a layout that was not given; either field keeps it when its
     * constructor argument is left out.
     */
    private static final int INVALID_SPINNER_LAYOUT_RES = -1;

    private int mSpinnerLayoutRes = INVALID_SPINNER_LAYOUT_RES;
    private int mSpinnerDropdownRes = INVALID_SPINNER_LAYOUT_RES;
    private LayoutInflater mInflater;

    public FloatingLabelSpinnerAdapter(Context context, List<T> list) {
        super(context, 0, list);
        mInflater = LayoutInflater.from(context);
    }

    public FloatingLabelSpinnerAdapter(Context context, List<T> list, int spinnerLayoutRes) {
        super(context, 0, list);
        mInflater = LayoutInflater.from(context);
        mSpinnerLayoutRes = spinnerLayoutRes;
    }

    public FloatingLabelSpinnerAdapter(Context context, List<T> list, int spinnerLayoutRes, int spinnerDropdownRes) {
        super(context, 0, list);
        mInflater = LayoutInflater.from(context);
        mSpinnerLayoutRes = spinnerLayoutRes;
        mSpinnerDropdownRes = spinnerDropdownRes;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view;
        // Each call inflates a new view; convertView is not reused.
        if (isSpinnerDropdownResValid()) {
            view = mInflater.inflate(mSpinnerDropdownRes, parent, false);
        } else{
            view = mInflater.inflate(R.layout.spinner_dropdown, parent, false);
        }
        // A custom drop-down layout without text1 gives null here, and the error is raised inside
        // populateText.
        TextView textView = view.findViewById(android.R.id.text1);

        T item = getItem(position);
        populateText(item, textView);

        return view;
    }

    private boolean isSpinnerLayoutResValid() {
        return mSpinnerLayoutRes != INVALID_SPINNER_LAYOUT_RES;
    }

    private boolean isSpinnerDropdownResValid() {
        return mSpinnerDropdownRes != INVALID_SPINNER_LAYOUT_RES;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (isSpinnerLayoutResValid()) {
            view = mInflater.inflate(mSpinnerLayoutRes, parent, false);
        } else{
            view = mInflater.inflate(R.layout.spinner_item, parent, false);
        }

        // Any NullPointerException in this block, including one thrown by populateText, is
        // rethrown as IllegalArgumentException with the text1 message.
        try {
            TextView textView = view.findViewById(android.R.id.text1);

            T item = getItem(position);
            populateText(item, textView);

        } catch (NullPointerException e) {
            throw new IllegalArgumentException("Provided TextView layout resource must have id=android.R.id.text1");
        }

        return view;
    }

    /**
     * It must write the item's display text into the given TextView; it is called for both closed
     * and drop-down rows.
     */
    public abstract void populateText(T item, TextView textView);
    public abstract String getAccessibilityText(int position);
}
