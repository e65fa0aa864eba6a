/*
 * Holds the six child views of the sending dialog layout under a ConstraintLayout root: a title
 * bar text, the amount, an avatar and three texts for recipient and time. Both inflate forms end
 * in bind, which requires every id and fails fast on the first one absent. The check order is
 * progress_titlebar, amount_text, avatar, sent_to_text, enrolled_as_text, sent_at_text. The holder
 * keeps no state beyond these references.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.zelle.ui.R;
import com.welnemex.zelle.ui.activity.ActivityAvatarView;

/**
 * Binds zelle_sending_payment_dialog. The title bar takes ConstraintLayout params, its top margin following the status bar inset.
 */
public final class ZelleSendingPaymentDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Any view under progress_titlebar that is not a TextView fails the cast in bind.
   */
  @NonNull
  public final TextView progressTitlebar;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final ActivityAvatarView avatar;

  @NonNull
  public final TextView sentToText;

  @NonNull
  public final TextView enrolledAsText;

  @NonNull
  public final TextView sentAtText;

  private ZelleSendingPaymentDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView progressTitlebar, @NonNull TextView amountText, @NonNull ActivityAvatarView avatar, @NonNull TextView sentToText, @NonNull TextView enrolledAsText, @NonNull TextView sentAtText) {
    this.rootView = rootView;
    this.progressTitlebar = progressTitlebar;
    this.amountText = amountText;
    this.avatar = avatar;
    this.sentToText = sentToText;
    this.enrolledAsText = enrolledAsText;
    this.sentAtText = sentAtText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleSendingPaymentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no LayoutParams, so the width and height written on the root
    // element do not apply until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZelleSendingPaymentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.zelle_sending_payment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZelleSendingPaymentDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This check order is not alphabetical. If avatar and sent_at_text are both missing, the
      // message names avatar, because it is checked third.
      id = R.id.progress_titlebar;
      TextView progressTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (progressTitlebar == null) {
        break missingId;
      }

      id = R.id.amount_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.avatar;
      ActivityAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.sent_to_text;
      TextView sentToText = ViewBindings.findChildViewById(rootView, id);
      if (sentToText == null) {
        break missingId;
      }

      id = R.id.enrolled_as_text;
      TextView enrolledAsText = ViewBindings.findChildViewById(rootView, id);
      if (enrolledAsText == null) {
        break missingId;
      }

      id = R.id.sent_at_text;
      // sent_at_text is checked last, so its absence is only reported once all five earlier views
      // have been found.
      TextView sentAtText = ViewBindings.findChildViewById(rootView, id);
      if (sentAtText == null) {
        break missingId;
      }

      // Four of the six arguments are TextViews, so swapping two of them here compiles and binds
      // the wrong fields. Keep the order in line with the constructor.
      return new ZelleSendingPaymentDialogBinding((ConstraintLayout) rootView, progressTitlebar, amountText, avatar, sentToText, enrolledAsText, sentAtText);
    }
    // This line is reached only through a break, and every break follows an assignment to id, so
    // id holds the R.id value of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
