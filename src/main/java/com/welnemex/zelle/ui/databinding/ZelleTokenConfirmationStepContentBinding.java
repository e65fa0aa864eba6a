/*
 * Collects the ten child views of the token confirmation content under a FrameLayout root: four
 * buttons, a bottom panel, a scroll container, a RecyclerView and three TextViews. bind checks
 * each id in alphabetical order of its name and throws NullPointerException naming the first one
 * missing, so a returned binding never has a null field. inflate only builds the hierarchy,
 * attaches it if asked, and then defers to bind.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.zelle.ui.R;

/**
 * Binds zelle_token_confirmation_step_content. zelle_token_confirmation_step includes it, so the step binds its own root with it.
 */
public final class ZelleTokenConfirmationStepContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button activityButton;

  @NonNull
  public final Button addNewTokenButton;

  /**
   * bottomButton and requestsAvailableBottomButton are both required Buttons. bind does not choose
   * between them, so the caller decides which one is used.
   */
  @NonNull
  public final Button bottomButton;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Only the reference is held. Until the caller sets an adapter, this list shows no items.
   */
  @NonNull
  public final RecyclerView pendingPayments;

  @NonNull
  public final Button requestsAvailableBottomButton;

  @NonNull
  public final TextView subText;

  /**
   * If the id text occurs more than once in the hierarchy, the lookup returns the first match in
   * depth-first child order.
   */
  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tokenText;

  private ZelleTokenConfirmationStepContentBinding(@NonNull FrameLayout rootView, @NonNull Button activityButton, @NonNull Button addNewTokenButton, @NonNull Button bottomButton, @NonNull LinearLayout bottomPanel, @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView pendingPayments, @NonNull Button requestsAvailableBottomButton, @NonNull TextView subText, @NonNull TextView text, @NonNull TextView tokenText) {
    this.rootView = rootView;
    this.activityButton = activityButton;
    this.addNewTokenButton = addNewTokenButton;
    this.bottomButton = bottomButton;
    this.bottomPanel = bottomPanel;
    this.nestedScrollView = nestedScrollView;
    this.pendingPayments = pendingPayments;
    this.requestsAvailableBottomButton = requestsAvailableBottomButton;
    this.subText = subText;
    this.text = text;
    this.tokenText = tokenText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleTokenConfirmationStepContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays unattached and has no LayoutParams, so the caller must add it
    // to a container before it is sized and shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZelleTokenConfirmationStepContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.zelle_token_confirmation_step_content, parent, false);
    // Attaching after inflate keeps root as this layout's own FrameLayout. Inflating with
    // attachToRoot true would hand the parent to bind instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZelleTokenConfirmationStepContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If both sub_text and token_text are missing, the message names sub_text, because it comes
    // first in this check order.
    missingId: {
      id = R.id.activity_button;
      Button activityButton = ViewBindings.findChildViewById(rootView, id);
      if (activityButton == null) {
        break missingId;
      }

      id = R.id.add_new_token_button;
      Button addNewTokenButton = ViewBindings.findChildViewById(rootView, id);
      if (addNewTokenButton == null) {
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

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pending_payments;
      RecyclerView pendingPayments = ViewBindings.findChildViewById(rootView, id);
      if (pendingPayments == null) {
        break missingId;
      }

      id = R.id.requests_available_bottom_button;
      Button requestsAvailableBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (requestsAvailableBottomButton == null) {
        break missingId;
      }

      id = R.id.sub_text;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.text;
      // A view under this id that is not a TextView throws ClassCastException here instead of
      // being reported as missing.
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.token_text;
      TextView tokenText = ViewBindings.findChildViewById(rootView, id);
      if (tokenText == null) {
        break missingId;
      }

      // Seven of the ten arguments are Buttons or TextViews, so reordering arguments of the same
      // type still compiles and binds the wrong fields.
      return new ZelleTokenConfirmationStepContentBinding((FrameLayout) rootView, activityButton, addNewTokenButton, bottomButton, bottomPanel, nestedScrollView, pendingPayments, requestsAvailableBottomButton, subText, text, tokenText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
