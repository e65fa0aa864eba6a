/*
 * Binds the model_transaction_list_only_in_group layout, which adds a header TextView above the
 * same included row content used by the other group row layouts. bind looks up header first and
 * row_content second, so a layout missing both reports header; only when both exist does it wrap
 * the content and build the instance.
 */
package com.welnemex.android.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.transaction.R;
import com.welnemex.android.transaction.databinding.TransactionListRowContentBinding;

public final class ModelTransactionListOnlyInGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final TransactionListRowContentBinding rowContent;

  private ModelTransactionListOnlyInGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView header, @NonNull TransactionListRowContentBinding rowContent) {
    this.rootView = rootView;
    this.header = header;
    this.rowContent = rowContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelTransactionListOnlyInGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelTransactionListOnlyInGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new root because attachToRoot is false; addView then attaches it
    // only on request, which throws if parent is null.
    View root = inflater.inflate(R.layout.model_transaction_list_only_in_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelTransactionListOnlyInGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      // The found view is cast to TextView on assignment, so a header of another view type fails
      // with ClassCastException rather than a null result.
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.row_content;
      View rowContent = ViewBindings.findChildViewById(rootView, id);
      if (rowContent == null) {
        break missingId;
      }
      TransactionListRowContentBinding binding_rowContent = TransactionListRowContentBinding.bind(rowContent);

      // The root cast to LinearLayout happens only after both children were found.
      return new ModelTransactionListOnlyInGroupBinding((LinearLayout) rootView, header, binding_rowContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
