/*
 * Gives typed access to a credential enrollment layout: a credential id field and a footer next
 * button under a LinearLayout root. inflate inflates the layout, adds it to the parent only when
 * asked, and hands the root to bind. bind looks up the credential field and then the button, and
 * throws naming the first id it can't find.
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
import com.welnemex.android.common.ui.welnemex.widget.BodyFooterButtonView;
import com.welnemex.android.settings.R;

public final class SettingsTwoFactorSymantecEnrollmentFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText credentialIdEditText;

  @NonNull
  public final BodyFooterButtonView nextButton;

  private SettingsTwoFactorSymantecEnrollmentFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText credentialIdEditText, @NonNull BodyFooterButtonView nextButton) {
    this.rootView = rootView;
    this.credentialIdEditText = credentialIdEditText;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsTwoFactorSymantecEnrollmentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsTwoFactorSymantecEnrollmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is what gets bound; the parent only supplies
    // layout params, and attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.settings_two_factor_symantec_enrollment_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsTwoFactorSymantecEnrollmentFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor and reaches the throw, with id still set to
    // the view that was missing.
    missingId: {
      id = R.id.credential_id_edit_text;
      TextInputEditText credentialIdEditText = ViewBindings.findChildViewById(rootView, id);
      if (credentialIdEditText == null) {
        break missingId;
      }

      id = R.id.next_button;
      BodyFooterButtonView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      return new SettingsTwoFactorSymantecEnrollmentFragmentBinding((LinearLayout) rootView, credentialIdEditText, nextButton);
    }
    // getResourceName turns the numeric id into its full package, type and entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
