/*
 * Connects the views of one inflated layout (a message, a resend-code button, a verify button and
 * a code field in its container) to typed fields. The inflate methods build the layout and pass
 * its root to bind. bind finds every required child by id and returns a binding holding them, or
 * throws naming the first id that is absent. Callers use the public final fields for the views and
 * getRoot for the container to attach.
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

public final class SettingsTwoFactorVerificationFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final MaterialButton resendCodeButton;

  @NonNull
  public final BodyFooterButtonView verifyButton;

  @NonNull
  public final TextInputLayout verifyCodeContainer;

  @NonNull
  public final TextInputEditText verifyCodeEditText;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private SettingsTwoFactorVerificationFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView message, @NonNull MaterialButton resendCodeButton,
      @NonNull BodyFooterButtonView verifyButton, @NonNull TextInputLayout verifyCodeContainer,
      @NonNull TextInputEditText verifyCodeEditText) {
    this.rootView = rootView;
    this.message = message;
    this.resendCodeButton = resendCodeButton;
    this.verifyButton = verifyButton;
    this.verifyCodeContainer = verifyCodeContainer;
    this.verifyCodeEditText = verifyCodeEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment; the caller adds getRoot() wherever it belongs.
   */
  @NonNull
  public static SettingsTwoFactorVerificationFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsTwoFactorVerificationFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, because the parent is used only for layout params and attachment
    // happens below. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.settings_two_factor_verification_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsTwoFactorVerificationFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in the field order shown, and the first null breaks to the throw with id still
    // set to that view. If message and resend_code_button exist but verify_button does not, the
    // error names verify_button and the last two are skipped.
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.resend_code_button;
      MaterialButton resendCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (resendCodeButton == null) {
        break missingId;
      }

      id = R.id.verify_button;
      BodyFooterButtonView verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      id = R.id.verify_code_container;
      TextInputLayout verifyCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeContainer == null) {
        break missingId;
      }

      id = R.id.verify_code_edit_text;
      TextInputEditText verifyCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeEditText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type fails here with
      // ClassCastException.
      return new SettingsTwoFactorVerificationFragmentBinding((LinearLayout) rootView, message,
          resendCodeButton, verifyButton, verifyCodeContainer, verifyCodeEditText);
    }
    // Converts the failing numeric id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
