/*
 * Binds the row_account_selection layout, a LinearLayout with two TextViews and an ImageView, and
 * keeps them as final fields so the row's views are found only once. inflate builds the view tree
 * from the layout and hands it to bind. bind can also wrap a tree that already exists. All three
 * children must be present, or bind throws instead of returning.
 */
package com.welnemex.android.account.databinding;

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

import com.welnemex.android.account.R;

public final class RowAccountSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountNameAndNumber;

  @NonNull
  public final TextView balance;

  @NonNull
  public final ImageView selected;

  private RowAccountSelectionBinding(@NonNull LinearLayout rootView, @NonNull TextView accountNameAndNumber, @NonNull TextView balance, @NonNull ImageView selected) {
    this.rootView = rootView;
    this.accountNameAndNumber = accountNameAndNumber;
    this.balance = balance;
    this.selected = selected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAccountSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAccountSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here. When attachToParent is true, the
    // root is added by hand so that bind still gets the row rather than parent, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.row_account_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAccountSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.account_name_and_number;
      TextView accountNameAndNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNameAndNumber == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.selected;
      ImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      // The cast means rootView must itself be a LinearLayout; any other root type throws
      // ClassCastException even when all three children exist.
      return new RowAccountSelectionBinding((LinearLayout) rootView, accountNameAndNumber, balance, selected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
