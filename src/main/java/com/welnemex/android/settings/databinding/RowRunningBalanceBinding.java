/*
 * Wraps the inflated running-balance settings row and gives callers typed references to its six
 * child views. Either inflate overload builds the layout and passes the root to bind. bind looks
 * up each child by ID and calls the private constructor only when every one is found; otherwise it
 * throws. All fields are final and set once, so a binding points at the same views for its whole
 * life. getRoot returns the ConstraintLayout that callers place on screen.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.settings.R;

public final class RowRunningBalanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView individualAccountsTitle;

  @NonNull
  public final ConstraintLayout runningBalanceRow;

  @NonNull
  public final TextView showInAppTitle;

  @NonNull
  public final SwitchCompat showRunningBalanceSwitch;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup returned a view; that is what lets every field carry NonNull.
   */
  private RowRunningBalanceBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView individualAccountsTitle, @NonNull ConstraintLayout runningBalanceRow,
      @NonNull TextView showInAppTitle, @NonNull SwitchCompat showRunningBalanceSwitch,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.individualAccountsTitle = individualAccountsTitle;
    this.runningBalanceRow = runningBalanceRow;
    this.showInAppTitle = showInAppTitle;
    this.showRunningBalanceSwitch = showRunningBalanceSwitch;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRunningBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRunningBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. The parent is used only to generate layout
    // params, and the add is done by hand below, so the returned view is always the row's own
    // root, never the parent.
    View root = inflater.inflate(R.layout.row_running_balance, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRunningBalanceBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // The labeled block gives every failed lookup one exit: each break jumps past the return to
    // the error code below, while success leaves through the return inside the block.
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the ID that came
      // back null, and the error message is built from it.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.individual_accounts_title;
      TextView individualAccountsTitle = ViewBindings.findChildViewById(rootView, id);
      if (individualAccountsTitle == null) {
        break missingId;
      }

      id = R.id.running_balance_row;
      ConstraintLayout runningBalanceRow = ViewBindings.findChildViewById(rootView, id);
      if (runningBalanceRow == null) {
        break missingId;
      }

      id = R.id.show_in_app_title;
      TextView showInAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (showInAppTitle == null) {
        break missingId;
      }

      id = R.id.show_running_balance_switch;
      SwitchCompat showRunningBalanceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (showRunningBalanceSwitch == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout. Because this cast runs only after all lookups
      // succeed, a root of another class still reports missing children first.
      return new RowRunningBalanceBinding((ConstraintLayout) rootView, divider,
          individualAccountsTitle, runningBalanceRow, showInAppTitle, showRunningBalanceSwitch,
          title);
    }
    // getResourceName turns the int ID into its package:type/entry name, so a missing title view
    // gives a message ending in id/title rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
