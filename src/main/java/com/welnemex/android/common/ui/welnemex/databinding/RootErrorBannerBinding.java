/*
 * Wraps an inflated error banner in one object holding its LinearLayout root and its action view,
 * message text and title text, each found by id. Either inflate overload builds the view from its
 * layout and hands it to bind, and bind can also wrap a view that is already inflated. The
 * constructor is private, so bind is the only place an instance is made, and bind returns one only
 * after it has found every child.
 */
package com.welnemex.android.common.ui.welnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welnemex.android.common.ui.welnemex.R;

/**
 * Binds root_error_banner. All three child views are required, and bind() throws if any is absent.
 */
public final class RootErrorBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View errorAction;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView errorTitle;

  private RootErrorBannerBinding(@NonNull LinearLayout rootView, @NonNull View errorAction, @NonNull TextView errorMessage, @NonNull TextView errorTitle) {
    this.rootView = rootView;
    this.errorAction = errorAction;
    this.errorMessage = errorMessage;
    this.errorTitle = errorTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RootErrorBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RootErrorBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the parent supply layout params while inflate
    // returns the banner's own root. Attaching is done on the next line only when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.root_error_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RootErrorBannerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order action, message, title. A failed lookup breaks out with id still
    // set to that view's id, so the exception below names the first missing one.
    missingId: {
      id = R.id.error_action;
      View errorAction = ViewBindings.findChildViewById(rootView, id);
      if (errorAction == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.error_title;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here even when all three children were found.
      return new RootErrorBannerBinding((LinearLayout) rootView, errorAction, errorMessage, errorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
