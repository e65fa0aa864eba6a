/*
 * Binds the developer options layout: a Toolbar and a FragmentContainerView inside a LinearLayout
 * root. bind must find both before it builds the binding, and inflate feeds it the freshly
 * inflated root.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;

/**
 * Holds references only; it adds no fragment to rightDrawerContent and sets nothing on the
 * toolbar.
 */
public final class ViewDeveloperOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView rightDrawerContent;

  @NonNull
  public final Toolbar rightDrawerToolbar;

  private ViewDeveloperOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView rightDrawerContent, @NonNull Toolbar rightDrawerToolbar) {
    this.rootView = rootView;
    this.rightDrawerContent = rightDrawerContent;
    this.rightDrawerToolbar = rightDrawerToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeveloperOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeveloperOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the layout root; when attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.view_developer_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeveloperOptionsBinding bind(@NonNull View rootView) {
    int id;
    // If right_drawer_content is absent, id keeps its value and the toolbar is never searched.
    missingId: {
      id = R.id.right_drawer_content;
      FragmentContainerView rightDrawerContent = ViewBindings.findChildViewById(rootView, id);
      if (rightDrawerContent == null) {
        break missingId;
      }

      id = R.id.right_drawer_toolbar;
      Toolbar rightDrawerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rightDrawerToolbar == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless it is a LinearLayout.
      return new ViewDeveloperOptionsBinding((LinearLayout) rootView, rightDrawerContent,
          rightDrawerToolbar);
    }
    // Reached only by a break, with id on the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
