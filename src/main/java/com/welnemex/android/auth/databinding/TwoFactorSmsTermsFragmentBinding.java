/*
 * Holds typed references to the SMS terms layout: its header and the terms text. The inflate
 * overloads inflate the layout and pass the root to bind, which looks up the header first and then
 * the terms text, and throws a NullPointerException naming the first id it cannot find.
 */
package com.welnemex.android.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welnemex.android.auth.R;
import com.welnemex.android.signin.view.SignInHeaderView;

public final class TwoFactorSmsTermsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SignInHeaderView header;

  @NonNull
  public final TextView smsTerms;

  private TwoFactorSmsTermsFragmentBinding(@NonNull LinearLayout rootView, @NonNull SignInHeaderView header, @NonNull TextView smsTerms) {
    this.rootView = rootView;
    this.header = header;
    this.smsTerms = smsTerms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoFactorSmsTermsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives no container layout params and nothing to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoFactorSmsTermsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attaching, the view is added after inflating, so bind always receives the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.two_factor_sms_terms_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoFactorSmsTermsFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error after the block can name it.
    int id;
    missingId: {
      id = R.id.header;
      SignInHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.sms_terms;
      TextView smsTerms = ViewBindings.findChildViewById(rootView, id);
      if (smsTerms == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast requires the layout's root to be a
      // LinearLayout.
      return new TwoFactorSmsTermsFragmentBinding((LinearLayout) rootView, header, smsTerms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
