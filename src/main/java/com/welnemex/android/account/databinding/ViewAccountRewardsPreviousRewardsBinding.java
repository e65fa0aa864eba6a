/*
 * Binds view_account_rewards_previous_rewards, a LinearLayout with two AccessibleTextView
 * children, label and amount, held as final fields. inflate turns the layout into views and passes
 * the root to bind, which looks up label first and amount second. A missing id ends in a
 * NullPointerException carrying that id's resource name.
 */
package com.welnemex.android.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.account.R;
import com.welnemex.android.common.ui.welnemex.widget.AccessibleTextView;

public final class ViewAccountRewardsPreviousRewardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AccessibleTextView label;

  @NonNull
  public final AccessibleTextView amount;

  private ViewAccountRewardsPreviousRewardsBinding(@NonNull LinearLayout rootView, @NonNull AccessibleTextView label, @NonNull AccessibleTextView amount) {
    this.rootView = rootView;
    this.label = label;
    this.amount = amount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountRewardsPreviousRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountRewardsPreviousRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only shapes layout params. The manual addView keeps the inflated root as
    // bind's input, and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_account_rewards_previous_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountRewardsPreviousRewardsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run label before amount, so if both are missing only label is reported and amount
      // is never searched.
      id = R.id.label;
      AccessibleTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.amount;
      AccessibleTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      return new ViewAccountRewardsPreviousRewardsBinding((LinearLayout) rootView, label, amount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
