/*
 * Gives typed access to the views of the phone enrollment layout: a country code field with its
 * label, the phone number field, a help button and a footer next button, all under a LinearLayout
 * root. Both inflate overloads inflate the layout and pass its root to bind. bind finds each
 * required child by id in a fixed order and either builds the binding or throws, naming the first
 * id it could not find. getRoot returns that root, which callers use as the screen's view.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputEditText;
import com.welnemex.android.common.ui.welnemex.widget.BodyFooterButtonView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welnemex.android.settings.R;

public final class SettingsTwoFactorPhoneEnrollmentFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText countryCodeInput;

  @NonNull
  public final TextView usCanadaLabel;

  @NonNull
  public final TextInputEditText phoneNumber;

  @NonNull
  public final Button helpButton;

  @NonNull
  public final BodyFooterButtonView nextButton;

  private SettingsTwoFactorPhoneEnrollmentFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText countryCodeInput, @NonNull TextView usCanadaLabel, @NonNull TextInputEditText phoneNumber, @NonNull Button helpButton, @NonNull BodyFooterButtonView nextButton) {
    this.rootView = rootView;
    this.countryCodeInput = countryCodeInput;
    this.usCanadaLabel = usCanadaLabel;
    this.phoneNumber = phoneNumber;
    this.helpButton = helpButton;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsTwoFactorPhoneEnrollmentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout
    // attributes from XML are not applied until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsTwoFactorPhoneEnrollmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding by hand keeps the returned view the layout root
    // rather than the parent, while passing the parent still lets its layout params be built.
    View root = inflater.inflate(R.layout.settings_two_factor_phone_enrollment_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsTwoFactorPhoneEnrollmentFragmentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break the error names the view that was missing.
    int id;
    missingId: {
      id = R.id.country_code_input;
      TextInputEditText countryCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeInput == null) {
        break missingId;
      }

      id = R.id.us_canada_label;
      TextView usCanadaLabel = ViewBindings.findChildViewById(rootView, id);
      if (usCanadaLabel == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextInputEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.help_button;
      Button helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      BodyFooterButtonView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new SettingsTwoFactorPhoneEnrollmentFragmentBinding((LinearLayout) rootView, countryCodeInput, usCanadaLabel, phoneNumber, helpButton, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
