/*
 * Holds typed references to the views of the token selection step's content layout, so callers
 * need no id lookups of their own. Both inflate overloads inflate the layout and hand its root to
 * bind. bind looks up each required child by id, in field order, and builds the binding only when
 * all six are found. A missing view ends binding with a NullPointerException naming its id. A root
 * that isn't a FrameLayout fails the cast in bind.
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
 * Binds zelle_token_selection_step_content. zelle_token_selection_step includes it, so the step binds its own root with it.
 */
public final class ZelleTokenSelectionStepContentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type from View
   * to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button addTokenButton;

  @NonNull
  public final Button bottomButton;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final ProgressBar inlineLoadingView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView tokenSelectionContent;

  /**
   * Private, so bind is the only caller, and it runs only after every lookup has returned a view;
   * no field is ever null.
   */
  private ZelleTokenSelectionStepContentBinding(@NonNull FrameLayout rootView, @NonNull Button addTokenButton, @NonNull Button bottomButton, @NonNull LinearLayout bottomPanel, @NonNull ProgressBar inlineLoadingView, @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView tokenSelectionContent) {
    this.rootView = rootView;
    this.addTokenButton = addTokenButton;
    this.bottomButton = bottomButton;
    this.bottomPanel = bottomPanel;
    this.inlineLoadingView = inlineLoadingView;
    this.nestedScrollView = nestedScrollView;
    this.tokenSelectionContent = tokenSelectionContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleTokenSelectionStepContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout root's layout_ attributes get no LayoutParams; whatever
    // container later receives the root supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZelleTokenSelectionStepContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.zelle_token_selection_step_content, parent, false);
    // Attaching by hand after inflating with attachToRoot false keeps root the layout's own root
    // view rather than the parent, which is what bind must receive.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZelleTokenSelectionStepContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before searching, so after a break it still holds the id that was not
    // found. For example, if bottom_panel is absent, both buttons were found, and the message
    // names bottom_panel.
    missingId: {
      id = R.id.add_token_button;
      Button addTokenButton = ViewBindings.findChildViewById(rootView, id);
      if (addTokenButton == null) {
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

      id = R.id.token_selection_content;
      RecyclerView tokenSelectionContent = ViewBindings.findChildViewById(rootView, id);
      if (tokenSelectionContent == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // given root isn't a FrameLayout.
      return new ZelleTokenSelectionStepContentBinding((FrameLayout) rootView, addTokenButton, bottomButton, bottomPanel, inlineLoadingView, nestedScrollView, tokenSelectionContent);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
