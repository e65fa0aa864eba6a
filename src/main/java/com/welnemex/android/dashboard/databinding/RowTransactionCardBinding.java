/*
 * Wraps row_transaction_card, a LinearLayout card row with a pending chip, amount, subtext and
 * title. bind checks those four ids in that order and throws naming the first absent one.
 * cardLayout is not searched for; it is the root view itself, cast to LinearLayout.
 */
package com.welnemex.android.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welnemex.android.dashboard.R;

/**
 * Holds the views of row_transaction_card; the root is the card layout.
 */
public final class RowTransactionCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points at rootView, not at a child; both fields hold the one LinearLayout.
   */
  @NonNull
  public final LinearLayout cardLayout;

  /**
   * The pending chip is required like the other views, so bind throws if the layout lacks it.
   */
  @NonNull
  public final TextView pendingChip;

  @NonNull
  public final TextView transactionAmount;

  @NonNull
  public final TextView transactionSubtext;

  @NonNull
  public final TextView transactionTitle;

  private RowTransactionCardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardLayout, @NonNull TextView pendingChip, @NonNull TextView transactionAmount, @NonNull TextView transactionSubtext, @NonNull TextView transactionTitle) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.pendingChip = pendingChip;
    this.transactionAmount = transactionAmount;
    this.transactionSubtext = transactionSubtext;
    this.transactionTitle = transactionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTransactionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTransactionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters. The flag below decides
    // attachment and needs a non-null parent when true.
    View root = inflater.inflate(R.layout.row_transaction_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTransactionCardBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks here to the throw, skipping the remaining ids.
    missingId: {
      id = R.id.pending_chip;
      TextView pendingChip = ViewBindings.findChildViewById(rootView, id);
      if (pendingChip == null) {
        break missingId;
      }

      id = R.id.transaction_amount;
      TextView transactionAmount = ViewBindings.findChildViewById(rootView, id);
      if (transactionAmount == null) {
        break missingId;
      }

      id = R.id.transaction_subtext;
      TextView transactionSubtext = ViewBindings.findChildViewById(rootView, id);
      if (transactionSubtext == null) {
        break missingId;
      }

      id = R.id.transaction_title;
      TextView transactionTitle = ViewBindings.findChildViewById(rootView, id);
      if (transactionTitle == null) {
        break missingId;
      }

      // The card layout is the root, so it is taken by cast rather than by lookup.
      LinearLayout cardLayout = (LinearLayout) rootView;

      // The root is in effect passed twice: once as the root and once as cardLayout.
      return new RowTransactionCardBinding((LinearLayout) rootView, cardLayout, pendingChip, transactionAmount, transactionSubtext, transactionTitle);
    }
    // Names the failing view's resource in the exception, in the form
    // package:id/transaction_subtext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
