/*
 * Gives typed access to the views of the transaction_list_row_content layout: a
 * CheckableConstraintLayout root and six required children, including a plain View, an
 * AccessibleTextView and an ImageView. The path matches the list binding: inflate goes on to bind,
 * and bind reaches the private constructor only when every child is found, otherwise it throws
 * naming the first id it could not find.
 */
package com.welnemex.android.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.transaction.R;
import com.welnemex.android.common.ui.welnemex.widget.AccessibleTextView;
import com.welnemex.android.common.ui.welnemex.widget.CheckableConstraintLayout;

public final class TransactionListRowContentBinding implements ViewBinding {
  /**
   * Typed as CheckableConstraintLayout, so getRoot hands callers that class without a cast; bind
   * requires the root to be one.
   */
  @NonNull
  private final CheckableConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final TextView runningBalance;

  /**
   * Held as a plain View, so a view of any class under that id satisfies the lookup.
   */
  @NonNull
  public final View selectedIndicator;

  @NonNull
  public final AccessibleTextView status;

  @NonNull
  public final ImageView statusIcon;

  private TransactionListRowContentBinding(@NonNull CheckableConstraintLayout rootView, @NonNull TextView amount, @NonNull TextView displayName, @NonNull TextView runningBalance, @NonNull View selectedIndicator, @NonNull AccessibleTextView status, @NonNull ImageView statusIcon) {
    this.rootView = rootView;
    this.amount = amount;
    this.displayName = displayName;
    this.runningBalance = runningBalance;
    this.selectedIndicator = selectedIndicator;
    this.status = status;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public CheckableConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionListRowContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionListRowContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false; the branch below adds the view to parent instead, which
    // needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.transaction_list_row_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionListRowContentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out on null and leaves id on the child that was not found; lookups run
    // from amount to status_icon, so the earliest absent one is reported.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.running_balance;
      TextView runningBalance = ViewBindings.findChildViewById(rootView, id);
      if (runningBalance == null) {
        break missingId;
      }

      id = R.id.selected_indicator;
      View selectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectedIndicator == null) {
        break missingId;
      }

      id = R.id.status;
      AccessibleTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups, so a root of another class throws
      // ClassCastException, not the missing-view error.
      return new TransactionListRowContentBinding((CheckableConstraintLayout) rootView, amount, displayName, runningBalance, selectedIndicator, status, statusIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
