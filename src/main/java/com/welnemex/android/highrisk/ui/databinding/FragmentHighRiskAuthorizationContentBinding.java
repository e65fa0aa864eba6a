/*
 * Binds the high-risk authorization layout to typed fields: a LinearLayout root, the password view
 * and a progress bar. inflate builds the view tree, then bind looks up both children by id. If
 * either child is absent, bind throws, so a binding is never created with a missing view.
 */
package com.welnemex.android.highrisk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.highrisk.ui.R;
import com.welnemex.android.highrisk.ui.legacy.HighRiskPasswordView;

public final class FragmentHighRiskAuthorizationContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HighRiskPasswordView highRiskPasswordView;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentHighRiskAuthorizationContentBinding(@NonNull LinearLayout rootView, @NonNull HighRiskPasswordView highRiskPasswordView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.highRiskPasswordView = highRiskPasswordView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHighRiskAuthorizationContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHighRiskAuthorizationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view itself only when asked, so the root returned is
    // the inflated view, not the parent.
    View root = inflater.inflate(R.layout.fragment_high_risk_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHighRiskAuthorizationContentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump past the constructor, with id still holding
    // the id that was missing.
    missingId: {
      id = R.id.high_risk_password_view;
      HighRiskPasswordView highRiskPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (highRiskPasswordView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so a layout with another root type fails here
      // with a ClassCastException.
      return new FragmentHighRiskAuthorizationContentBinding((LinearLayout) rootView, highRiskPasswordView, progressBar);
    }
    // The resource name of the missing id goes into the message; for a layout without the progress
    // bar, for example, it names progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
