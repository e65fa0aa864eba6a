/*
 * Wraps the inflated account-menu sheet so callers reach its five action views as typed fields
 * instead of looking them up by id. Both inflate overloads end in bind, which searches the root
 * for each required id and throws if one is absent, so a returned binding always has every field
 * set. The root must be a LinearLayout, since bind casts it.
 */
package com.welnemex.android.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welnemex.android.dashboard.R;
import com.welnemex.android.dashboard.view.DashboardCardMenuActionView;

/**
 * Holds typed references to the views of the accounts section's menu sheet.
 */
public final class FragmentDashboardAccountMenuBinding implements ViewBinding {
  /**
   * The same view passed to bind, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DashboardCardMenuActionView connectAccountActionView;

  @NonNull
  public final DashboardCardMenuActionView modeSelectionActionView;

  @NonNull
  public final DashboardCardMenuActionView openAccountActionView;

  @NonNull
  public final DashboardCardMenuActionView organizeAccountsActionView;

  @NonNull
  public final DashboardCardMenuActionView organizeActionView;

  private FragmentDashboardAccountMenuBinding(@NonNull LinearLayout rootView, @NonNull DashboardCardMenuActionView connectAccountActionView, @NonNull DashboardCardMenuActionView modeSelectionActionView, @NonNull DashboardCardMenuActionView openAccountActionView, @NonNull DashboardCardMenuActionView organizeAccountsActionView, @NonNull DashboardCardMenuActionView organizeActionView) {
    this.rootView = rootView;
    this.connectAccountActionView = connectAccountActionView;
    this.modeSelectionActionView = modeSelectionActionView;
    this.openAccountActionView = openAccountActionView;
    this.organizeAccountsActionView = organizeAccountsActionView;
    this.organizeActionView = organizeActionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentDashboardAccountMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardAccountMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, even when a parent is given, lets the parent's layout parameters apply
    // while leaving the attach decision to the flag below.
    View root = inflater.inflate(R.layout.fragment_dashboard_account_menu, parent, false);
    // With attachToParent true the parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardAccountMenuBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the first view that was missing.
    int id;
    // Each lookup that returns null breaks out of this block to the throw below, and the lookups
    // stop at the first null, so later ids are never searched.
    missingId: {
      id = R.id.connect_account_action_view;
      DashboardCardMenuActionView connectAccountActionView = ViewBindings.findChildViewById(rootView, id);
      if (connectAccountActionView == null) {
        break missingId;
      }

      id = R.id.mode_selection_action_view;
      DashboardCardMenuActionView modeSelectionActionView = ViewBindings.findChildViewById(rootView, id);
      if (modeSelectionActionView == null) {
        break missingId;
      }

      id = R.id.open_account_action_view;
      DashboardCardMenuActionView openAccountActionView = ViewBindings.findChildViewById(rootView, id);
      if (openAccountActionView == null) {
        break missingId;
      }

      id = R.id.organize_accounts_action_view;
      DashboardCardMenuActionView organizeAccountsActionView = ViewBindings.findChildViewById(rootView, id);
      if (organizeAccountsActionView == null) {
        break missingId;
      }

      id = R.id.organize_action_view;
      DashboardCardMenuActionView organizeActionView = ViewBindings.findChildViewById(rootView, id);
      if (organizeActionView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new FragmentDashboardAccountMenuBinding((LinearLayout) rootView, connectAccountActionView, modeSelectionActionView, openAccountActionView, organizeAccountsActionView, organizeActionView);
    }
    // Turns the numeric id into its resource name so the message names the view, in the form
    // package:id/organize_action_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
