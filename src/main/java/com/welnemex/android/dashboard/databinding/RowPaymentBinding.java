/*
 * Wraps row_payment, a LinearLayout card row with a title, amount, date, status text and status
 * icon. bind looks up the five child views in turn and throws on the first absent one. It does not
 * look up cardLayout, because the root itself is the card, so cardLayout and getRoot return the
 * same object.
 */
package com.welnemex.android.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welnemex.android.dashboard.R;

/**
 * Holds the views of row_payment; the root is the card layout.
 */
public final class RowPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, so changing its padding or background changes the row root.
   */
  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final TextView paymentAmount;

  @NonNull
  public final TextView paymentDate;

  @NonNull
  public final TextView paymentStatus;

  @NonNull
  public final ImageView paymentStatusIcon;

  @NonNull
  public final TextView paymentTitle;

  private RowPaymentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardLayout, @NonNull TextView paymentAmount, @NonNull TextView paymentDate, @NonNull TextView paymentStatus, @NonNull ImageView paymentStatusIcon, @NonNull TextView paymentTitle) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.paymentAmount = paymentAmount;
    this.paymentDate = paymentDate;
    this.paymentStatus = paymentStatus;
    this.paymentStatusIcon = paymentStatusIcon;
    this.paymentTitle = paymentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the XML root are dropped, because there is
   * no container to build layout parameters from.
   */
  @NonNull
  public static RowPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_payment, parent, false);
    // Attaching is left to this check so inflate itself never adds the view; passing true requires
    // a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw with id still set to that lookup's id. The lookup
    // order is amount, date, status, status icon, title.
    missingId: {
      id = R.id.payment_amount;
      TextView paymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmount == null) {
        break missingId;
      }

      id = R.id.payment_date;
      TextView paymentDate = ViewBindings.findChildViewById(rootView, id);
      if (paymentDate == null) {
        break missingId;
      }

      id = R.id.payment_status;
      TextView paymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatus == null) {
        break missingId;
      }

      id = R.id.payment_status_icon;
      ImageView paymentStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatusIcon == null) {
        break missingId;
      }

      id = R.id.payment_title;
      TextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      // No lookup is needed for the card because the root is used, so a null is impossible here.
      // The cast still fails if the root is not a LinearLayout.
      LinearLayout cardLayout = (LinearLayout) rootView;

      return new RowPaymentBinding((LinearLayout) rootView, cardLayout, paymentAmount, paymentDate, paymentStatus, paymentStatusIcon, paymentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the missing view, in the form
    // package:id/payment_status_icon.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
