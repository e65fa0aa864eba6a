/*
 * Connects the views of one inflated layout (a header, a next button and a nickname text field
 * inside its container) to typed fields. inflate builds the layout and hands the root to bind.
 * bind resolves the four required children by id, or throws naming the first one that was not
 * found. Callers read the views from the public final fields.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.welnemex.widget.BodyFooterButtonView;
import com.welnemex.android.settings.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class TwoFactorExternalAppNicknameFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final BodyFooterButtonView nextButton;

  @NonNull
  public final TextInputLayout nicknameContainer;

  @NonNull
  public final TextInputEditText nicknameEditText;

  /**
   * Private; bind is the only caller, and only once all four views are non-null.
   */
  private TwoFactorExternalAppNicknameFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView header, @NonNull BodyFooterButtonView nextButton,
      @NonNull TextInputLayout nicknameContainer, @NonNull TextInputEditText nicknameEditText) {
    this.rootView = rootView;
    this.header = header;
    this.nextButton = nextButton;
    this.nicknameContainer = nicknameContainer;
    this.nicknameEditText = nicknameEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent; the caller must attach getRoot().
   */
  @NonNull
  public static TwoFactorExternalAppNicknameFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoFactorExternalAppNicknameFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false during inflation and done manually afterward, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.two_factor_external_app_nickname_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoFactorExternalAppNicknameFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A missing view breaks out to the throw, and id identifies the failure. If nickname_container
    // is absent, header and next_button have already been found, and the message names
    // nickname_container.
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.next_button;
      BodyFooterButtonView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.nickname_container;
      TextInputLayout nicknameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nicknameContainer == null) {
        break missingId;
      }

      id = R.id.nickname_edit_text;
      TextInputEditText nicknameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameEditText == null) {
        break missingId;
      }

      // Casting requires a LinearLayout root; otherwise ClassCastException is thrown instead of
      // the missing-view error.
      return new TwoFactorExternalAppNicknameFragmentBinding((LinearLayout) rootView, header,
          nextButton, nicknameContainer, nicknameEditText);
    }
    // Resolves the id to its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
