/*
 * Holds typed references to the eight views of the token validation step's content layout, with a
 * LinearLayout root. inflate builds the view tree, attaching it only on request, and always
 * finishes in bind. bind resolves the children one by one, in the order the fields are declared.
 * It returns a binding only if every one exists; otherwise it stops at the first gap and throws
 * with that view's resource name.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welnemex.zelle.ui.R;

/**
 * Binds zelle_token_validation_step_content. zelle_token_validation_step includes it, so the step binds its own root with it.
 */
public final class ZelleTokenValidationStepContentBinding implements ViewBinding {
  /**
   * Private; getRoot returns it already typed as LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextInputLayout inputTextLayout;

  /**
   * Bound separately from inputTextLayout; bind requires both ids to be present under the root.
   */
  @NonNull
  public final TextInputEditText inputText;

  @NonNull
  public final Button resendCodeButton;

  @NonNull
  public final ProgressBar resendCodeProgress;

  @NonNull
  public final TextView smsConsentText;

  @NonNull
  public final Button verifyButton;

  @NonNull
  public final ProgressBar loadingView;

  /**
   * Only bind calls this, after each of the eight lookups returned a view, so every public field
   * is non-null.
   */
  private ZelleTokenValidationStepContentBinding(@NonNull LinearLayout rootView, @NonNull TextView text, @NonNull TextInputLayout inputTextLayout, @NonNull TextInputEditText inputText, @NonNull Button resendCodeButton, @NonNull ProgressBar resendCodeProgress, @NonNull TextView smsConsentText, @NonNull Button verifyButton, @NonNull ProgressBar loadingView) {
    this.rootView = rootView;
    this.text = text;
    this.inputTextLayout = inputTextLayout;
    this.inputText = inputText;
    this.resendCodeButton = resendCodeButton;
    this.resendCodeProgress = resendCodeProgress;
    this.smsConsentText = smsConsentText;
    this.verifyButton = verifyButton;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleTokenValidationStepContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams for the root; the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZelleTokenValidationStepContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.zelle_token_validation_step_content, parent, false);
    // The layout is inflated with attachToRoot false even when attaching, because with true
    // inflate would return the parent and bind would search the wrong view; addView then attaches
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZelleTokenValidationStepContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id always holds the id of the lookup in progress, so a break carries the first missing id to
    // the exception below. For example, a layout without resend_code_progress passes text,
    // input_text_layout, input_text and resend_code_button, then fails naming
    // resend_code_progress.
    missingId: {
      id = R.id.text;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.input_text_layout;
      TextInputLayout inputTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputTextLayout == null) {
        break missingId;
      }

      id = R.id.input_text;
      TextInputEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.resend_code_button;
      Button resendCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (resendCodeButton == null) {
        break missingId;
      }

      id = R.id.resend_code_progress;
      ProgressBar resendCodeProgress = ViewBindings.findChildViewById(rootView, id);
      if (resendCodeProgress == null) {
        break missingId;
      }

      id = R.id.sms_consent_text;
      TextView smsConsentText = ViewBindings.findChildViewById(rootView, id);
      if (smsConsentText == null) {
        break missingId;
      }

      id = R.id.verify_button;
      Button verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Only reached with all eight views found; a root of another type throws ClassCastException
      // here instead of the NullPointerException below.
      return new ZelleTokenValidationStepContentBinding((LinearLayout) rootView, text, inputTextLayout, inputText, resendCodeButton, resendCodeProgress, smsConsentText, verifyButton, loadingView);
    }
    // Converts the numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
