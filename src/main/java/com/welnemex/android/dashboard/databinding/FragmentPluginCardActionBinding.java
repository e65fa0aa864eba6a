/*
 * Binds the four child views of the fragment_plugin_card_action layout under a ConstraintLayout
 * root. Creating the layout through inflate and then calling bind on its root is the usual path,
 * but bind also works on a root the caller inflated itself. Lookups run in a fixed order and the
 * first absent ID ends bind with a NullPointerException carrying that ID's name. Otherwise all
 * four fields are set once and are non-null.
 */
package com.welnemex.android.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.welnemex.widget.EmptyView;
import com.welnemex.android.dashboard.R;

public final class FragmentPluginCardActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final WebView webView;

  private FragmentPluginCardActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyView emptyView, @NonNull ProgressBar progressBar, @NonNull Button retryButton,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPluginCardActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with default layout params, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPluginCardActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; the parent only provides layout params, and
    // addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_plugin_card_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPluginCardActionBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check below skips the return and falls through to the exception, with id
    // left at the failed lookup.
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root and runs only after every child was found.
      return new FragmentPluginCardActionBinding((ConstraintLayout) rootView, emptyView,
          progressBar, retryButton, webView);
    }
    // Turns the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
