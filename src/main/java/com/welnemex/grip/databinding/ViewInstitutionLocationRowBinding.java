/*
 * Maps one location row layout to typed fields: an icon, plus title, address, phone, description
 * and distance texts, all under a LinearLayout root. inflate builds the layout, then bind finds
 * each child in turn and creates the binding only if none is missing. Callers can therefore set
 * all six views without null checks.
 */
package com.welnemex.grip.databinding;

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

import com.welnemex.grip.R;

/**
 * Binds view_institution_location_row. One row of the locations list.
 */
public final class ViewInstitutionLocationRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView distance;

  private ViewInstitutionLocationRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView title, @NonNull TextView address, @NonNull TextView phone, @NonNull TextView description, @NonNull TextView distance) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.address = address;
    this.phone = phone;
    this.description = description;
    this.distance = distance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInstitutionLocationRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInstitutionLocationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate keeps the returned view as the row root for bind; attachment
    // then happens by hand, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_institution_location_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInstitutionLocationRowBinding bind(@NonNull View rootView) {
    int id;
    // Each ID goes into id before its search, so the first failure leaves id on that view: if only
    // distance is absent, all five earlier lookups run and the message names distance.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The result is cast to TextView; a distance view of another class throws ClassCastException
      // and does not reach the break.
      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the row's top element is a LinearLayout.
      return new ViewInstitutionLocationRowBinding((LinearLayout) rootView, icon, title, address, phone, description, distance);
    }
    // Reached only by a break; the text carries the missing ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
