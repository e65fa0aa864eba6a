/*
 * Connects the views of one inflated layout (a header, a help button, a next button and a
 * security-code field in its container) to typed fields. The inflate methods build the layout and
 * pass its root to bind. bind looks up each required child by id. It returns a binding holding all
 * five views, or throws naming the first id it could not find. Callers then reach the views
 * through the public final fields and getRoot.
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

import com.welnemex.android.common.ui.welnemex.widget.BodyFooterButtonView;
import com.welnemex.android.settings.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SettingsTwoFactorSymantecVerificationFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final MaterialButton helpButton;

  @NonNull
  public final BodyFooterButtonView nextButton;

  @NonNull
  public final TextInputLayout securityCodeContainer;

  @NonNull
  public final TextInputEditText securityCodeInput;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has already
   * found non-null.
   */
  private SettingsTwoFactorSymantecVerificationFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView header, @NonNull MaterialButton helpButton,
      @NonNull BodyFooterButtonView nextButton, @NonNull TextInputLayout securityCodeContainer,
      @NonNull TextInputEditText securityCodeInput) {
    this.rootView = rootView;
    this.header = header;
    this.helpButton = helpButton;
    this.nextButton = nextButton;
    this.securityCodeContainer = securityCodeContainer;
    this.securityCodeInput = securityCodeInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing; the caller is responsible for adding getRoot()
   * to a container.
   */
  @NonNull
  public static SettingsTwoFactorSymantecVerificationFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsTwoFactorSymantecVerificationFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachment
    // is always false here and done by hand below. If attachToParent is true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.settings_two_factor_symantec_verification_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsTwoFactorSymantecVerificationFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this labeled block to the throw below, and id still holds the id
    // that failed. For example, if help_button is absent, header is found first and the exception
    // names help_button; later views are never looked up.
    missingId: {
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

      id = R.id.next_button;
      BodyFooterButtonView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.security_code_container;
      TextInputLayout securityCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (securityCodeContainer == null) {
        break missingId;
      }

      id = R.id.security_code_input;
      TextInputEditText securityCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (securityCodeInput == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type raises
      // ClassCastException here rather than a missing-view error.
      return new SettingsTwoFactorSymantecVerificationFragmentBinding((LinearLayout) rootView,
          header, helpButton, nextButton, securityCodeContainer, securityCodeInput);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the exact
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
