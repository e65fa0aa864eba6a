/*
 * Gives typed access to the header text and the selection list of the payee_selection_list_content
 * layout. Both inflate overloads inflate the layout, add its root to the parent only when asked,
 * and pass the root to bind(). bind() looks up each required view by id in turn; the first null
 * result breaks out of the labeled block with id still naming that view, and its resource name
 * goes into the thrown NullPointerException. The root is cast to LinearLayout, so a root of
 * another type fails with a ClassCastException.
 */
package com.welnemex.android.payee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welnemex.android.payee.R;

/**
 * Binds payee_selection_list_content; every view is required, and bind() throws naming the first one missing.
 */
public final class PayeeSelectionListContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RecyclerView selectionList;

  private PayeeSelectionListContentBinding(@NonNull LinearLayout rootView, @NonNull TextView headerText, @NonNull RecyclerView selectionList) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.selectionList = selectionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayeeSelectionListContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayeeSelectionListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, while
    // the add below stays under the caller's control.
    View root = inflater.inflate(R.layout.payee_selection_list_content, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayeeSelectionListContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.selection_list;
      RecyclerView selectionList = ViewBindings.findChildViewById(rootView, id);
      if (selectionList == null) {
        break missingId;
      }

      return new PayeeSelectionListContentBinding((LinearLayout) rootView, headerText, selectionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
