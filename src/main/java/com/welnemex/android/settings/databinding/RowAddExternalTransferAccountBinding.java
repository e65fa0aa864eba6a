/*
 * Binds the add-transfer-account row layout to its button and message view. inflate builds the row
 * from the layout resource, optionally attaches it to a parent, and passes it to bind. bind checks
 * both IDs before constructing, so a returned binding holds both views, and getRoot returns the
 * ConstraintLayout root.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.welnemex.widget.AccessibleTextView;
import com.welnemex.android.settings.R;

public final class RowAddExternalTransferAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addTransferAccountButton;

  @NonNull
  public final AccessibleTextView addTransferAccountMessage;

  private RowAddExternalTransferAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addTransferAccountButton,
      @NonNull AccessibleTextView addTransferAccountMessage) {
    this.rootView = rootView;
    this.addTransferAccountButton = addTransferAccountButton;
    this.addTransferAccountMessage = addTransferAccountMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAddExternalTransferAccountBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAddExternalTransferAccountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so its LayoutParams apply, but does not attach here. inflate therefore
    // returns the row root rather than the parent.
    View root = inflater.inflate(R.layout.row_add_external_transfer_account, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAddExternalTransferAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is checked first, so if both IDs are absent, the error names the button's ID.
      id = R.id.add_transfer_account_button;
      Button addTransferAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (addTransferAccountButton == null) {
        break missingId;
      }

      id = R.id.add_transfer_account_message;
      // The cast to AccessibleTextView happens on assignment. A plain TextView carrying this ID
      // would fail with ClassCastException here rather than null.
      AccessibleTextView addTransferAccountMessage = ViewBindings.findChildViewById(rootView, id);
      if (addTransferAccountMessage == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws after both lookups pass.
      return new RowAddExternalTransferAccountBinding((ConstraintLayout) rootView,
          addTransferAccountButton, addTransferAccountMessage);
    }
    // For example, if only the message view is absent, id holds R.id.add_transfer_account_message,
    // and the exception text ends with ":id/add_transfer_account_message".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
