/*
 * Binds the external-authenticator verification layout: a TextView for the secret, a code edit
 * text and a verify footer button. Instances come from inflate, which passes the new view to bind,
 * or from bind directly. bind requires all three views and throws, naming the first one not found,
 * before any binding exists. Callers can then read the fields without null checks.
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
import com.google.android.material.textfield.TextInputEditText;
import com.welnemex.android.common.ui.welnemex.widget.BodyFooterButtonView;
import com.welnemex.android.settings.R;

public final class SettingsTwoFactorExternalAuthenticatorVerificationFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView secret;

  @NonNull
  public final TextInputEditText codeEditText;

  @NonNull
  public final BodyFooterButtonView verifyButton;

  private SettingsTwoFactorExternalAuthenticatorVerificationFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView secret, @NonNull TextInputEditText codeEditText, @NonNull BodyFooterButtonView verifyButton) {
    this.rootView = rootView;
    this.secret = secret;
    this.codeEditText = codeEditText;
    this.verifyButton = verifyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsTwoFactorExternalAuthenticatorVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsTwoFactorExternalAuthenticatorVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout parameters only; attaching is done separately below and needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.settings_two_factor_external_authenticator_verification_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsTwoFactorExternalAuthenticatorVerificationFragmentBinding bind(@NonNull View rootView) {
    // Set before each search so the failure path knows which id was missing.
    int id;
    missingId: {
      // secret is searched first; if it and code_edit_text are both absent, only secret is
      // reported.
      id = R.id.secret;
      TextView secret = ViewBindings.findChildViewById(rootView, id);
      if (secret == null) {
        break missingId;
      }

      id = R.id.code_edit_text;
      TextInputEditText codeEditText = ViewBindings.findChildViewById(rootView, id);
      if (codeEditText == null) {
        break missingId;
      }

      id = R.id.verify_button;
      BodyFooterButtonView verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException for any other root type.
      return new SettingsTwoFactorExternalAuthenticatorVerificationFragmentBinding((LinearLayout) rootView, secret, codeEditText, verifyButton);
    }
    // Builds the NullPointerException text from the resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
