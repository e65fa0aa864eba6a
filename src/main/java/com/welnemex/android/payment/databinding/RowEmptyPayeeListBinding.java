/*
 * Binds the empty-payee-list row: a message and an add-a-payee button inside a LinearLayout. Both
 * inflate overloads build the view tree and hand it to bind. bind checks message first, then
 * add_a_payee, and constructs the binding only when both are found.
 */
package com.welnemex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welnemex.android.payment.R;

/**
 * Binds row_empty_payee_list. Every child view is required, and bind() throws if one is absent.
 */
public final class RowEmptyPayeeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button addAPayee;

  private RowEmptyPayeeListBinding(@NonNull LinearLayout rootView, @NonNull TextView message, @NonNull Button addAPayee) {
    this.rootView = rootView;
    this.message = message;
    this.addAPayee = addAPayee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowEmptyPayeeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEmptyPayeeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false, so parent only provides layout params. The manual addView that
    // follows needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_empty_payee_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEmptyPayeeListBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run message first, then add_a_payee. If both are missing, the exception names
    // message, because the block breaks out at the first failed lookup.
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.add_a_payee;
      Button addAPayee = ViewBindings.findChildViewById(rootView, id);
      if (addAPayee == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new RowEmptyPayeeListBinding((LinearLayout) rootView, message, addAPayee);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
