/*
 * Binds the payee search row, a LinearLayout holding a search text field, a clear-search icon and
 * a filter button. Every inflate call feeds bind. bind looks up the three ids in order, search,
 * clear_search and then filter, and builds the binding only when all three are present.
 */
package com.welnemex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welnemex.android.payment.R;

/**
 * Binds row_payee_search. Every child view is required, and bind() throws if one is absent.
 */
public final class RowPayeeSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText search;

  @NonNull
  public final ImageView clearSearch;

  @NonNull
  public final Button filter;

  private RowPayeeSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText search, @NonNull ImageView clearSearch, @NonNull Button filter) {
    this.rootView = rootView;
    this.search = search;
    this.clearSearch = clearSearch;
    this.filter = filter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPayeeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPayeeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. attachToParent only triggers the addView below,
    // so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.row_payee_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPayeeSearchBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the first missing id. If search and filter are both absent, only
    // search is named in the exception.
    missingId: {
      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.clear_search;
      ImageView clearSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.id.filter;
      Button filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new RowPayeeSearchBinding((LinearLayout) rootView, search, clearSearch, filter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
