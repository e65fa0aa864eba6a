/*
 * Gives typed access to the seven child views of the card_plugin_framework layout, whose root is a
 * MaterialCardView. You get an instance either from inflate, which builds the layout and passes
 * its root to bind, or by calling bind on a root that is already inflated. bind looks up each
 * child by ID in a fixed order and throws a NullPointerException naming the first ID it cannot
 * find, so a binding that is returned never holds a null view. The private constructor sets every
 * field once.
 */
package com.welnemex.android.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.welnemex.widget.EmptyView;
import com.welnemex.android.dashboard.R;
import com.google.android.material.card.MaterialCardView;

public final class CardPluginFrameworkBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final TextView pluginFrameworkCardTitle;

  @NonNull
  public final AppCompatButton primaryAction;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final WebView webView;

  private CardPluginFrameworkBinding(@NonNull MaterialCardView rootView,
      @NonNull EmptyView emptyView, @NonNull ImageButton menuButton,
      @NonNull TextView pluginFrameworkCardTitle, @NonNull AppCompatButton primaryAction,
      @NonNull ProgressBar progressBar, @NonNull Button retryButton, @NonNull WebView webView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.menuButton = menuButton;
    this.pluginFrameworkCardTitle = pluginFrameworkCardTitle;
    this.primaryAction = primaryAction;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
    this.webView = webView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPluginFrameworkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets default layout params and stays detached until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPluginFrameworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params here.
    // Attaching is done separately below, so attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.card_plugin_framework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPluginFrameworkBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path at its end with id still
    // holding the ID that was being searched.
    missingId: {
      id = R.id.empty_view;
      // Each id is assigned before its lookup, so a break always reports the view that was
      // actually missing, not an earlier one.
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.menu_button;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.plugin_framework_card_title;
      TextView pluginFrameworkCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (pluginFrameworkCardTitle == null) {
        break missingId;
      }

      id = R.id.primary_action;
      AppCompatButton primaryAction = ViewBindings.findChildViewById(rootView, id);
      if (primaryAction == null) {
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

      // The cast needs the layout root to be a MaterialCardView; any other root type fails here
      // with ClassCastException after all children were found.
      return new CardPluginFrameworkBinding((MaterialCardView) rootView, emptyView, menuButton,
          pluginFrameworkCardTitle, primaryAction, progressBar, retryButton, webView);
    }
    // This is reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
