/*
 * Binds the edit-phone layout to typed fields for the phone-numbers container and the save footer
 * button. Callers inflate the layout or pass an existing root to bind. Either way bind confirms
 * both views exist and throws naming the first one it could not find.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welnemex.android.common.ui.welnemex.widget.BodyFooterButtonView;
import com.welnemex.android.settings.R;

public final class FragmentEditPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout phoneNumbers;

  @NonNull
  public final BodyFooterButtonView saveButton;

  private FragmentEditPhoneBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout phoneNumbers, @NonNull BodyFooterButtonView saveButton) {
    this.rootView = rootView;
    this.phoneNumbers = phoneNumbers;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that attaching stays under this method's control; when
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_edit_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditPhoneBinding bind(@NonNull View rootView) {
    // Tracks the current lookup; if phone_numbers is missing the message names it and save_button
    // is never searched.
    int id;
    missingId: {
      id = R.id.phone_numbers;
      LinearLayout phoneNumbers = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumbers == null) {
        break missingId;
      }

      id = R.id.save_button;
      BodyFooterButtonView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Requires a LinearLayout root; a different root type raises ClassCastException.
      return new FragmentEditPhoneBinding((LinearLayout) rootView, phoneNumbers, saveButton);
    }
    // The message carries the resource name of whichever id failed, built from the value id held
    // at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
