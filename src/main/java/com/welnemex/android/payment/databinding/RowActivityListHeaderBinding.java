/*
 * Binds the header row of the activity list: a LinearLayout that holds one make-a-payment button.
 * Every inflate call ends in bind. bind checks that single id and either returns the binding or
 * throws an exception naming the id.
 */
package com.welnemex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welnemex.android.payment.R;

/**
 * Binds row_activity_list_header. Every child view is required, and bind() throws if one is absent.
 */
public final class RowActivityListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button makeAPayment;

  private RowActivityListHeaderBinding(@NonNull LinearLayout rootView, @NonNull Button makeAPayment) {
    this.rootView = rootView;
    this.makeAPayment = makeAPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowActivityListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowActivityListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. attachToParent only decides whether addView
    // runs, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.row_activity_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowActivityListHeaderBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, make_a_payment is the only id this block can report as missing.
    missingId: {
      id = R.id.make_a_payment;
      Button makeAPayment = ViewBindings.findChildViewById(rootView, id);
      if (makeAPayment == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new RowActivityListHeaderBinding((LinearLayout) rootView, makeAPayment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
