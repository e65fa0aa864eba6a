/*
 * Holds typed references to the two-factor verification layout: header, error banner, code input,
 * verify button, resend code button, the or text and the try another way button. The inflate
 * overloads inflate the layout and pass its LinearLayout root to bind, which looks up the seven
 * children in order and throws on the first that is absent. Instances come only from bind, so
 * every public field is set once and is never null.
 */
package com.welnemex.android.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.welnemex.android.auth.R;
import com.welnemex.android.common.ui.welnemex.widget.BodyFooterButtonView;
import com.welnemex.android.signin.view.SignInErrorView;
import com.welnemex.android.signin.view.SignInHeaderView;

public final class TwoFactorVerificationFragmentBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; it is the view bind was given, not a looked-up
   * child.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SignInHeaderView header;

  @NonNull
  public final SignInErrorView errorBanner;

  @NonNull
  public final TextInputEditText verifyCodeEditText;

  @NonNull
  public final BodyFooterButtonView verifyButton;

  @NonNull
  public final Button resendCodeButton;

  @NonNull
  public final TextView or;

  @NonNull
  public final Button tryAnotherWayButton;

  /**
   * Private, so the only way in is bind, which supplies every view already found.
   */
  private TwoFactorVerificationFragmentBinding(@NonNull LinearLayout rootView, @NonNull SignInHeaderView header, @NonNull SignInErrorView errorBanner, @NonNull TextInputEditText verifyCodeEditText, @NonNull BodyFooterButtonView verifyButton, @NonNull Button resendCodeButton, @NonNull TextView or, @NonNull Button tryAnotherWayButton) {
    this.rootView = rootView;
    this.header = header;
    this.errorBanner = errorBanner;
    this.verifyCodeEditText = verifyCodeEditText;
    this.verifyButton = verifyButton;
    this.resendCodeButton = resendCodeButton;
    this.or = or;
    this.tryAnotherWayButton = tryAnotherWayButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoFactorVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoFactorVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root; attaching is done by hand below
    // when asked.
    View root = inflater.inflate(R.layout.two_factor_verification_fragment, parent, false);
    // attachToParent true needs a non-null parent, because parent is used here without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoFactorVerificationFragmentBinding bind(@NonNull View rootView) {
    // Holds whichever id is being looked up, so the error after the block reports the view that
    // was missing.
    int id;
    // A failed lookup breaks out of this block; falling through it means some view was not found.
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

      id = R.id.verify_code_edit_text;
      TextInputEditText verifyCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeEditText == null) {
        break missingId;
      }

      id = R.id.verify_button;
      BodyFooterButtonView verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      id = R.id.resend_code_button;
      Button resendCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (resendCodeButton == null) {
        break missingId;
      }

      id = R.id.or;
      TextView or = ViewBindings.findChildViewById(rootView, id);
      if (or == null) {
        break missingId;
      }

      id = R.id.try_another_way_button;
      Button tryAnotherWayButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAnotherWayButton == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast needs the layout's root to be a
      // LinearLayout.
      return new TwoFactorVerificationFragmentBinding((LinearLayout) rootView, header, errorBanner, verifyCodeEditText, verifyButton, resendCodeButton, or, tryAnotherWayButton);
    }
    // The failing id becomes its resource name in the message. For example, if every view up to
    // resend_code_button is found but or is not, id holds R.id.or and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
