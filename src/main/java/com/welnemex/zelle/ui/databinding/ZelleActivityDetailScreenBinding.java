/*
 * Wraps the detail screen's FrameLayout together with the binding of its included content, so
 * callers reach inner views as content.amountText and the like. bind finds the child with id
 * content and lets ZelleActivityDetailContentBinding bind it; a missing view inside the content
 * throws from that nested bind and names the inner id.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.zelle.ui.R;

/**
 * Binds zelle_activity_detail_screen. Its one child is the included content, bound through its
 * own binding.
 */
public final class ZelleActivityDetailScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Built from the view found under id content; that view becomes the nested binding's root and so
   * must be a FrameLayout.
   */
  @NonNull
  public final ZelleActivityDetailContentBinding content;

  private ZelleActivityDetailScreenBinding(@NonNull FrameLayout rootView,
      @NonNull ZelleActivityDetailContentBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleActivityDetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZelleActivityDetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.zelle_activity_detail_screen, parent, false);
    // Told false so root is the inflated screen; it is added before bind, so a failing bind leaves
    // it attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZelleActivityDetailScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content;
      // Typed as View here because the content binding, not this one, checks the view's type.
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      ZelleActivityDetailContentBinding binding_content =
          ZelleActivityDetailContentBinding.bind(content);

      return new ZelleActivityDetailScreenBinding((FrameLayout) rootView, binding_content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
