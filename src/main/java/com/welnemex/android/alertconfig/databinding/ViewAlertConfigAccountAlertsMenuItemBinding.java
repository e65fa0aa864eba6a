/*
 * Binds the view_alert_config_account_alerts_menu_item layout, a ConstraintLayout holding a
 * description TextView, a ThemableImageView and a title TextView. The inflate overloads build the
 * view tree and pass its root to bind. Bind looks up the three children in order and throws a
 * NullPointerException naming the first one that is absent. The root is held twice, as the private
 * field returned by getRoot and as the public accountRow field, so both refer to one view.
 */
package com.welnemex.android.alertconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.alertconfig.R;
import com.welnemex.android.common.ui.welnemex.widget.ThemableImageView;

public final class ViewAlertConfigAccountAlertsMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Anything set through this field, such as a click listener or padding, applies to the whole
   * item because it is the same view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout accountRow;

  @NonNull
  public final TextView description;

  @NonNull
  public final ThemableImageView icon;

  @NonNull
  public final TextView title;

  private ViewAlertConfigAccountAlertsMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout accountRow, @NonNull TextView description,
      @NonNull ThemableImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.accountRow = accountRow;
    this.description = description;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAlertConfigAccountAlertsMenuItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAlertConfigAccountAlertsMenuItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_alert_config_account_alerts_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAlertConfigAccountAlertsMenuItemBinding bind(@NonNull View rootView) {
    // The root view itself is the account row.
    ConstraintLayout accountRow = (ConstraintLayout) rootView;

    // Because accountRow comes from the root itself, it gets no lookup and no missing-id check. If
    // the root is not a ConstraintLayout, the earlier cast throws ClassCastException before any
    // child is searched.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ThemableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast again here, so one instance fills both the root and accountRow.
      return new ViewAlertConfigAccountAlertsMenuItemBinding((ConstraintLayout) rootView, accountRow,
          description, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
