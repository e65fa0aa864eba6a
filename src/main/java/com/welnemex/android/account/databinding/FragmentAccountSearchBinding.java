/*
 * Binds the fragment_account_search layout, whose root is a ConstraintLayout, to a RecyclerView
 * for the account list and two EmptyView fields, one for no accounts and one for no results. Both
 * inflate overloads build the tree and pass its root to bind. bind looks up account_list,
 * empty_view_no_accounts and empty_view_no_results in that order, and throws a
 * NullPointerException naming the first id with no view. FragmentAccountSelectionBinding has the
 * same fields and lookups but inflates a different layout.
 */
package com.welnemex.android.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.account.R;
import com.welnemex.android.common.ui.welnemex.widget.EmptyView;

public final class FragmentAccountSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView accountList;

  /**
   * Both empty-state fields share the EmptyView type, so swapping them would still compile; bind
   * and the constructor keep them in the order no accounts, then no results.
   */
  @NonNull
  public final EmptyView emptyViewNoAccounts;

  @NonNull
  public final EmptyView emptyViewNoResults;

  private FragmentAccountSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView accountList, @NonNull EmptyView emptyViewNoAccounts,
      @NonNull EmptyView emptyViewNoResults) {
    this.rootView = rootView;
    this.accountList = accountList;
    this.emptyViewNoAccounts = emptyViewNoAccounts;
    this.emptyViewNoResults = emptyViewNoResults;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root rather than the parent,
    // which bind requires; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_account_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSearchBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.account_list;
      RecyclerView accountList = ViewBindings.findChildViewById(rootView, id);
      if (accountList == null) {
        break missingId;
      }

      id = R.id.empty_view_no_accounts;
      EmptyView emptyViewNoAccounts = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewNoAccounts == null) {
        break missingId;
      }

      id = R.id.empty_view_no_results;
      EmptyView emptyViewNoResults = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewNoResults == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; another root type throws ClassCastException even
      // though all three children were found.
      return new FragmentAccountSearchBinding((ConstraintLayout) rootView, accountList,
          emptyViewNoAccounts, emptyViewNoResults);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
