/*
 * Wraps an inflated rewards progress layout whose root is itself a ProgressView and exposes it
 * through getRoot; inflate builds the view and hands it to bind, which checks for null and casts,
 * with no child lookups.
 */
package com.welnemex.android.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.android.account.R;
import com.welnemex.android.common.ui.welnemex.widget.ProgressView;

public final class ViewAccountRewardsProgressBinding implements ViewBinding {
  @NonNull
  private final ProgressView rootView;

  private ViewAccountRewardsProgressBinding(@NonNull ProgressView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountRewardsProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountRewardsProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only supplies layout params; the explicit addView below attaches
    // on request, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_account_rewards_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountRewardsProgressBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given root is not a ProgressView.
    return new ViewAccountRewardsProgressBinding((ProgressView) rootView);
  }
}
