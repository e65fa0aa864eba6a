/*
 * Binds the view_alert_config_account_alert_categories_item layout: a LinearLayout root holding
 * two TextViews and a ThemableIconImageView. It can inflate a fresh copy and optionally add it to
 * a parent, or wrap a view that already exists, and both paths end in bind. Bind looks up the
 * three children in a fixed order. It either builds the binding or throws a NullPointerException
 * naming the first missing id.
 */
package com.welnemex.android.alertconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.alertconfig.R;
import com.welnemex.android.common.ui.welnemex.widget.ThemableIconImageView;

public final class ViewAlertConfigAccountAlertCategoriesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activeAlertCount;

  @NonNull
  public final ThemableIconImageView categoryIcon;

  @NonNull
  public final TextView categoryName;

  private ViewAlertConfigAccountAlertCategoriesItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activeAlertCount, @NonNull ThemableIconImageView categoryIcon,
      @NonNull TextView categoryName) {
    this.rootView = rootView;
    this.activeAlertCount = activeAlertCount;
    this.categoryIcon = categoryIcon;
    this.categoryName = categoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAlertConfigAccountAlertCategoriesItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not turned into layout params; use the
    // three-argument overload when the view goes into a container such as a list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAlertConfigAccountAlertCategoriesItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind receives the item root rather than the parent; the optional
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.view_alert_config_account_alert_categories_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAlertConfigAccountAlertCategoriesItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks run active_alert_count, then category_icon, then category_name. If both the icon and
    // the name are absent, only category_icon is reported, because the first break ends the
    // search.
    missingId: {
      id = R.id.active_alert_count;
      TextView activeAlertCount = ViewBindings.findChildViewById(rootView, id);
      if (activeAlertCount == null) {
        break missingId;
      }

      id = R.id.category_icon;
      ThemableIconImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, since getRoot exposes it with that type and the cast
      // fails otherwise.
      return new ViewAlertConfigAccountAlertCategoriesItemBinding((LinearLayout) rootView,
          activeAlertCount, categoryIcon, categoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
