/*
 * Binds a card menu header whose views are inflated directly into a required parent, which then
 * serves as the binding's root. The container, title, subtitle and title icon are each found by ID
 * in turn. The first one that is absent makes bind throw a NullPointerException naming that ID.
 * rootView is kept as a plain View and never cast, so any parent type is accepted.
 */
package com.welnemex.android.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.welnemex.widget.ThemableImageView;
import com.welnemex.android.dashboard.R;

public final class ViewDashboardCardMenuHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ThemableImageView titleIcon;

  private ViewDashboardCardMenuHeaderBinding(@NonNull View rootView,
      @NonNull ConstraintLayout container, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull ThemableImageView titleIcon) {
    this.rootView = rootView;
    this.container = container;
    this.subtitle = subtitle;
    this.title = title;
    this.titleIcon = titleIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDashboardCardMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null parent at run time, so it is checked here and
    // rejected with "parent" as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views go straight into parent; the result of inflate is not needed because the
    // parent is bound next.
    inflater.inflate(R.layout.view_dashboard_card_menu_header, parent);
    // The parent becomes the root, so getRoot returns the caller's container.
    return bind(parent);
  }

  @NonNull
  public static ViewDashboardCardMenuHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id beforehand, so breaking out leaves the missing ID in place for the error
    // below.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_icon;
      ThemableImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      // No cast is made, so this succeeds for any root that holds all four children.
      return new ViewDashboardCardMenuHeaderBinding(rootView, container, subtitle, title, titleIcon);
    }
    // Converts the failing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
