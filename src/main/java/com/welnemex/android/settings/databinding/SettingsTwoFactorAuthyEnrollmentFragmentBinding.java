/*
 * Wraps the inflated two-factor enrollment form. It holds country code, phone number and email
 * entries, each as a TextInputLayout wrapper with its TextInputEditText, plus a header, a country
 * code label, a help button and a next button. bind finds all ten children under the LinearLayout
 * root and throws with the resource name of the first missing one. Only then does it call the
 * private constructor. The binding holds no input values, so reading the entered text means going
 * through the edit-text fields.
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

import com.welnemex.android.common.ui.welnemex.widget.CallToActionButton;
import com.welnemex.android.settings.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SettingsTwoFactorAuthyEnrollmentFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each entry is bound twice, as the TextInputLayout wrapper and the TextInputEditText inside it;
   * Material's hint and error display belong to the wrapper, the typed text to the inner field.
   */
  @NonNull
  public final TextInputLayout countryCodeContainer;

  @NonNull
  public final TextInputEditText countryCodeInput;

  @NonNull
  public final TextView countryCodeTextView;

  @NonNull
  public final TextInputLayout emailContainer;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextView header;

  @NonNull
  public final MaterialButton helpButton;

  @NonNull
  public final CallToActionButton nextButton;

  /**
   * phoneNumber is the edit-text view, not the entered number; the number itself comes from its
   * text.
   */
  @NonNull
  public final TextInputEditText phoneNumber;

  @NonNull
  public final TextInputLayout phoneNumberContainer;

  private SettingsTwoFactorAuthyEnrollmentFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout countryCodeContainer,
      @NonNull TextInputEditText countryCodeInput, @NonNull TextView countryCodeTextView,
      @NonNull TextInputLayout emailContainer, @NonNull TextInputEditText emailEditText,
      @NonNull TextView header, @NonNull MaterialButton helpButton,
      @NonNull CallToActionButton nextButton, @NonNull TextInputEditText phoneNumber,
      @NonNull TextInputLayout phoneNumberContainer) {
    this.rootView = rootView;
    this.countryCodeContainer = countryCodeContainer;
    this.countryCodeInput = countryCodeInput;
    this.countryCodeTextView = countryCodeTextView;
    this.emailContainer = emailContainer;
    this.emailEditText = emailEditText;
    this.header = header;
    this.helpButton = helpButton;
    this.nextButton = nextButton;
    this.phoneNumber = phoneNumber;
    this.phoneNumberContainer = phoneNumberContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsTwoFactorAuthyEnrollmentFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsTwoFactorAuthyEnrollmentFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this form's root rather than the parent, and
    // the parent only contributes layout params.
    View root = inflater.inflate(R.layout.settings_two_factor_authy_enrollment_fragment, parent, false);
    if (attachToParent) {
      // Attaching is manual and needs a non-null parent; passing true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsTwoFactorAuthyEnrollmentFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // The ten lookups run in a fixed order, so if both help_button and phone_number are missing,
    // the error names help_button.
    missingId: {
      id = R.id.country_code_container;
      TextInputLayout countryCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeContainer == null) {
        break missingId;
      }

      id = R.id.country_code_input;
      TextInputEditText countryCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeInput == null) {
        break missingId;
      }

      id = R.id.country_code_text_view;
      TextView countryCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeTextView == null) {
        break missingId;
      }

      id = R.id.email_container;
      TextInputLayout emailContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailContainer == null) {
        break missingId;
      }

      id = R.id.email_edit_text;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.help_button;
      MaterialButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      // Same ID as the delivery-method screen's next button but bound as a CallToActionButton; the
      // lookup is scoped to this root, so only this layout's view is found.
      id = R.id.next_button;
      CallToActionButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextInputEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phone_number_container;
      TextInputLayout phoneNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberContainer == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. Six of them share TextInputLayout or
      // TextInputEditText types, so a swap would still compile and silently bind the wrong view.
      return new SettingsTwoFactorAuthyEnrollmentFragmentBinding((LinearLayout) rootView,
          countryCodeContainer, countryCodeInput, countryCodeTextView, emailContainer, emailEditText,
          header, helpButton, nextButton, phoneNumber, phoneNumberContainer);
    }
    // id still holds the ID whose lookup returned null, and getResourceName turns it into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
