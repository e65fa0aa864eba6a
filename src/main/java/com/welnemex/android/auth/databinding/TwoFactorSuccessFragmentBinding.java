/*
 * Holds a typed reference to the two-factor success layout, whose FrameLayout root contains one
 * SuccessView. The inflate overloads inflate that layout and pass its root to bind, which looks up
 * the success view by id and throws a NullPointerException carrying the id's resource name when it
 * is absent.
 */
package com.welnemex.android.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welnemex.android.auth.R;
import com.welnemex.android.common.ui.welnemex.widget.SuccessView;

public final class TwoFactorSuccessFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SuccessView successView;

  private TwoFactorSuccessFragmentBinding(@NonNull FrameLayout rootView, @NonNull SuccessView successView) {
    this.rootView = rootView;
    this.successView = successView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoFactorSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoFactorSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Added to the parent only after inflating, so bind is given the layout's root, not the
    // parent.
    View root = inflater.inflate(R.layout.two_factor_success_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoFactorSuccessFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.success_view;
      SuccessView successView = ViewBindings.findChildViewById(rootView, id);
      if (successView == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; another root type fails here with
      // ClassCastException.
      return new TwoFactorSuccessFragmentBinding((FrameLayout) rootView, successView);
    }
    // Only one lookup exists, so a failure always names the success view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
