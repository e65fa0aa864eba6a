/*
 * Inflates the fragment_ach_list layout, or wraps a root that already exists, and exposes typed
 * references to ten of its child views alongside the ConstraintLayout root. Both inflate overloads
 * end in bind, and bind is the only caller of the private constructor, so a binding exists only
 * once every required view has been found. The lookups run in a fixed order and stop at the first
 * absent id, which is reported by its resource name in a NullPointerException. All fields are
 * final, so a binding keeps pointing at the same views for as long as it is held.
 */
package com.welnemex.android.ach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.ach.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentAchListBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView activeList;

  @NonNull
  public final LinearLayout createBatchButton;

  @NonNull
  public final MaterialCardView createBatchCard;

  @NonNull
  public final MaterialCardView empty;

  @NonNull
  public final MaterialCardView error;

  @NonNull
  public final MaterialButton errorRetryButton;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final MaterialCardView loading;

  @NonNull
  public final MaterialCardView permissions;

  @NonNull
  public final TabLayout tabs;

  private FragmentAchListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView activeList, @NonNull LinearLayout createBatchButton,
      @NonNull MaterialCardView createBatchCard, @NonNull MaterialCardView empty,
      @NonNull MaterialCardView error, @NonNull MaterialButton errorRetryButton,
      @NonNull RecyclerView historyList, @NonNull MaterialCardView loading,
      @NonNull MaterialCardView permissions, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.activeList = activeList;
    this.createBatchButton = createBatchButton;
    this.createBatchCard = createBatchCard;
    this.empty = empty;
    this.error = error;
    this.errorRetryButton = errorRetryButton;
    this.historyList = historyList;
    this.loading = loading;
    this.permissions = permissions;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAchListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout attributes are not turned into layout params;
    // callers that will place the view in a container should pass it to the other overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root rather than the parent, which is the
    // view bind must search. The parent only supplies layout params, and attaching happens
    // separately through addView.
    View root = inflater.inflate(R.layout.fragment_ach_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAchListBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding exactly the view that was
    // absent. For example, if activeList is found but createBatchButton is not, the exception
    // names createBatchButton's resource and the remaining eight lookups never run.
    missingId: {
      id = R.id.activeList;
      RecyclerView activeList = ViewBindings.findChildViewById(rootView, id);
      if (activeList == null) {
        break missingId;
      }

      id = R.id.createBatchButton;
      LinearLayout createBatchButton = ViewBindings.findChildViewById(rootView, id);
      if (createBatchButton == null) {
        break missingId;
      }

      id = R.id.createBatchCard;
      MaterialCardView createBatchCard = ViewBindings.findChildViewById(rootView, id);
      if (createBatchCard == null) {
        break missingId;
      }

      id = R.id.empty;
      MaterialCardView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.error;
      MaterialCardView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.errorRetryButton;
      MaterialButton errorRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (errorRetryButton == null) {
        break missingId;
      }

      id = R.id.historyList;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.loading;
      MaterialCardView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.permissions;
      MaterialCardView permissions = ViewBindings.findChildViewById(rootView, id);
      if (permissions == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The layout's root must be a ConstraintLayout,
      // or this cast throws ClassCastException.
      return new FragmentAchListBinding((ConstraintLayout) rootView, activeList, createBatchButton,
          createBatchCard, empty, error, errorRetryButton, historyList, loading, permissions, tabs);
    }
    // Converts the numeric id into its full resource name so the message identifies which layout
    // element the inflated tree lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
