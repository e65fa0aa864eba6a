/*
 * Gives typed, non-null access to the views of the transaction_list layout: a LinearLayout root
 * and eighteen children found by id, among them a CardView, two ProgressBars, a Button, a
 * SwipeRefreshLayout, a RecyclerView and three LastUpdatedChronometer views. Control runs from
 * inflate to bind to the private constructor, and a caller holding an already inflated view may
 * call bind directly. bind builds an instance only once every child is found, so a layout edit
 * that drops or renames one of these ids makes it throw. After construction the object holds fixed
 * references and does no further lookups.
 */
package com.welnemex.android.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.transaction.R;
import com.welnemex.android.account.view.LastUpdatedChronometer;
import com.welnemex.android.common.ui.welnemex.widget.ThemableImageView;

public final class TransactionListBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind requires the view it is given to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final ProgressBar accountSyncing;

  @NonNull
  public final ImageView alertIndicator;

  @NonNull
  public final TextView amount;

  @NonNull
  public final LastUpdatedChronometer amountLabel;

  @NonNull
  public final LinearLayout amountLabelContainer;

  @NonNull
  public final ThemableImageView amountLabelInfoIcon;

  @NonNull
  public final CardView balanceHeader;

  @NonNull
  public final TextView empty;

  @NonNull
  public final LinearLayout error;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final LinearLayout primaryInfoButton;

  @NonNull
  public final Button retry;

  @NonNull
  public final LastUpdatedChronometer subtextOne;

  @NonNull
  public final LastUpdatedChronometer subtextThree;

  @NonNull
  public final LastUpdatedChronometer subtextTwo;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView transactionList;

  /**
   * Private, so instances come only from bind, which passes each child after a non-null check; the
   * fields are final and never reassigned.
   */
  private TransactionListBinding(@NonNull LinearLayout rootView, @NonNull TextView accountName, @NonNull ProgressBar accountSyncing, @NonNull ImageView alertIndicator, @NonNull TextView amount, @NonNull LastUpdatedChronometer amountLabel, @NonNull LinearLayout amountLabelContainer, @NonNull ThemableImageView amountLabelInfoIcon, @NonNull CardView balanceHeader, @NonNull TextView empty, @NonNull LinearLayout error, @NonNull ProgressBar loading, @NonNull LinearLayout primaryInfoButton, @NonNull Button retry, @NonNull LastUpdatedChronometer subtextOne, @NonNull LastUpdatedChronometer subtextThree, @NonNull LastUpdatedChronometer subtextTwo, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView transactionList) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.accountSyncing = accountSyncing;
    this.alertIndicator = alertIndicator;
    this.amount = amount;
    this.amountLabel = amountLabel;
    this.amountLabelContainer = amountLabelContainer;
    this.amountLabelInfoIcon = amountLabelInfoIcon;
    this.balanceHeader = balanceHeader;
    this.empty = empty;
    this.error = error;
    this.loading = loading;
    this.primaryInfoButton = primaryInfoButton;
    this.retry = retry;
    this.subtextOne = subtextOne;
    this.subtextThree = subtextThree;
    this.subtextTwo = subtextTwo;
    this.swipeRefresh = swipeRefresh;
    this.transactionList = transactionList;
  }

  /**
   * Returns the root passed to the constructor, the same object on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes get no parent
   * to build layout params from and the caller must place the view itself.
   */
  @NonNull
  public static TransactionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build the root's layout params; attachToParent is false here so
    // inflate does not add the view, and the branch below adds it instead, so the view is bound
    // either way.
    View root = inflater.inflate(R.layout.transaction_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionListBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it still names the child that was not found.
    int id;
    // Labelled block: every failed lookup breaks out to the error path below it, and only a run in
    // which all eighteen children are found reaches the return inside.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss; for example, if both empty and
      // retry were absent, the error names empty, because it is checked before retry.
      id = R.id.account_name;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.account_syncing;
      ProgressBar accountSyncing = ViewBindings.findChildViewById(rootView, id);
      if (accountSyncing == null) {
        break missingId;
      }

      id = R.id.alert_indicator;
      ImageView alertIndicator = ViewBindings.findChildViewById(rootView, id);
      if (alertIndicator == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amount_label;
      LastUpdatedChronometer amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.amount_label_container;
      LinearLayout amountLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountLabelContainer == null) {
        break missingId;
      }

      id = R.id.amount_label_info_icon;
      ThemableImageView amountLabelInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (amountLabelInfoIcon == null) {
        break missingId;
      }

      id = R.id.balance_header;
      CardView balanceHeader = ViewBindings.findChildViewById(rootView, id);
      if (balanceHeader == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.error;
      LinearLayout error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.primary_info_button;
      LinearLayout primaryInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryInfoButton == null) {
        break missingId;
      }

      id = R.id.retry;
      Button retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.subtext_one;
      LastUpdatedChronometer subtextOne = ViewBindings.findChildViewById(rootView, id);
      if (subtextOne == null) {
        break missingId;
      }

      id = R.id.subtext_three;
      LastUpdatedChronometer subtextThree = ViewBindings.findChildViewById(rootView, id);
      if (subtextThree == null) {
        break missingId;
      }

      id = R.id.subtext_two;
      LastUpdatedChronometer subtextTwo = ViewBindings.findChildViewById(rootView, id);
      if (subtextTwo == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.transaction_list;
      RecyclerView transactionList = ViewBindings.findChildViewById(rootView, id);
      if (transactionList == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast of rootView runs here, so a
      // root of another class throws ClassCastException rather than the missing-view error.
      return new TransactionListBinding((LinearLayout) rootView, accountName, accountSyncing, alertIndicator, amount, amountLabel, amountLabelContainer, amountLabelInfoIcon, balanceHeader, empty, error, loading, primaryInfoButton, retry, subtextOne, subtextThree, subtextTwo, swipeRefresh, transactionList);
    }
    // Turns the leftover id into its resource name, of the form package:type/entry, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is "Missing required view with ID: " followed by that name, for example one
    // ending in id/retry when the retry button is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
