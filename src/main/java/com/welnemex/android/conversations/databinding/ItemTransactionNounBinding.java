/*
 * Inflates the transaction picker row and binds its views to typed fields, throwing when a
 * required child view is absent. The two-argument inflate never attaches during inflation; it adds
 * the row to the parent itself when asked and then hands the row root to bind. bind looks up each
 * child by id, casts the root to LinearLayout and either builds the binding or throws. The binding
 * only holds references, so callers set texts and the checked state through its fields.
 */
package com.welnemex.android.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welnemex.android.common.ui.welnemex.widget.CheckableIconView;
import com.welnemex.android.conversations.R;

/**
 * Holds typed references to the views of one row of the transaction picker.
 */
public final class ItemTransactionNounBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckableIconView checkedIcon;

  @NonNull
  public final LinearLayout clickableView;

  @NonNull
  public final TextView dateAndAccount;

  @NonNull
  public final TextView transactionAmount;

  @NonNull
  public final TextView transactionName;

  /**
   * Private, so instances come only from bind, which checks every child before calling it.
   */
  private ItemTransactionNounBinding(@NonNull LinearLayout rootView, @NonNull CheckableIconView checkedIcon, @NonNull LinearLayout clickableView, @NonNull TextView dateAndAccount, @NonNull TextView transactionAmount, @NonNull TextView transactionName) {
    this.rootView = rootView;
    this.checkedIcon = checkedIcon;
    this.clickableView = clickableView;
    this.dateAndAccount = dateAndAccount;
    this.transactionAmount = transactionAmount;
    this.transactionName = transactionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionNounBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionNounBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching returns the row root rather than the parent,
    // so bind always receives the row itself.
    View root = inflater.inflate(R.layout.item_transaction_noun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionNounBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the first view that was missing.
    int id;
    // Each missing view breaks out of this labelled block to the throw after it, while success
    // returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.checked_icon;
      CheckableIconView checkedIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkedIcon == null) {
        break missingId;
      }

      // clickableView is the root itself, not a child lookup.
      LinearLayout clickableView = (LinearLayout) rootView;

      id = R.id.date_and_account;
      TextView dateAndAccount = ViewBindings.findChildViewById(rootView, id);
      if (dateAndAccount == null) {
        break missingId;
      }

      id = R.id.transaction_amount;
      TextView transactionAmount = ViewBindings.findChildViewById(rootView, id);
      if (transactionAmount == null) {
        break missingId;
      }

      id = R.id.transaction_name;
      TextView transactionName = ViewBindings.findChildViewById(rootView, id);
      if (transactionName == null) {
        break missingId;
      }

      // Both LinearLayout arguments are the same root view, so rootView and clickableView refer to
      // one object.
      return new ItemTransactionNounBinding((LinearLayout) rootView, checkedIcon, clickableView, dateAndAccount, transactionAmount, transactionName);
    }
    // getResourceName gives the readable resource name, so a row lacking transaction_amount
    // reports that name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
