/*
 * Wraps the inflated settings list item row, whose LinearLayout root holds a caption, a checkable
 * container, an inner container, a divider, an icon and a name. bind searches for all six children
 * by ID and builds the binding only if each is found; otherwise it throws with the first missing
 * ID. Here the checkable element is a child found by lookup, unlike the toggleable and profile
 * rows, so it is a different view from getRoot.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.welnemex.widget.CheckableConstraintLayout;
import com.welnemex.android.common.ui.welnemex.widget.ThemableImageView;
import com.welnemex.android.settings.R;

public final class SettingsListItemRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final CheckableConstraintLayout checkableRowElement;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final ThemableImageView icon;

  @NonNull
  public final TextView name;

  private SettingsListItemRowBinding(@NonNull LinearLayout rootView, @NonNull TextView caption,
      @NonNull CheckableConstraintLayout checkableRowElement, @NonNull LinearLayout container,
      @NonNull View divider, @NonNull ThemableImageView icon, @NonNull TextView name) {
    this.rootView = rootView;
    this.caption = caption;
    this.checkableRowElement = checkableRowElement;
    this.container = container;
    this.divider = divider;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsListItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsListItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only provides layout params; the root is added by addView
    // below, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.settings_list_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsListItemRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Lookups run in a fixed order, so when several children are missing only the first in this
    // order is reported, e.g. a layout lacking both divider and name reports divider.
    missingId: {
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // The checkable part sits below the LinearLayout root, so it has its own ID and can be
      // missing like any other child.
      id = R.id.checkable_row_element;
      CheckableConstraintLayout checkableRowElement = ViewBindings.findChildViewById(rootView, id);
      if (checkableRowElement == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      ThemableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups succeed, so a layout missing a
      // child reports that child even if its root is of another class.
      return new SettingsListItemRowBinding((LinearLayout) rootView, caption, checkableRowElement,
          container, divider, icon, name);
    }
    // Throws NullPointerException with the resource name, so a layout without one of these IDs
    // fails as soon as it is bound, not later when a field is used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
