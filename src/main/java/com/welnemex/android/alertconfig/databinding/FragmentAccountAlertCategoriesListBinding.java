/*
 * Binds the account alert categories screen: a root LinearLayout with its list and its empty and
 * loading views. inflate creates the layout without attaching it, adds it to the parent when
 * asked, and then runs bind. bind looks up each view by id in order and throws
 * NullPointerException naming the first missing one.
 */
package com.welnemex.android.alertconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.alertconfig.R;

public final class FragmentAccountAlertCategoriesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView accountAlertCategoriesList;

  @NonNull
  public final View emptyLayout;

  @NonNull
  public final View loadingLayout;

  private FragmentAccountAlertCategoriesListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView accountAlertCategoriesList, @NonNull View emptyLayout,
      @NonNull View loadingLayout) {
    this.rootView = rootView;
    this.accountAlertCategoriesList = accountAlertCategoriesList;
    this.emptyLayout = emptyLayout;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountAlertCategoriesListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params of the root view from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountAlertCategoriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so bind always receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_account_alert_categories_list, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountAlertCategoriesListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error below, with id still
    // holding the id of the missing view.
    missingId: {
      id = R.id.account_alert_categories_list;
      RecyclerView accountAlertCategoriesList = ViewBindings.findChildViewById(rootView, id);
      if (accountAlertCategoriesList == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentAccountAlertCategoriesListBinding((LinearLayout) rootView,
          accountAlertCategoriesList, emptyLayout, loadingLayout);
    }
    // Turns the int id into its full resource name, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
