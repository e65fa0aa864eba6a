/*
 * Binds the two-factor phone enrollment delivery layout and exposes eight views. These are two
 * containers, each paired with a CheckableIconView, three plain buttons and a send-code footer
 * button. A caller inflates the layout, or passes an existing root to bind, and then works with
 * the fields. bind looks up all eight in a fixed order and throws at the first missing one, so a
 * returned binding has every reference set. getRoot gives the LinearLayout root for placing the
 * screen.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import com.welnemex.android.common.ui.welnemex.widget.BodyFooterButtonView;
import com.welnemex.android.common.ui.welnemex.widget.CheckableIconView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welnemex.android.settings.R;

public final class SettingsTwoFactorPhoneEnrollmentDeliveryFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout textMessageContainer;

  @NonNull
  public final CheckableIconView textSelectedButton;

  @NonNull
  public final LinearLayout phoneCallContainer;

  @NonNull
  public final CheckableIconView callSelectedButton;

  @NonNull
  public final Button smsTermsButton;

  @NonNull
  public final Button privacyPolicyButton;

  @NonNull
  public final Button helpButton;

  @NonNull
  public final BodyFooterButtonView sendCodeButton;

  /**
   * Private and fed only by bind, after all eight lookups have succeeded; the argument order here
   * matches the lookup order in bind.
   */
  private SettingsTwoFactorPhoneEnrollmentDeliveryFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout textMessageContainer, @NonNull CheckableIconView textSelectedButton, @NonNull LinearLayout phoneCallContainer, @NonNull CheckableIconView callSelectedButton, @NonNull Button smsTermsButton, @NonNull Button privacyPolicyButton, @NonNull Button helpButton, @NonNull BodyFooterButtonView sendCodeButton) {
    this.rootView = rootView;
    this.textMessageContainer = textMessageContainer;
    this.textSelectedButton = textSelectedButton;
    this.phoneCallContainer = phoneCallContainer;
    this.callSelectedButton = callSelectedButton;
    this.smsTermsButton = smsTermsButton;
    this.privacyPolicyButton = privacyPolicyButton;
    this.helpButton = helpButton;
    this.sendCodeButton = sendCodeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsTwoFactorPhoneEnrollmentDeliveryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes produce no layout parameters; use the
    // overload taking a parent when one is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsTwoFactorPhoneEnrollmentDeliveryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent adds the view afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.settings_two_factor_phone_enrollment_delivery_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsTwoFactorPhoneEnrollmentDeliveryFragmentBinding bind(@NonNull View rootView) {
    // Tracks which of the eight ids is being searched, so the failure message names the exact one.
    int id;
    missingId: {
      // Lookups run from text_message_container through send_code_button; for example, if
      // help_button and send_code_button are both absent, help_button is reported and
      // send_code_button is never searched.
      id = R.id.text_message_container;
      LinearLayout textMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (textMessageContainer == null) {
        break missingId;
      }

      id = R.id.text_selected_button;
      CheckableIconView textSelectedButton = ViewBindings.findChildViewById(rootView, id);
      if (textSelectedButton == null) {
        break missingId;
      }

      id = R.id.phone_call_container;
      LinearLayout phoneCallContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneCallContainer == null) {
        break missingId;
      }

      id = R.id.call_selected_button;
      CheckableIconView callSelectedButton = ViewBindings.findChildViewById(rootView, id);
      if (callSelectedButton == null) {
        break missingId;
      }

      id = R.id.sms_terms_button;
      Button smsTermsButton = ViewBindings.findChildViewById(rootView, id);
      if (smsTermsButton == null) {
        break missingId;
      }

      id = R.id.privacy_policy_button;
      Button privacyPolicyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyButton == null) {
        break missingId;
      }

      id = R.id.help_button;
      Button helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.send_code_button;
      BodyFooterButtonView sendCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeButton == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, otherwise ClassCastException.
      return new SettingsTwoFactorPhoneEnrollmentDeliveryFragmentBinding((LinearLayout) rootView, textMessageContainer, textSelectedButton, phoneCallContainer, callSelectedButton, smsTermsButton, privacyPolicyButton, helpButton, sendCodeButton);
    }
    // Only a break reaches here; the stored id is resolved to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
