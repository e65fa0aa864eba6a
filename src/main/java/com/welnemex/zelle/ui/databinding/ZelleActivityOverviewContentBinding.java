/*
 * Both inflate overloads end in bind, which checks the one required child and builds the binding.
 * rootView and swiperefresh then point to one object, so refresh state set through either is the
 * same.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.zelle.ui.R;

/**
 * Binds zelle_activity_overview_content. The root doubles as swiperefresh, so only the list is
 * looked up.
 */
public final class ZelleActivityOverviewContentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView activityList;

  /**
   * The same object as rootView, kept as its own field so callers can reach it by name.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  private ZelleActivityOverviewContentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView activityList, @NonNull SwipeRefreshLayout swiperefresh) {
    this.rootView = rootView;
    this.activityList = activityList;
    this.swiperefresh = swiperefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleActivityOverviewContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZelleActivityOverviewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.zelle_activity_overview_content, parent, false);
    // Told false so root stays the inflated view; passing true to the inflater would return parent
    // instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZelleActivityOverviewContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.activity_list;
      RecyclerView activityList = ViewBindings.findChildViewById(rootView, id);
      if (activityList == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own id could never be found
      // that way; it is cast instead, and a root of another type throws ClassCastException.
      SwipeRefreshLayout swiperefresh = (SwipeRefreshLayout) rootView;

      return new ZelleActivityOverviewContentBinding((SwipeRefreshLayout) rootView, activityList,
          swiperefresh);
    }
    // Only activity_list is ever looked up here, so this message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
