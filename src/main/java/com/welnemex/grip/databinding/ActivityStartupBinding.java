/*
 * Binds the activity_startup layout, whose root must be a LinearLayout holding one required
 * CoordinatorLayout with id coordinator. inflate() builds the tree, and bind() checks for that
 * child. If the child is absent, bind() throws a NullPointerException whose message names the id.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;

public final class ActivityStartupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinator;

  private ActivityStartupBinding(@NonNull LinearLayout rootView,
      @NonNull CoordinatorLayout coordinator) {
    this.rootView = rootView;
    this.coordinator = coordinator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so the parent can still provide layout params;
    // attaching happens by hand on the next lines, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_startup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartupBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends a failed lookup to the throw below, with id still holding the id
    // that was not found.
    missingId: {
      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout throws a
      // ClassCastException here.
      return new ActivityStartupBinding((LinearLayout) rootView, coordinator);
    }
    // getResourceName converts the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
