/*
 * Binds a close Button and a subtext TextView to typed fields on a LinearLayout root. Each inflate
 * overload inflates the layout and delegates to bind, where both lookups must succeed before the
 * constructor runs.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;

/**
 * Binds recovery_magic_link_sent_fragment. Every child view is required, and bind() throws if one is absent.
 */
public final class RecoveryMagicLinkSentFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView subtext;

  private RecoveryMagicLinkSentFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button closeButton, @NonNull TextView subtext) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.subtext = subtext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecoveryMagicLinkSentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecoveryMagicLinkSentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root for bind; parent,
    // which must be non-null when attachToParent is true, receives the view only afterwards.
    View root = inflater.inflate(R.layout.recovery_magic_link_sent_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecoveryMagicLinkSentFragmentBinding bind(@NonNull View rootView) {
    int id;
    // If close_button is missing, id still holds its value at the break and subtext is not
    // searched.
    missingId: {
      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.subtext;
      TextView subtext = ViewBindings.findChildViewById(rootView, id);
      if (subtext == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new RecoveryMagicLinkSentFragmentBinding((LinearLayout) rootView, closeButton, subtext);
    }
    // Runs only after a break and names the missing view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
