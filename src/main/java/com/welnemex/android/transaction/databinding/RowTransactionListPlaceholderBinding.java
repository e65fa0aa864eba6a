/*
 * Binds the row_transaction_list_placeholder layout, which exposes only its LinearLayout root and
 * no child views. inflate builds the tree and bind merely checks for null and casts, so it cannot
 * fail on a missing child.
 */
package com.welnemex.android.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.android.transaction.R;

public final class RowTransactionListPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RowTransactionListPlaceholderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTransactionListPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTransactionListPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root itself is handed to bind; attaching happens below on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_transaction_list_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTransactionListPlaceholderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of another type throws ClassCastException.
    return new RowTransactionListPlaceholderBinding((LinearLayout) rootView);
  }
}
