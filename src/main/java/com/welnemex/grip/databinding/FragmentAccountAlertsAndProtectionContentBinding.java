/*
 * Resolves the RecyclerView and ProgressBar under the content layout's FrameLayout root. The
 * binding is reached either through its own inflate() or through
 * FragmentAccountAlertsAndProtectionBinding.bind(), which passes the view found at id content as
 * rootView. Lookups run in a fixed order, list first, so when both views are absent the message
 * names the list's id.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;

/**
 * Holds the views of the fragment_account_alerts_and_protection_content layout: the list and the
 * progress shown while it loads.
 */
public final class FragmentAccountAlertsAndProtectionContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView accountAlertsAndProtectionList;

  @NonNull
  public final ProgressBar progressLoadingView;

  private FragmentAccountAlertsAndProtectionContentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView accountAlertsAndProtectionList,
      @NonNull ProgressBar progressLoadingView) {
    this.rootView = rootView;
    this.accountAlertsAndProtectionList = accountAlertsAndProtectionList;
    this.progressLoadingView = progressLoadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountAlertsAndProtectionContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the parent still provides layout params; attaching is
    // done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_account_alerts_and_protection_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountAlertsAndProtectionContentBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it holds the id that was not found.
    int id;
    missingId: {
      id = R.id.account_alerts_and_protection_list;
      // findChildViewById searches the whole subtree below rootView, so the list may sit at any
      // depth inside the root.
      RecyclerView accountAlertsAndProtectionList = ViewBindings.findChildViewById(rootView, id);
      if (accountAlertsAndProtectionList == null) {
        break missingId;
      }

      id = R.id.progress_loading_view;
      ProgressBar progressLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingView == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout, so the view passed in must be a FrameLayout or this
      // throws a ClassCastException, including when it arrives from the outer binding.
      return new FragmentAccountAlertsAndProtectionContentBinding((FrameLayout) rootView,
          accountAlertsAndProtectionList, progressLoadingView);
    }
    // The missing id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
