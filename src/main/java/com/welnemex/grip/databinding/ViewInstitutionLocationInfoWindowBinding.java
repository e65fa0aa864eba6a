/*
 * Gives typed fields for an ImageView and four TextViews of the institution location info window
 * layout, on a LinearLayout root. Either inflate overload inflates the layout and calls bind. bind
 * looks up the image first and the description last, and any gap ends in an exception naming that
 * view, not a binding with a null field.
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
 * Binds view_institution_location_info_window. The inside of a map marker's info window.
 */
public final class ViewInstitutionLocationInfoWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView description;

  private ViewInstitutionLocationInfoWindowBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull TextView name, @NonNull TextView address, @NonNull TextView phone, @NonNull TextView description) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.address = address;
    this.phone = phone;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInstitutionLocationInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInstitutionLocationInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root for bind instead of parent; a
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_institution_location_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInstitutionLocationInfoWindowBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup: with image and name present but address absent, the break
    // leaves id as R.id.address, and phone and description are skipped.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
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

      // All five children exist here; the root cast still throws ClassCastException if the top
      // element is not a LinearLayout.
      return new ViewInstitutionLocationInfoWindowBinding((LinearLayout) rootView, image, name, address, phone, description);
    }
    // getResourceName turns the stored ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
