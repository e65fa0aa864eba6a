/*
 * Exposes the header and the email and phone rows of the recovery channel selection layout as
 * typed fields on a LinearLayout root. inflate creates the layout and passes its root to bind,
 * which checks the five children one after another. It builds the binding only after the last one
 * is found.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.signin.view.SignInHeaderView;
import com.welnemex.grip.R;

/**
 * Binds recovery_magic_link_channel_selection_fragment. Every child view is required, and bind() throws if one is absent.
 */
public final class RecoveryMagicLinkChannelSelectionFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final SignInHeaderView header;

  @NonNull
  public final LinearLayout phoneNumberLayout;

  @NonNull
  public final TextView phoneNumberText;

  private RecoveryMagicLinkChannelSelectionFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emailLayout, @NonNull TextView emailText, @NonNull SignInHeaderView header, @NonNull LinearLayout phoneNumberLayout, @NonNull TextView phoneNumberText) {
    this.rootView = rootView;
    this.emailLayout = emailLayout;
    this.emailText = emailText;
    this.header = header;
    this.phoneNumberLayout = phoneNumberLayout;
    this.phoneNumberText = phoneNumberText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecoveryMagicLinkChannelSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecoveryMagicLinkChannelSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added by hand below so that bind
    // receives the inflated root, not parent. Calling with attachToParent true and a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.recovery_magic_link_channel_selection_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecoveryMagicLinkChannelSelectionFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before searching; the first miss breaks out with id still holding
    // that ID, so later views are never looked up.
    missingId: {
      id = R.id.email_layout;
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.email_text;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.header;
      // The lookup's return type follows the variable, so a view with this ID that is not a
      // SignInHeaderView fails with ClassCastException instead of returning null.
      SignInHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.phone_number_layout;
      LinearLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.phone_number_text;
      TextView phoneNumberText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must itself be a LinearLayout for
      // this cast to pass.
      return new RecoveryMagicLinkChannelSelectionFragmentBinding((LinearLayout) rootView, emailLayout, emailText, header, phoneNumberLayout, phoneNumberText);
    }
    // Only a break lands here, and the message carries the full resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
