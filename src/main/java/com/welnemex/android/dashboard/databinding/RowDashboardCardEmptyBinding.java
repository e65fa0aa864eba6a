/*
 * Wraps row_dashboard_card_empty, exposing its icon and text as typed fields. bind finds the icon,
 * then the text, and throws naming the first that is missing; both inflate overloads end in bind.
 */
package com.welnemex.android.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welnemex.android.dashboard.R;

/**
 * Holds the views of row_dashboard_card_empty.
 */
public final class RowDashboardCardEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView emptyText;

  private RowDashboardCardEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyIcon, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDashboardCardEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDashboardCardEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; addView runs only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.row_dashboard_card_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDashboardCardEmptyBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the throw can name the view whose lookup failed.
    int id;
    missingId: {
      id = R.id.empty_icon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // Both views were found; the root is cast to LinearLayout, which fails if the layout's root
      // is another type.
      return new RowDashboardCardEmptyBinding((LinearLayout) rootView, emptyIcon, emptyText);
    }
    // getResourceName gives a readable name in the form package:id/empty_text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
