/*
 * Binds payee_creation_type_selection_fragment, whose FrameLayout root holds one required child,
 * selection_list_content, which is bound in turn as a PayeeSelectionListContentBinding. bind
 * resolves that child first and throws a NullPointerException naming it when it is absent. What
 * the child itself must contain is decided by the nested binding's bind.
 */
package com.welnemex.android.payee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welnemex.android.payee.R;

/**
 * Binds payee_creation_type_selection_fragment; every view is required, and bind() throws naming the first one missing.
 */
public final class PayeeCreationTypeSelectionFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the nested binding rather than the child's root view, so callers reach the list content
   * through it.
   */
  @NonNull
  public final PayeeSelectionListContentBinding selectionListContent;

  private PayeeCreationTypeSelectionFragmentBinding(@NonNull FrameLayout rootView, @NonNull PayeeSelectionListContentBinding selectionListContent) {
    this.rootView = rootView;
    this.selectionListContent = selectionListContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayeeCreationTypeSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayeeCreationTypeSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the layout's root rather than parent; addView then
    // attaches it when asked.
    View root = inflater.inflate(R.layout.payee_creation_type_selection_fragment, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayeeCreationTypeSelectionFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.selection_list_content;
      View selectionListContentView = ViewBindings.findChildViewById(rootView, id);
      if (selectionListContentView == null) {
        break missingId;
      }
      // The child is bound before the root is cast below, so a problem in the child surfaces
      // first.
      PayeeSelectionListContentBinding selectionListContent = PayeeSelectionListContentBinding.bind(selectionListContentView);

      return new PayeeCreationTypeSelectionFragmentBinding((FrameLayout) rootView, selectionListContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
