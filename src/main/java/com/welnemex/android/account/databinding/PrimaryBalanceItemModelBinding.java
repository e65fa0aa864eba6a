/*
 * Binds the primary balance row, an amount text and a label text under a LinearLayout root.
 * inflate creates the tree from primary_balance_item_model and calls bind. bind finds
 * primary_amount and then primary_label, returns a binding only when both exist and otherwise
 * throws with the missing ID's name.
 */
package com.welnemex.android.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.account.R;

public final class PrimaryBalanceItemModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView primaryAmount;

  @NonNull
  public final TextView primaryLabel;

  private PrimaryBalanceItemModelBinding(@NonNull LinearLayout rootView, @NonNull TextView primaryAmount, @NonNull TextView primaryLabel) {
    this.rootView = rootView;
    this.primaryAmount = primaryAmount;
    this.primaryLabel = primaryLabel;
  }

  /**
   * Returns the same root view object for the life of the binding, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrimaryBalanceItemModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrimaryBalanceItemModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.primary_balance_item_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrimaryBalanceItemModelBinding bind(@NonNull View rootView) {
    int id;
    // The label acts as a jump target: each failed lookup jumps past the return to the throw, with
    // id left at the ID just searched; if primary_amount is missing, primary_label is never
    // searched.
    missingId: {
      id = R.id.primary_amount;
      TextView primaryAmount = ViewBindings.findChildViewById(rootView, id);
      if (primaryAmount == null) {
        break missingId;
      }

      id = R.id.primary_label;
      TextView primaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (primaryLabel == null) {
        break missingId;
      }

      return new PrimaryBalanceItemModelBinding((LinearLayout) rootView, primaryAmount, primaryLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
