/*
 * Binds the intro layout, which holds an error banner and a get-started footer button. `inflate`
 * builds the tree and hands it to `bind`. `bind` finds both children and returns a binding, or
 * throws naming the first one absent, so a returned binding always holds both views.
 */
package com.welnemex.android.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welnemex.android.auth.R;
import com.welnemex.android.common.ui.welnemex.widget.BodyFooterButtonView;
import com.welnemex.android.signin.view.SignInErrorView;

public final class TwoFactorIntroFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under `error_banner`; checked first, so it is reported if both children are absent.
   */
  @NonNull
  public final SignInErrorView errorBanner;

  @NonNull
  public final BodyFooterButtonView buttonGetStarted;

  private TwoFactorIntroFragmentBinding(@NonNull LinearLayout rootView, @NonNull SignInErrorView errorBanner, @NonNull BodyFooterButtonView buttonGetStarted) {
    this.rootView = rootView;
    this.errorBanner = errorBanner;
    this.buttonGetStarted = buttonGetStarted;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoFactorIntroFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoFactorIntroFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then attached by hand; a true `attachToParent` with a null parent cannot
    // be added to.
    View root = inflater.inflate(R.layout.two_factor_intro_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoFactorIntroFragmentBinding bind(@NonNull View rootView) {
    int id;
    // `id` holds the child being sought, so after a break it identifies the missing one.
    missingId: {
      id = R.id.error_banner;
      SignInErrorView errorBanner = ViewBindings.findChildViewById(rootView, id);
      if (errorBanner == null) {
        break missingId;
      }

      id = R.id.button_get_started;
      BodyFooterButtonView buttonGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (buttonGetStarted == null) {
        break missingId;
      }

      // Both children were found; the cast needs the root to be a `LinearLayout`.
      return new TwoFactorIntroFragmentBinding((LinearLayout) rootView, errorBanner, buttonGetStarted);
    }
    // Resolves the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
