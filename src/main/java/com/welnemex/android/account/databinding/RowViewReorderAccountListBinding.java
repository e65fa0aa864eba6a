/*
 * Binds the row_view_reorder_account_list layout, a LinearLayout root over eight required children
 * kept as final fields: a name, two amount texts, a drag handle image, a progress bar and three
 * LastUpdatedChronometer views. Compared with the account-list row binding, it adds dragHandle and
 * has no row, divider, type icon or selection indicator. inflate creates the tree, and bind either
 * resolves all eight or throws naming the first missing id.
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

public final class RowViewReorderAccountListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AccessibleTextView accountName;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView amountLabel;

  /**
   * Declared as ImageView, so the lookup throws ClassCastException if drag_handle sits on a view
   * that is neither an ImageView nor a subclass of one.
   */
  @NonNull
  public final ImageView dragHandle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LastUpdatedChronometer subtextOne;

  @NonNull
  public final LastUpdatedChronometer subtextThree;

  @NonNull
  public final LastUpdatedChronometer subtextTwo;

  private RowViewReorderAccountListBinding(@NonNull LinearLayout rootView, @NonNull AccessibleTextView accountName, @NonNull TextView amount, @NonNull TextView amountLabel, @NonNull ImageView dragHandle, @NonNull ProgressBar progressBar, @NonNull LastUpdatedChronometer subtextOne, @NonNull LastUpdatedChronometer subtextThree, @NonNull LastUpdatedChronometer subtextTwo) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.amount = amount;
    this.amountLabel = amountLabel;
    this.dragHandle = dragHandle;
    this.progressBar = progressBar;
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
  public static RowViewReorderAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowViewReorderAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach set to false only sets layout params. Attaching by hand afterwards
    // keeps the inflated row, not parent, as what bind receives. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.row_view_reorder_account_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowViewReorderAccountListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves behind the id that came back null.
    // For example, with drag_handle and subtext_one both missing, only drag_handle is reported,
    // because checking stops there.
    missingId: {
      id = R.id.account_name;
      AccessibleTextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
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

      id = R.id.drag_handle;
      ImageView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      // Arguments are matched by position, and the three chronometers share a type, so swapping
      // subtextThree and subtextTwo here would compile yet bind the wrong views.
      return new RowViewReorderAccountListBinding((LinearLayout) rootView, accountName, amount, amountLabel, dragHandle, progressBar, subtextOne, subtextThree, subtextTwo);
    }
    // The root's resources resolve the numeric id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
