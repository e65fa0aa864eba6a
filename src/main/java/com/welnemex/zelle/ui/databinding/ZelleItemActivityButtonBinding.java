/*
 * A view binding whose root is the layout's single TextView. Both inflate methods build the view,
 * optionally add it to a parent, and hand it to bind, which checks and casts it.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.zelle.ui.R;

/**
 * Binds zelle_item_activity_button. The layout is one view with no id, so only the root is bound.
 */
public final class ZelleItemActivityButtonBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ZelleItemActivityButtonBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleItemActivityButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZelleItemActivityButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; adding happens below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.zelle_item_activity_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZelleItemActivityButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a TextView fails here with ClassCastException.
    return new ZelleItemActivityButtonBinding((TextView) rootView);
  }
}
