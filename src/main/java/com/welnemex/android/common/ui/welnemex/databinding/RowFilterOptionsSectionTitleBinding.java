/*
 * Wraps an inflated section-title row in an object holding its LinearLayout root, the title text
 * and a select-all text view, each found by id. inflate builds the row and passes it to bind,
 * which checks select_all before title and fails on the first one that is missing.
 */
package com.welnemex.android.common.ui.welnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welnemex.android.common.ui.welnemex.R;

/**
 * Binds row_filter_options_section_title. Both child views are required, and bind() throws if either is absent.
 */
public final class RowFilterOptionsSectionTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView selectAll;

  @NonNull
  public final TextView title;

  private RowFilterOptionsSectionTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView selectAll, @NonNull TextView title) {
    this.rootView = rootView;
    this.selectAll = selectAll;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFilterOptionsSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFilterOptionsSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply layout params while
    // the returned view stays the row's root. When attachToParent is true the row is then added,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_filter_options_section_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFilterOptionsSectionTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.select_all;
      TextView selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws
      // ClassCastException here even when both children exist.
      return new RowFilterOptionsSectionTitleBinding((LinearLayout) rootView, selectAll, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
