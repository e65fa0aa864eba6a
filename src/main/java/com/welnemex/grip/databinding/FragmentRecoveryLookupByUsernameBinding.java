/*
 * Binds the fragment_recovery_lookup_by_username screen, a LinearLayout holding two
 * TextInputEditTexts, an error banner, a header, two Buttons and a footer button. bind() resolves
 * the seven children in the order email, error_banner, header, need_help_button, next,
 * try_another_way_button, username. The thrown message therefore names the earliest missing one in
 * that order. The constructor is private, so inflate() and bind() are the only ways to get an
 * instance.
 */
package com.welnemex.grip.databinding;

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
import com.welnemex.android.common.ui.welnemex.widget.BodyFooterButtonView;
import com.welnemex.android.signin.view.SignInErrorView;
import com.welnemex.android.signin.view.SignInHeaderView;
import com.welnemex.grip.R;

/**
 * Binds fragment_recovery_lookup_by_username. Every child view is required, and bind() throws if one is absent.
 */
public final class FragmentRecoveryLookupByUsernameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * email and username share a type, so the binding cannot detect their ids being swapped in the
   * layout.
   */
  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final SignInErrorView errorBanner;

  @NonNull
  public final SignInHeaderView header;

  /**
   * needHelpButton and tryAnotherWayButton are both plain Buttons, so the same holds for them:
   * only their ids keep them apart.
   */
  @NonNull
  public final Button needHelpButton;

  @NonNull
  public final BodyFooterButtonView next;

  @NonNull
  public final Button tryAnotherWayButton;

  @NonNull
  public final TextInputEditText username;

  /**
   * Takes views bind() has already found and performs no checks of its own, so the non-null
   * guarantee rests entirely on bind().
   */
  private FragmentRecoveryLookupByUsernameBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText email, @NonNull SignInErrorView errorBanner, @NonNull SignInHeaderView header, @NonNull Button needHelpButton, @NonNull BodyFooterButtonView next, @NonNull Button tryAnotherWayButton, @NonNull TextInputEditText username) {
    this.rootView = rootView;
    this.email = email;
    this.errorBanner = errorBanner;
    this.header = header;
    this.needHelpButton = needHelpButton;
    this.next = next;
    this.tryAnotherWayButton = tryAnotherWayButton;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecoveryLookupByUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to build params from and are
    // not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecoveryLookupByUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the parent still shapes its layout params; attaching is
    // done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recovery_lookup_by_username, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecoveryLookupByUsernameBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the missing view.
    int id;
    // Labeled block: a failed lookup breaks to the throw below instead of returning a binding with
    // a null field.
    missingId: {
      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.error_banner;
      SignInErrorView errorBanner = ViewBindings.findChildViewById(rootView, id);
      if (errorBanner == null) {
        break missingId;
      }

      id = R.id.header;
      SignInHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.need_help_button;
      Button needHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (needHelpButton == null) {
        break missingId;
      }

      id = R.id.next;
      // findChildViewById returns an unchecked generic type, so a view at id next that is not a
      // BodyFooterButtonView throws a ClassCastException here rather than the missing-id error.
      BodyFooterButtonView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.try_another_way_button;
      Button tryAnotherWayButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAnotherWayButton == null) {
        break missingId;
      }

      id = R.id.username;
      TextInputEditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's root must be one or this throws a
      // ClassCastException.
      return new FragmentRecoveryLookupByUsernameBinding((LinearLayout) rootView, email, errorBanner, header, needHelpButton, next, tryAnotherWayButton, username);
    }
    // getResourceName turns the int id into a readable package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
