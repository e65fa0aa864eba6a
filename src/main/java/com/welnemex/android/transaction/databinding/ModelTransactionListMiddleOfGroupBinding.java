/*
 * Binds the model_transaction_list_middle_of_group layout to typed fields: its LinearLayout root
 * and the row content layout included inside it. The static inflate methods build the view tree
 * and pass it to bind, which is the single place that checks the child exists and casts the root.
 */
package com.welnemex.android.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.transaction.R;
import com.welnemex.android.transaction.databinding.TransactionListRowContentBinding;

public final class ModelTransactionListMiddleOfGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TransactionListRowContentBinding rowContent;

  private ModelTransactionListMiddleOfGroupBinding(@NonNull LinearLayout rootView, @NonNull TransactionListRowContentBinding rowContent) {
    this.rootView = rootView;
    this.rowContent = rowContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelTransactionListMiddleOfGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelTransactionListMiddleOfGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root correct layout params yet returns the
    // root itself, which bind needs; the optional addView afterwards calls parent directly and so
    // requires it to be non-null.
    View root = inflater.inflate(R.layout.model_transaction_list_middle_of_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelTransactionListMiddleOfGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.row_content;
      // The search covers the root's descendants; null means the layout has no row_content view,
      // and the break skips to the exception with id still set.
      View rowContent = ViewBindings.findChildViewById(rootView, id);
      if (rowContent == null) {
        break missingId;
      }
      TransactionListRowContentBinding binding_rowContent = TransactionListRowContentBinding.bind(rowContent);

      return new ModelTransactionListMiddleOfGroupBinding((LinearLayout) rootView, binding_rowContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
