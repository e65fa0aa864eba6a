/*
 * Shows each institution search result as one row of the platform's single-line text layout, with
 * the result's name as its only text.
 */
package com.welnemex.grip.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welnemex.android.common.ui.welnemex.widget.BaseArrayAdapter;
import com.welnemex.android.institution.model.InstitutionSearchResult;

import java.util.List;

/**
 * Rows of the institutions an institution search found, one name a row.
 */
public class InstitutionSearchAdapter extends BaseArrayAdapter<InstitutionSearchResult> {

    public InstitutionSearchAdapter(Context context, List<InstitutionSearchResult> institutions) {
        super(context, android.R.layout.simple_list_item_1, institutions);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // The cast relies on the root of the row layout given to the constructor being a TextView.
        // The name then replaces whatever text the superclass put on the row.
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setText(getItem(position).getName());
        return row;
    }
}
