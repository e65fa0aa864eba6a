/*
 * Gives typed access to the two-factor email enrollment layout: an email input container, its edit
 * text and a next footer button. Both inflate paths end in bind. bind checks the three views in
 * the order listed and stops at the first missing one, throwing with its resource name. A returned
 * binding therefore has every field non-null, and getRoot supplies the LinearLayout root.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welnemex.android.common.ui.welnemex.widget.BodyFooterButtonView;
import com.welnemex.android.settings.R;

public final class SettingsTwoFactorEmailEnrollmentFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout emailContainer;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final BodyFooterButtonView nextButton;

  private SettingsTwoFactorEmailEnrollmentFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout emailContainer, @NonNull TextInputEditText emailEditText, @NonNull BodyFooterButtonView nextButton) {
    this.rootView = rootView;
    this.emailContainer = emailContainer;
    this.emailEditText = emailEditText;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsTwoFactorEmailEnrollmentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without generated layout parameters, so its layout_ attributes
    // are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsTwoFactorEmailEnrollmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; when attachToParent is true, parent must be supplied or
    // addView fails.
    View root = inflater.inflate(R.layout.settings_two_factor_email_enrollment_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsTwoFactorEmailEnrollmentFragmentBinding bind(@NonNull View rootView) {
    // Holds the current lookup's id so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.email_container;
      TextInputLayout emailContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailContainer == null) {
        break missingId;
      }

      // Shares the email_edit_text id name with the edit-email binding; the lookup searches only
      // under this rootView, so it finds only this layout's view.
      id = R.id.email_edit_text;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.next_button;
      BodyFooterButtonView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise ClassCastException.
      return new SettingsTwoFactorEmailEnrollmentFragmentBinding((LinearLayout) rootView, emailContainer, emailEditText, nextButton);
    }
    // The id from the failed lookup becomes its resource name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
