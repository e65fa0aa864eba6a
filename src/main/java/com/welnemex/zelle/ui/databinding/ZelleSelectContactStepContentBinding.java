/*
 * Wraps a layout whose FrameLayout root holds a RecyclerView and a TextView. bind needs both ids
 * below the root, and it returns a holder only when both are found and the root casts to
 * FrameLayout.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.zelle.ui.R;

/**
 * Binds zelle_select_contact_step_content. zelle_select_contact_step includes it, so the step binds its own root with it.
 */
public final class ZelleSelectContactStepContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only the RecyclerView reference is kept. No adapter or layout manager is set here, so the list
   * shows nothing until the caller assigns them.
   */
  @NonNull
  public final RecyclerView list;

  /**
   * Both the list and this text are required, and nothing here changes their visibility, so the
   * caller and the layout decide which one is shown.
   */
  @NonNull
  public final TextView emptyText;

  private ZelleSelectContactStepContentBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView list, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.list = list;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleSelectContactStepContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZelleSelectContactStepContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.zelle_select_contact_step_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZelleSelectContactStepContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The FrameLayout cast comes after both lookups, so a root of another type that holds both
      // children still fails here with ClassCastException.
      return new ZelleSelectContactStepContentBinding((FrameLayout) rootView, list, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
