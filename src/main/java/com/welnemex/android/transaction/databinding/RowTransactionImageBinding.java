/*
 * Binds the row_transaction_image layout, a LinearLayout with amount and title TextViews and check
 * and icon ImageViews. bind looks the four children up in the fixed order amount, check, icon,
 * title, stopping at the first one missing, and builds the instance only when all four are found.
 */
package com.welnemex.android.transaction.databinding;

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

import com.welnemex.android.transaction.R;

public final class RowTransactionImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ImageView check;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private RowTransactionImageBinding(@NonNull LinearLayout rootView, @NonNull TextView amount, @NonNull ImageView check, @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.amount = amount;
    this.check = check;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTransactionImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTransactionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call returns this layout's root since attachToRoot is false; parent only feeds layout
    // params here and is used again by addView when attachToParent is true.
    View root = inflater.inflate(R.layout.row_transaction_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTransactionImageBinding bind(@NonNull View rootView) {
    int id;
    // Example: if amount and check are found but icon is not, the break leaves id equal to
    // R.id.icon, title is never searched, and the exception names icon.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last, after all four child lookups have succeeded.
      return new RowTransactionImageBinding((LinearLayout) rootView, amount, check, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
