/*
 * Holds typed references to the five children of a row_historical_ach_batch_recipient layout: four
 * text views and a plain view. Unlike the active row, it has no status icon or routing number.
 * bind looks up the children in order from recipient_name to bottom_divider and builds the binding
 * only when all five exist. A missing id ends the lookup with a NullPointerException naming it,
 * and a root that is not a LinearLayout fails the cast.
 */
package com.welnemex.android.ach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.ach.R;

public final class RowHistoricalAchBatchRecipientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView recipientName;

  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView transactionType;

  @NonNull
  public final View bottomDivider;

  /**
   * Private; instances come from bind with every field found.
   */
  private RowHistoricalAchBatchRecipientBinding(@NonNull LinearLayout rootView, @NonNull TextView recipientName, @NonNull TextView accountNumber, @NonNull TextView amount, @NonNull TextView transactionType, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.recipientName = recipientName;
    this.accountNumber = accountNumber;
    this.amount = amount;
    this.transactionType = transactionType;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHistoricalAchBatchRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHistoricalAchBatchRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate itself is never asked to attach, so the result is the row root that bind expects.
    View root = inflater.inflate(R.layout.row_historical_ach_batch_recipient, parent, false);
    // A non-null parent is needed when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHistoricalAchBatchRecipientBinding bind(@NonNull View rootView) {
    int id;
    // Example: with recipient_name and account_number present but amount missing, the third check
    // breaks out with id equal to R.id.amount, and the error names amount.
    missingId: {
      id = R.id.recipient_name;
      TextView recipientName = ViewBindings.findChildViewById(rootView, id);
      if (recipientName == null) {
        break missingId;
      }

      id = R.id.account_number;
      TextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.transaction_type;
      TextView transactionType = ViewBindings.findChildViewById(rootView, id);
      if (transactionType == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // All five views were found; the cast requires a LinearLayout root.
      return new RowHistoricalAchBatchRecipientBinding((LinearLayout) rootView, recipientName, accountNumber, amount, transactionType, bottomDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
