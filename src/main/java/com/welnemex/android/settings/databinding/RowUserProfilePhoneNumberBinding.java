/*
 * Binds a phone-number row layout: an edit button, the number text and its label text. Callers
 * create it through inflate, for example once per row added to a container, or through bind on a
 * view that already exists. bind checks all three views in order and throws naming the first one
 * absent.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welnemex.android.settings.R;

public final class RowUserProfilePhoneNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button editPhone;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView phoneNumberLabel;

  private RowUserProfilePhoneNumberBinding(@NonNull LinearLayout rootView, @NonNull Button editPhone, @NonNull TextView phoneNumber, @NonNull TextView phoneNumberLabel) {
    this.rootView = rootView;
    this.editPhone = editPhone;
    this.phoneNumber = phoneNumber;
    this.phoneNumberLabel = phoneNumberLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowUserProfilePhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowUserProfilePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so layout parameters still come from parent; attaching afterwards
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.row_user_profile_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowUserProfilePhoneNumberBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so a failure message names the exact missing view.
    int id;
    missingId: {
      // Order matters for the error only: if edit_phone and phone_number_label are both missing,
      // the message names edit_phone.
      id = R.id.edit_phone;
      Button editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phone_number_label;
      TextView phoneNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLabel == null) {
        break missingId;
      }

      // A root other than LinearLayout makes this cast throw ClassCastException.
      return new RowUserProfilePhoneNumberBinding((LinearLayout) rootView, editPhone, phoneNumber, phoneNumberLabel);
    }
    // Reached only after a break; the id is turned back into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
