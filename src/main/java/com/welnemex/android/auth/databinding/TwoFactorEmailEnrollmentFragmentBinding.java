/*
 * Binds the email enrollment layout: a sign-in header, an error banner, an email field and two
 * buttons. `inflate` builds the tree and passes it to `bind`, which requires all five children in
 * the order checked below. The binding exists only when every child is present, so its fields are
 * never null. If a child is absent, `bind` throws instead.
 */
package com.welnemex.android.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.welnemex.android.auth.R;
import com.welnemex.android.common.ui.welnemex.widget.BodyFooterButtonView;
import com.welnemex.android.signin.view.SignInErrorView;
import com.welnemex.android.signin.view.SignInHeaderView;

public final class TwoFactorEmailEnrollmentFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SignInHeaderView header;

  /**
   * Found under `error_banner` and typed as the sign-in error view.
   */
  @NonNull
  public final SignInErrorView errorBanner;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final Button needHelpButton;

  /**
   * Unlike `needHelpButton`, this is a `BodyFooterButtonView` rather than a `Button`, found under
   * `next_button`.
   */
  @NonNull
  public final BodyFooterButtonView nextButton;

  private TwoFactorEmailEnrollmentFragmentBinding(@NonNull LinearLayout rootView, @NonNull SignInHeaderView header, @NonNull SignInErrorView errorBanner, @NonNull TextInputEditText emailEditText, @NonNull Button needHelpButton, @NonNull BodyFooterButtonView nextButton) {
    this.rootView = rootView;
    this.header = header;
    this.errorBanner = errorBanner;
    this.emailEditText = emailEditText;
    this.needHelpButton = needHelpButton;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoFactorEmailEnrollmentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoFactorEmailEnrollmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that `bind` receives the layout's root. Attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.two_factor_email_enrollment_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoFactorEmailEnrollmentFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its id first, so a break leaves `id` pointing at the missing child.
    missingId: {
      id = R.id.header;
      SignInHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.error_banner;
      SignInErrorView errorBanner = ViewBindings.findChildViewById(rootView, id);
      if (errorBanner == null) {
        break missingId;
      }

      id = R.id.email_edit_text;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.need_help_button;
      Button needHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (needHelpButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      BodyFooterButtonView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // Reached only when all five lookups found views; the root must be a `LinearLayout` for the
      // cast.
      return new TwoFactorEmailEnrollmentFragmentBinding((LinearLayout) rootView, header, errorBanner, emailEditText, needHelpButton, nextButton);
    }
    // The reported name is for the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
