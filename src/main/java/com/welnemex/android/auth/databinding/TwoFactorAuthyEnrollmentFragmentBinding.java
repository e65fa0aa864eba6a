/*
 * Binds the enrollment layout that collects an email address, a country code and a phone number
 * under a sign-in header. `inflate` builds the view tree and passes it to `bind`. `bind` checks
 * seven required children in a fixed order and constructs the binding only after every one is
 * found. The binding exposes the root and each child, and none of them can be null once `bind` has
 * returned.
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
import com.welnemex.android.signin.view.SignInHeaderView;

public final class TwoFactorAuthyEnrollmentFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SignInHeaderView header;

  @NonNull
  public final TextInputEditText emailEditText;

  /**
   * Found under `country_code_input`, separately from `countryCodeTextView`; `bind` needs both of
   * them present.
   */
  @NonNull
  public final TextInputEditText countryCodeInput;

  @NonNull
  public final TextView countryCodeTextView;

  /**
   * A `TextInputEditText` found under `phone_number`; the field has no `EditText` suffix in its
   * name.
   */
  @NonNull
  public final TextInputEditText phoneNumber;

  @NonNull
  public final Button needHelpButton;

  @NonNull
  public final Button nextButton;

  private TwoFactorAuthyEnrollmentFragmentBinding(@NonNull LinearLayout rootView, @NonNull SignInHeaderView header, @NonNull TextInputEditText emailEditText, @NonNull TextInputEditText countryCodeInput, @NonNull TextView countryCodeTextView, @NonNull TextInputEditText phoneNumber, @NonNull Button needHelpButton, @NonNull Button nextButton) {
    this.rootView = rootView;
    this.header = header;
    this.emailEditText = emailEditText;
    this.countryCodeInput = countryCodeInput;
    this.countryCodeTextView = countryCodeTextView;
    this.phoneNumber = phoneNumber;
    this.needHelpButton = needHelpButton;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoFactorAuthyEnrollmentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoFactorAuthyEnrollmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with `false` returns the layout's own root rather than the parent, and that root
    // is what `bind` expects. Passing `true` for `attachToParent` then requires a non-null parent.
    View root = inflater.inflate(R.layout.two_factor_authy_enrollment_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoFactorAuthyEnrollmentFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in declaration order and stop at the first null. If both `header` and
    // `next_button` are absent, the exception names only `header`.
    missingId: {
      // Each id is stored before its lookup so the code after the block can report it.
      id = R.id.header;
      SignInHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.email_edit_text;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.country_code_input;
      TextInputEditText countryCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeInput == null) {
        break missingId;
      }

      id = R.id.country_code_text_view;
      TextView countryCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeTextView == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextInputEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.need_help_button;
      Button needHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (needHelpButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the root to be a
      // `LinearLayout`.
      return new TwoFactorAuthyEnrollmentFragmentBinding((LinearLayout) rootView, header, emailEditText, countryCodeInput, countryCodeTextView, phoneNumber, needHelpButton, nextButton);
    }
    // Turns the last id tried into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
