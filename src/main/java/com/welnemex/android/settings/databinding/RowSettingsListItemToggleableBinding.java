/*
 * Wraps the inflated toggleable settings list row and exposes its container, icon, name text and
 * switch as typed fields. Inflation goes through bind, which looks up three children by ID and
 * builds the binding only when all are present, throwing otherwise. The row container is not
 * looked up: it is the root view itself, so checkableRowElement and getRoot return the same
 * object.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.welnemex.widget.ThemableImageView;
import com.welnemex.android.settings.R;

public final class RowSettingsListItemToggleableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout checkableRowElement;

  @NonNull
  public final ThemableImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final SwitchCompat switchButton;

  private RowSettingsListItemToggleableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout checkableRowElement, @NonNull ThemableImageView icon,
      @NonNull TextView name, @NonNull SwitchCompat switchButton) {
    this.rootView = rootView;
    this.checkableRowElement = checkableRowElement;
    this.icon = icon;
    this.name = name;
    this.switchButton = switchButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSettingsListItemToggleableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSettingsListItemToggleableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the row and not the parent; the parent
    // only supplies layout params, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.row_settings_list_item_toggleable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSettingsListItemToggleableBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // No lookup and no null check here: the root is reused as checkableRowElement, so this field
      // can never be missing, and a root that is not a ConstraintLayout fails with
      // ClassCastException before any child is searched.
      ConstraintLayout checkableRowElement = (ConstraintLayout) rootView;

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

      id = R.id.switchButton;
      SwitchCompat switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as checkableRowElement.
      return new RowSettingsListItemToggleableBinding((ConstraintLayout) rootView,
          checkableRowElement, icon, name, switchButton);
    }
    // Reached only through a break, so id names the child that came back null, e.g. the switch
    // when the icon and name were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
