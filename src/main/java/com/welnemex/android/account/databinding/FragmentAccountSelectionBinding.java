/*
 * Binds the fragment_account_selection layout, whose root is a ConstraintLayout, to an
 * account-list RecyclerView and two EmptyView fields. Its fields, constructor and lookups mirror
 * FragmentAccountSearchBinding, and only the inflated layout differs, so both layouts must provide
 * the same three ids. bind checks account_list, then empty_view_no_accounts, then
 * empty_view_no_results. It throws a NullPointerException naming the first id with no view, and
 * otherwise builds the binding.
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

public final class FragmentAccountSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView accountList;

  @NonNull
  public final EmptyView emptyViewNoAccounts;

  @NonNull
  public final EmptyView emptyViewNoResults;

  private FragmentAccountSelectionBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentAccountSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for LayoutParams; attaching happens through addView so that bind receives
    // the new root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_account_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSelectionBinding bind(@NonNull View rootView) {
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
      return new FragmentAccountSelectionBinding((ConstraintLayout) rootView, accountList,
          emptyViewNoAccounts, emptyViewNoResults);
    }
    // id still holds the lookup that failed when the break jumped here, so the message names that
    // exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
