/*
 * Binds the transaction search screen's layout to typed view references. inflate builds the
 * fragment_transaction_search tree, and bind fetches ten required children by id before creating
 * the binding. If one is absent, bind throws a NullPointerException naming its id instead of
 * returning a partial binding. getRoot returns the LinearLayout at the top of the layout.
 */
package com.welnemex.android.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.transaction.R;

/**
 * All view fields are final and non-null once constructed, since only bind creates instances and
 * it checks every lookup first.
 */
public final class FragmentTransactionSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final LinearLayout error;

  @NonNull
  public final LinearLayout filterOptionsBar;

  @NonNull
  public final TextView filterPreview;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final Button retry;

  @NonNull
  public final Button searchFurtherBack;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final TextView searchingMostRecent;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private, so a binding can't be built from views that weren't checked by bind.
   */
  private FragmentTransactionSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView empty, @NonNull LinearLayout error, @NonNull LinearLayout filterOptionsBar, @NonNull TextView filterPreview, @NonNull ProgressBar loading, @NonNull Button retry, @NonNull Button searchFurtherBack, @NonNull RecyclerView searchList, @NonNull TextView searchingMostRecent, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.empty = empty;
    this.error = error;
    this.filterOptionsBar = filterOptionsBar;
    this.filterPreview = filterPreview;
    this.loading = loading;
    this.retry = retry;
    this.searchFurtherBack = searchFurtherBack;
    this.searchList = searchList;
    this.searchingMostRecent = searchingMostRecent;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, as the two-argument call with null and false does.
   */
  @NonNull
  public static FragmentTransactionSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The tree is always inflated with attachToParent false; when the flag is true the root is added
   * to parent afterwards. A null parent then throws NullPointerException.
   */
  @NonNull
  public static FragmentTransactionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_transaction_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionSearchBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the id that wasn't found.
    int id;
    // A labeled block used as an early exit: a null view breaks to the throw, and the return
    // inside runs only when every lookup succeeded.
    missingId: {
      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.error;
      LinearLayout error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.filter_options_bar;
      LinearLayout filterOptionsBar = ViewBindings.findChildViewById(rootView, id);
      if (filterOptionsBar == null) {
        break missingId;
      }

      id = R.id.filter_preview;
      TextView filterPreview = ViewBindings.findChildViewById(rootView, id);
      if (filterPreview == null) {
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

      id = R.id.search_further_back;
      Button searchFurtherBack = ViewBindings.findChildViewById(rootView, id);
      if (searchFurtherBack == null) {
        break missingId;
      }

      id = R.id.search_list;
      RecyclerView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.searching_most_recent;
      TextView searchingMostRecent = ViewBindings.findChildViewById(rootView, id);
      if (searchingMostRecent == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      // SwipeRefreshLayout comes from AndroidX, and the lookup's generic result is cast to it on
      // assignment.
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root to be a LinearLayout; another type throws
      // ClassCastException.
      return new FragmentTransactionSearchBinding((LinearLayout) rootView, empty, error, filterOptionsBar, filterPreview, loading, retry, searchFurtherBack, searchList, searchingMostRecent, swipeRefresh);
    }
    // Only reached via break; the resource name makes the message show which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
