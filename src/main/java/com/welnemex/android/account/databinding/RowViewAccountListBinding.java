/*
 * Binds the row_view_account_list layout and exposes its eleven named children as final fields
 * beneath a LinearLayout root, among them an AccessibleTextView, a CheckableConstraintLayout and
 * three LastUpdatedChronometer views. Both inflate overloads create the tree from the layout and
 * pass it to bind. bind checks each id in turn and builds the binding only when none is missing,
 * so later code can reach every view without further lookups.
 */
package com.welnemex.android.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.account.R;
import com.welnemex.android.account.view.LastUpdatedChronometer;
import com.welnemex.android.common.ui.welnemex.widget.AccessibleTextView;
import com.welnemex.android.common.ui.welnemex.widget.CheckableConstraintLayout;

public final class RowViewAccountListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AccessibleTextView accountName;

  @NonNull
  public final ImageView accountTypeIcon;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView amountLabel;

  /**
   * Typed as plain View, so any view class with this id passes the lookup, but only View methods
   * are reachable through this field; the same holds for selectedIndicator.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Found among the root's descendants, so this CheckableConstraintLayout is a separate view from
   * the LinearLayout that getRoot returns.
   */
  @NonNull
  public final CheckableConstraintLayout row;

  @NonNull
  public final View selectedIndicator;

  @NonNull
  public final LastUpdatedChronometer subtextOne;

  @NonNull
  public final LastUpdatedChronometer subtextThree;

  @NonNull
  public final LastUpdatedChronometer subtextTwo;

  private RowViewAccountListBinding(@NonNull LinearLayout rootView, @NonNull AccessibleTextView accountName, @NonNull ImageView accountTypeIcon, @NonNull TextView amount, @NonNull TextView amountLabel, @NonNull View divider, @NonNull ProgressBar progressBar, @NonNull CheckableConstraintLayout row, @NonNull View selectedIndicator, @NonNull LastUpdatedChronometer subtextOne, @NonNull LastUpdatedChronometer subtextThree, @NonNull LastUpdatedChronometer subtextTwo) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.accountTypeIcon = accountTypeIcon;
    this.amount = amount;
    this.amountLabel = amountLabel;
    this.divider = divider;
    this.progressBar = progressBar;
    this.row = row;
    this.selectedIndicator = selectedIndicator;
    this.subtextOne = subtextOne;
    this.subtextThree = subtextThree;
    this.subtextTwo = subtextTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowViewAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowViewAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. With attachToParent true, the root is
    // added by hand so that bind receives the row and not parent, which must then be non-null.
    View root = inflater.inflate(R.layout.row_view_account_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowViewAccountListBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id still holds the id that failed. Ids are tried in alphabetical order, so if
    // subtext_three and subtext_two are absent and all other ids are present, the exception names
    // subtext_three and subtext_two is never checked.
    missingId: {
      id = R.id.account_name;
      // If a view with this id has another class, the assignment's cast to the declared type
      // throws ClassCastException rather than the NullPointerException used for absent ids.
      AccessibleTextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.account_type_icon;
      ImageView accountTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeIcon == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amount_label;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.row;
      CheckableConstraintLayout row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      id = R.id.selected_indicator;
      View selectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectedIndicator == null) {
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

      // Arguments are positional and several share a type: the three chronometers, and divider
      // with selectedIndicator as View. Swapping them would still compile but wire fields to the
      // wrong views. The cast also requires a LinearLayout root.
      return new RowViewAccountListBinding((LinearLayout) rootView, accountName, accountTypeIcon, amount, amountLabel, divider, progressBar, row, selectedIndicator, subtextOne, subtextThree, subtextTwo);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
