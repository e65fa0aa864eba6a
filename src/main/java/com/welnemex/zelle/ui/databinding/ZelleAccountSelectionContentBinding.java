/*
 * Gives callers typed, non-null references to the views of the account selection content, resolved
 * once when the binding is made so later reads need no lookups. Both inflate overloads end in
 * bind, which checks each required id in a fixed order and either builds the binding or throws
 * naming the first id it could not find.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.zelle.ui.R;

/**
 * Binds zelle_account_selection_content. zelle_account_selection includes it, so the step binds its own root with it.
 */
public final class ZelleAccountSelectionContentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to FrameLayout, so a root of another type
   * throws ClassCastException once all lookups have passed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView accountSelectionContent;

  @NonNull
  public final Button bottomButton;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final ProgressBar inlineLoadingView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  private ZelleAccountSelectionContentBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView accountSelectionContent, @NonNull Button bottomButton, @NonNull LinearLayout bottomPanel, @NonNull ProgressBar inlineLoadingView, @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.accountSelectionContent = accountSelectionContent;
    this.bottomButton = bottomButton;
    this.bottomPanel = bottomPanel;
    this.inlineLoadingView = inlineLoadingView;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from the layout file and the
   * container that later adds it must supply them.
   */
  @NonNull
  public static ZelleAccountSelectionContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZelleAccountSelectionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.zelle_account_selection_content, parent, false);
    // The inflater is always told false so root stays the inflated view; passing true would return
    // the parent, which bind would then search instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZelleAccountSelectionContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Views are searched among the root's descendants, never the root itself, in this order; when
    // several are missing, the earliest one here is reported.
    missingId: {
      id = R.id.account_selection_content;
      RecyclerView accountSelectionContent = ViewBindings.findChildViewById(rootView, id);
      if (accountSelectionContent == null) {
        break missingId;
      }

      id = R.id.bottom_button;
      Button bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.bottom_panel;
      LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.inline_loading_view;
      ProgressBar inlineLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (inlineLoadingView == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // Reached only when all five views were found, which is what lets every field be NonNull.
      return new ZelleAccountSelectionContentBinding((FrameLayout) rootView, accountSelectionContent, bottomButton, bottomPanel, inlineLoadingView, nestedScrollView);
    }
    // For example, a layout without bottom_button leaves id at R.id.bottom_button, and
    // getResourceName turns it into text of the form package:id/bottom_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
