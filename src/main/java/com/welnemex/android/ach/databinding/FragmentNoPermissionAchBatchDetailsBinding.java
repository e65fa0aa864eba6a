/*
 * Binds the fragment_no_permission_ach_batch_details layout, whose FrameLayout root holds one
 * required EmptyView with id empty_view. The inflate overloads create the view tree and hand it to
 * bind. Bind either returns a binding with both references set or throws a NullPointerException
 * carrying the resource name of empty_view. The class matches the empty-details binding field for
 * field and differs only in the layout resource it inflates.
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

public final class FragmentNoPermissionAchBatchDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  private FragmentNoPermissionAchBatchDetailsBinding(@NonNull FrameLayout rootView,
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
  public static FragmentNoPermissionAchBatchDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoPermissionAchBatchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root instead of the parent, which is the
    // view bind must inspect; attaching, when asked for, is done separately by addView.
    View root = inflater.inflate(R.layout.fragment_no_permission_ach_batch_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoPermissionAchBatchDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new FragmentNoPermissionAchBatchDetailsBinding((FrameLayout) rootView, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
