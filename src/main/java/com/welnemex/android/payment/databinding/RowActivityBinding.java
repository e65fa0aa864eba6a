/*
 * Binds one row of payment activity, built on a CardSectionView: an icon, the payee name, an
 * account number, a status, an amount, a payment date and a divider. inflate creates the view tree
 * and passes it to bind, and bind can also be given a tree that is already inflated. In either
 * case the seven lookups run in a fixed order, and the binding is built only after the last one
 * succeeds. The fields are public and final, so callers fill the views in directly.
 */
package com.welnemex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welnemex.android.common.ui.widget.CardSectionView;
import com.welnemex.android.payment.R;

/**
 * Binds row_activity. Every child view is required, and bind() throws if one is absent.
 */
public final class RowActivityBinding implements ViewBinding {
  @NonNull
  private final CardSectionView rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView payeeName;

  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView paymentDate;

  @NonNull
  public final View divider;

  private RowActivityBinding(@NonNull CardSectionView rootView, @NonNull ImageView icon, @NonNull TextView payeeName, @NonNull TextView accountNumber, @NonNull TextView status, @NonNull TextView amount, @NonNull TextView paymentDate, @NonNull View divider) {
    this.rootView = rootView;
    this.icon = icon;
    this.payeeName = payeeName;
    this.accountNumber = accountNumber;
    this.status = status;
    this.amount = amount;
    this.paymentDate = paymentDate;
    this.divider = divider;
  }

  @Override
  @NonNull
  public CardSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent always reaches the inflater as false, so parent only sizes the layout params.
    // addView below does the attaching when asked, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.row_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves the first missing id behind. If
    // payment_date and divider are both absent, the lookup stops at payment_date and only that
    // name is reported.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.payee_name;
      TextView payeeName = ViewBindings.findChildViewById(rootView, id);
      if (payeeName == null) {
        break missingId;
      }

      id = R.id.account_number;
      TextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.payment_date;
      TextView paymentDate = ViewBindings.findChildViewById(rootView, id);
      if (paymentDate == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CardSectionView.
      return new RowActivityBinding((CardSectionView) rootView, icon, payeeName, accountNumber, status, amount, paymentDate, divider);
    }
    // The numeric id is turned into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
