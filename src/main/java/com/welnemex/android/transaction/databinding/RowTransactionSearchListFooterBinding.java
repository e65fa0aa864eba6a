/*
 * Binds the row_transaction_search_list_footer layout, a LinearLayout holding an error view, a
 * loading ProgressBar, a retry Button, and a search_more LinearLayout alongside a
 * search_more_button Button. bind resolves these five children in that fixed order and returns an
 * instance only when all are found; the first absent one is named in a NullPointerException. error
 * is kept as a plain View, so any view type under that id is accepted.
 */
package com.welnemex.android.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.transaction.R;

public final class RowTransactionSearchListFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View error;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final Button retry;

  @NonNull
  public final LinearLayout searchMore;

  @NonNull
  public final Button searchMoreButton;

  private RowTransactionSearchListFooterBinding(@NonNull LinearLayout rootView, @NonNull View error, @NonNull ProgressBar loading, @NonNull Button retry, @NonNull LinearLayout searchMore, @NonNull Button searchMoreButton) {
    this.rootView = rootView;
    this.error = error;
    this.loading = loading;
    this.retry = retry;
    this.searchMore = searchMore;
    this.searchMoreButton = searchMoreButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTransactionSearchListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTransactionSearchListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the footer's root rather than parent; attachToParent true then
    // calls addView on parent, which must not be null.
    View root = inflater.inflate(R.layout.row_transaction_search_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTransactionSearchListFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error;
      // Declared as View, this lookup cannot fail on type; only absence stops it.
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.retry;
      Button retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      // search_more is cast to LinearLayout while search_more_button is looked up separately among
      // the root's descendants, so the button need not sit inside search_more.
      id = R.id.search_more;
      LinearLayout searchMore = ViewBindings.findChildViewById(rootView, id);
      if (searchMore == null) {
        break missingId;
      }

      id = R.id.search_more_button;
      Button searchMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (searchMoreButton == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null views.
      return new RowTransactionSearchListFooterBinding((LinearLayout) rootView, error, loading, retry, searchMore, searchMoreButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
