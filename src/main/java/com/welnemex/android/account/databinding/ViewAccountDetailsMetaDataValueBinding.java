/*
 * Binds view_account_details_meta_data_value, a LinearLayout row with a label TextView, a value
 * TextView and an ImageView named extraDetailsButton. Both inflate overloads route through bind,
 * which finds all three children by id. If one is absent, bind fails with a NullPointerException
 * naming the first absent id. The binding holds the views only; filling them is left to the
 * caller.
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

public final class ViewAccountDetailsMetaDataValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView extraDetailsButton;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView value;

  private ViewAccountDetailsMetaDataValueBinding(@NonNull LinearLayout rootView, @NonNull ImageView extraDetailsButton, @NonNull TextView label, @NonNull TextView value) {
    this.rootView = rootView;
    this.extraDetailsButton = extraDetailsButton;
    this.label = label;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountDetailsMetaDataValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountDetailsMetaDataValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only shapes the layout params. The manual addView keeps the inflated row
    // as the value passed to bind, and requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_account_details_meta_data_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountDetailsMetaDataValueBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run extra_details_button, label, value. If label and value are both gone, the
    // message names label, because the block is left at the first null.
    missingId: {
      id = R.id.extra_details_button;
      ImageView extraDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (extraDetailsButton == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new ViewAccountDetailsMetaDataValueBinding((LinearLayout) rootView, extraDetailsButton, label, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
