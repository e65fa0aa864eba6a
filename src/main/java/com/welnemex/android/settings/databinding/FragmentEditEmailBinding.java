/*
 * Gives typed access to the views of the edit-email layout: the text input container, its edit
 * text and the save footer button. Instances come from inflate or bind, and both inflate overloads
 * defer to bind. bind verifies that all three views exist under the root before building the
 * binding, so callers can use the fields without null checks.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welnemex.android.common.ui.welnemex.widget.BodyFooterButtonView;
import com.welnemex.android.settings.R;

public final class FragmentEditEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final BodyFooterButtonView saveButton;

  private FragmentEditEmailBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout emailLayout, @NonNull TextInputEditText emailEditText, @NonNull BodyFooterButtonView saveButton) {
    this.rootView = rootView;
    this.emailLayout = emailLayout;
    this.emailEditText = emailEditText;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater derive layout parameters from it;
    // attachment, when asked for, is done by addView afterwards, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_edit_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditEmailBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path below reports exactly the view that was
    // missing.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so only one missing id is
      // reported even if several are absent.
      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.email_edit_text;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.save_button;
      BodyFooterButtonView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Cast fails with ClassCastException if the inflated root is not a LinearLayout.
      return new FragmentEditEmailBinding((LinearLayout) rootView, emailLayout, emailEditText, saveButton);
    }
    // Only a break lands here; the numeric id is converted back to its resource name so the
    // NullPointerException names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
