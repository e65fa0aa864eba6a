/*
 * Binds the reorder_accounts layout, a LinearLayout root holding an account RecyclerView and two
 * TextViews, so each child is looked up once by id and then reached as a field. Both inflate
 * overloads lead to bind, which finds every child before building the object, so a returned
 * binding never holds a null view. A layout missing any of the three ids fails with a
 * NullPointerException naming that id.
 */
package com.welnemex.android.account.databinding;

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

import com.welnemex.android.account.R;

public final class RootReorderAccountsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView accountList;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView navigateToSettingsText;

  private RootReorderAccountsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView accountList, @NonNull TextView emptyView, @NonNull TextView navigateToSettingsText) {
    this.rootView = rootView;
    this.accountList = accountList;
    this.emptyView = emptyView;
    this.navigateToSettingsText = navigateToSettingsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RootReorderAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RootReorderAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that suit
    // parent while still returning the inflated root. Attaching through inflate itself would
    // return parent instead, and bind would then search the wrong view. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.reorder_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RootReorderAccountsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so after a break id holds the first one not found, in the
    // order account_list, empty_view, navigate_to_settings_text.
    missingId: {
      id = R.id.account_list;
      RecyclerView accountList = ViewBindings.findChildViewById(rootView, id);
      if (accountList == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.navigate_to_settings_text;
      TextView navigateToSettingsText = ViewBindings.findChildViewById(rootView, id);
      if (navigateToSettingsText == null) {
        break missingId;
      }

      return new RootReorderAccountsBinding((LinearLayout) rootView, accountList, emptyView, navigateToSettingsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
