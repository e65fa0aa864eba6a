/*
 * Binds the rewards updated layout, whose root is a single AccessibleTextView; inflate creates it
 * detached, optionally adds it to a parent and passes it to bind.
 */
package com.welnemex.android.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.android.account.R;
import com.welnemex.android.common.ui.welnemex.widget.AccessibleTextView;

public final class ViewAccountRewardsUpdatedBinding implements ViewBinding {
  @NonNull
  private final AccessibleTextView rootView;

  @NonNull
  public final AccessibleTextView updated;

  private ViewAccountRewardsUpdatedBinding(@NonNull AccessibleTextView rootView,
      @NonNull AccessibleTextView updated) {
    this.rootView = rootView;
    this.updated = updated;
  }

  @Override
  @NonNull
  public AccessibleTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountRewardsUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountRewardsUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.view_account_rewards_updated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountRewardsUpdatedBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and the updated field are the same view, so text set through updated changes the
    // view getRoot returns; the cast throws ClassCastException for any other root type.
    AccessibleTextView updated = (AccessibleTextView) rootView;
    return new ViewAccountRewardsUpdatedBinding((AccessibleTextView) rootView, updated);
  }
}
