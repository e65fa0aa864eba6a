/*
 * Wraps the inflated two-factor delivery-method screen, a LinearLayout with three option rows (the
 * app option, phone call and SMS). Each option has a container, a checkable icon, a title and a
 * subtext, and the screen also has a download button and a footer next button. bind looks up all
 * fourteen children by ID in a fixed order and throws on the first one missing. Only a full set
 * reaches the private constructor, so every public field is non-null. The binding keeps no
 * selection state of its own; it only holds the views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.welnemex.widget.BodyFooterButtonView;
import com.welnemex.android.common.ui.welnemex.widget.CheckableIconView;
import com.welnemex.android.settings.R;

public final class SettingsTwoFactorAuthyDeliveryMethodsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three option icons are CheckableIconView, and nothing in this class links them, so any
   * one-of-three rule has to be kept by the code that uses the binding.
   */
  @NonNull
  public final CheckableIconView authyRadioButton;

  @NonNull
  public final TextView authySubtext;

  @NonNull
  public final TextView authyTitle;

  @NonNull
  public final ConstraintLayout containerAuthy;

  @NonNull
  public final ConstraintLayout containerPhoneCall;

  @NonNull
  public final ConstraintLayout containerText;

  @NonNull
  public final Button downloadAuthy;

  @NonNull
  public final BodyFooterButtonView nextButton;

  @NonNull
  public final CheckableIconView phoneCallRadioButton;

  @NonNull
  public final TextView phoneCallSubtext;

  @NonNull
  public final TextView phoneCallTitle;

  @NonNull
  public final CheckableIconView smsRadioButton;

  @NonNull
  public final TextView smsSubtext;

  @NonNull
  public final TextView smsTitle;

  /**
   * Fifteen parameters in the same order as the fields. Several share a type (three
   * CheckableIconView, three ConstraintLayout, six TextView), so swapping two arguments still
   * compiles, and bind's call must keep that order.
   */
  private SettingsTwoFactorAuthyDeliveryMethodsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CheckableIconView authyRadioButton, @NonNull TextView authySubtext,
      @NonNull TextView authyTitle, @NonNull ConstraintLayout containerAuthy,
      @NonNull ConstraintLayout containerPhoneCall, @NonNull ConstraintLayout containerText,
      @NonNull Button downloadAuthy, @NonNull BodyFooterButtonView nextButton,
      @NonNull CheckableIconView phoneCallRadioButton, @NonNull TextView phoneCallSubtext,
      @NonNull TextView phoneCallTitle, @NonNull CheckableIconView smsRadioButton,
      @NonNull TextView smsSubtext, @NonNull TextView smsTitle) {
    this.rootView = rootView;
    this.authyRadioButton = authyRadioButton;
    this.authySubtext = authySubtext;
    this.authyTitle = authyTitle;
    this.containerAuthy = containerAuthy;
    this.containerPhoneCall = containerPhoneCall;
    this.containerText = containerText;
    this.downloadAuthy = downloadAuthy;
    this.nextButton = nextButton;
    this.phoneCallRadioButton = phoneCallRadioButton;
    this.phoneCallSubtext = phoneCallSubtext;
    this.phoneCallTitle = phoneCallTitle;
    this.smsRadioButton = smsRadioButton;
    this.smsSubtext = smsSubtext;
    this.smsTitle = smsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsTwoFactorAuthyDeliveryMethodsFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsTwoFactorAuthyDeliveryMethodsFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the result is always this screen's LinearLayout. The parent
    // only lends layout params, and attaching is done below by hand.
    View root = inflater.inflate(R.layout.settings_two_factor_authy_delivery_methods_fragment, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException
      // before any binding is created.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsTwoFactorAuthyDeliveryMethodsFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // With fourteen lookups, the labeled block keeps one shared failure path instead of fourteen
    // separate throws. The order below only decides which ID is reported when several are missing,
    // e.g. a layout lacking both next_button and sms_title reports next_button.
    missingId: {
      // Each lookup first stores its ID in id, so the failure path below can name whichever lookup
      // broke out of the block.
      id = R.id.authy_radio_button;
      CheckableIconView authyRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (authyRadioButton == null) {
        break missingId;
      }

      id = R.id.authy_subtext;
      TextView authySubtext = ViewBindings.findChildViewById(rootView, id);
      if (authySubtext == null) {
        break missingId;
      }

      id = R.id.authy_title;
      TextView authyTitle = ViewBindings.findChildViewById(rootView, id);
      if (authyTitle == null) {
        break missingId;
      }

      id = R.id.container_authy;
      ConstraintLayout containerAuthy = ViewBindings.findChildViewById(rootView, id);
      if (containerAuthy == null) {
        break missingId;
      }

      id = R.id.container_phone_call;
      ConstraintLayout containerPhoneCall = ViewBindings.findChildViewById(rootView, id);
      if (containerPhoneCall == null) {
        break missingId;
      }

      id = R.id.container_text;
      ConstraintLayout containerText = ViewBindings.findChildViewById(rootView, id);
      if (containerText == null) {
        break missingId;
      }

      id = R.id.download_authy;
      Button downloadAuthy = ViewBindings.findChildViewById(rootView, id);
      if (downloadAuthy == null) {
        break missingId;
      }

      // next_button is bound here as a BodyFooterButtonView, while the enrollment screen's binding
      // uses the same ID for a CallToActionButton; each binding searches only under its own root,
      // so the two do not clash.
      id = R.id.next_button;
      BodyFooterButtonView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.phone_call_radio_button;
      CheckableIconView phoneCallRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneCallRadioButton == null) {
        break missingId;
      }

      id = R.id.phone_call_subtext;
      TextView phoneCallSubtext = ViewBindings.findChildViewById(rootView, id);
      if (phoneCallSubtext == null) {
        break missingId;
      }

      id = R.id.phone_call_title;
      TextView phoneCallTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneCallTitle == null) {
        break missingId;
      }

      id = R.id.sms_radio_button;
      CheckableIconView smsRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (smsRadioButton == null) {
        break missingId;
      }

      id = R.id.sms_subtext;
      TextView smsSubtext = ViewBindings.findChildViewById(rootView, id);
      if (smsSubtext == null) {
        break missingId;
      }

      id = R.id.sms_title;
      TextView smsTitle = ViewBindings.findChildViewById(rootView, id);
      if (smsTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after every child was found, so a root of
      // another class first reports any missing children and fails the cast only when all fourteen
      // are present.
      return new SettingsTwoFactorAuthyDeliveryMethodsFragmentBinding((LinearLayout) rootView,
          authyRadioButton, authySubtext, authyTitle, containerAuthy, containerPhoneCall,
          containerText, downloadAuthy, nextButton, phoneCallRadioButton, phoneCallSubtext,
          phoneCallTitle, smsRadioButton, smsSubtext, smsTitle);
    }
    // Reached only by a break, with id still set to the lookup that returned null; the
    // NullPointerException carries that ID's resource name, so a broken layout fails at bind time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
