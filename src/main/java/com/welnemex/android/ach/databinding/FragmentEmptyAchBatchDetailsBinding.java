/*
 * Inflates the fragment_empty_ach_batch_details layout, or wraps an existing root, and exposes its
 * FrameLayout root together with the single EmptyView child whose id is empty_view. Both inflate
 * overloads route through bind. Bind throws a NullPointerException naming empty_view when that
 * child is absent, so a returned binding always holds a non-null emptyView.
 */
package com.welnemex.android.ach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.ach.R;
import com.welnemex.android.common.ui.welnemex.widget.EmptyView;

public final class FragmentEmptyAchBatchDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  private FragmentEmptyAchBatchDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyView emptyView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmptyAchBatchDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmptyAchBatchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root that bind needs; the
    // parent only supplies layout params and is attached to explicitly below when requested.
    View root = inflater.inflate(R.layout.fragment_empty_ach_batch_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmptyAchBatchDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // Reached only when empty_view was found; the cast requires the layout root to be a
      // FrameLayout.
      return new FragmentEmptyAchBatchDetailsBinding((FrameLayout) rootView, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
