/*
 * Binds the fragment_add_user layout, a LinearLayout root with a CallToActionButton and a
 * TextView, to final fields. Both inflate overloads finish in bind, which returns the binding only
 * when add_profile_button and description are both found.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.welnemex.widget.CallToActionButton;
import com.welnemex.grip.R;

public final class FragmentAddUserBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CallToActionButton addProfileButton;

  @NonNull
  public final TextView description;

  private FragmentAddUserBinding(@NonNull LinearLayout rootView,
      @NonNull CallToActionButton addProfileButton, @NonNull TextView description) {
    this.rootView = rootView;
    this.addProfileButton = addProfileButton;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root instead of parent; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_add_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddUserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // add_profile_button is checked first, so if both views are missing the message names
      // add_profile_button.
      id = R.id.add_profile_button;
      CallToActionButton addProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (addProfileButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      return new FragmentAddUserBinding((LinearLayout) rootView, addProfileButton, description);
    }
    // id is the last one set before the break, for example description when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
