/*
 * Holds the spinner and tab strip of this layout under its LinearLayout root. Both inflate
 * overloads end in bind, which finds the progress and tabs views by id and throws before building
 * the holder if either is absent, so a returned binding always has both fields set.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.welnemex.zelle.ui.R;

/**
 * Binds zelle_item_activity_title_and_tabs. The activity title with its loading spinner, and the tabs that filter the activity.
 */
public final class ZelleItemActivityTitleAndTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TabLayout tabs;

  private ZelleItemActivityTitleAndTabsBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progress, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.progress = progress;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleItemActivityTitleAndTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // This form never attaches, so placing the root in a container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZelleItemActivityTitleAndTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.zelle_item_activity_title_and_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZelleItemActivityTitleAndTabsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.progress;
      // findChildViewById searches the subtrees of the root's children, not the root itself, and
      // if the id repeats it returns the first match in depth-first order.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tabs;
      // The result is assigned to TabLayout, so a view of another type under this id throws
      // ClassCastException here rather than being reported as missing.
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      return new ZelleItemActivityTitleAndTabsBinding((LinearLayout) rootView, progress, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
