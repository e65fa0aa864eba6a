/*
 * Binds the empty-state row of the institution account list, which holds two EmptyView children
 * with IDs for no accounts and no results. inflate builds the FrameLayout root and passes it to
 * bind. bind requires both IDs before constructing the binding.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.welnemex.widget.EmptyView;
import com.welnemex.android.settings.R;

public final class RowInstitutionAccountsEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This binding sets no visibility on either EmptyView, so any choice between them is left to the
   * caller.
   */
  @NonNull
  public final EmptyView emptyViewNoAccounts;

  @NonNull
  public final EmptyView emptyViewNoResults;

  private RowInstitutionAccountsEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyView emptyViewNoAccounts, @NonNull EmptyView emptyViewNoResults) {
    this.rootView = rootView;
    this.emptyViewNoAccounts = emptyViewNoAccounts;
    this.emptyViewNoResults = emptyViewNoResults;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowInstitutionAccountsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowInstitutionAccountsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the next step, and only
    // when the flag is true.
    View root = inflater.inflate(R.layout.row_institution_accounts_empty, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowInstitutionAccountsEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The no-accounts view is checked first, so if both IDs are absent, the error names
      // empty_view_no_accounts.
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

      // rootView must be a FrameLayout, or this cast throws ClassCastException after both lookups
      // pass.
      return new RowInstitutionAccountsEmptyBinding((FrameLayout) rootView, emptyViewNoAccounts,
          emptyViewNoResults);
    }
    // For example, if only the no-results view is absent, id holds R.id.empty_view_no_results, and
    // the exception text ends with ":id/empty_view_no_results".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
