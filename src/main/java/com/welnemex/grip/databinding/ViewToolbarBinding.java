/*
 * Binds a layout whose root is itself the toolbar, so the root and the toolbar field refer to the
 * same DynamicIconColorToolbar, and bind needs no child lookups.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.android.common.ui.welnemex.widget.DynamicIconColorToolbar;
import com.welnemex.grip.R;

public final class ViewToolbarBinding implements ViewBinding {
  @NonNull
  private final DynamicIconColorToolbar rootView;

  @NonNull
  public final DynamicIconColorToolbar toolbar;

  private ViewToolbarBinding(@NonNull DynamicIconColorToolbar rootView,
      @NonNull DynamicIconColorToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DynamicIconColorToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the toolbar itself and not parent; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is rejected here explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is not a DynamicIconColorToolbar.
    DynamicIconColorToolbar toolbar = (DynamicIconColorToolbar) rootView;
    return new ViewToolbarBinding(toolbar, toolbar);
  }
}
