/*
 * Binds the fragment_ach_success_content layout, whose LinearLayout root also serves as
 * successContainer, and its one required child, the SuccessView. inflate ends in bind, which
 * throws naming success_view when that child is absent.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.welnemex.widget.SuccessView;
import com.welnemex.grip.R;

public final class FragmentAchSuccessContentBinding implements ViewBinding {
  /**
   * Same object as successContainer; this reference is private and backs getRoot, the other is
   * public.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout successContainer;

  @NonNull
  public final SuccessView successView;

  private FragmentAchSuccessContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout successContainer, @NonNull SuccessView successView) {
    this.rootView = rootView;
    this.successContainer = successContainer;
    this.successView = successView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAchSuccessContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAchSuccessContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root, not parent, reaches bind; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_ach_success_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAchSuccessContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The container is the root, so it is cast rather than searched for and needs no id check;
      // the cast throws ClassCastException for a root of another class.
      LinearLayout successContainer = (LinearLayout) rootView;

      // The only lookup, so success_view is the only id the exception can name.
      id = R.id.success_view;
      SuccessView successView = ViewBindings.findChildViewById(rootView, id);
      if (successView == null) {
        break missingId;
      }

      return new FragmentAchSuccessContentBinding((LinearLayout) rootView, successContainer,
          successView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
