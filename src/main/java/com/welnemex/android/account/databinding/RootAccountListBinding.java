/*
 * Binds the account list screen: the list itself, an account spinner and its frame, an empty-state
 * text and a text about navigating to settings. inflate builds the tree from the account_list
 * layout and hands it to bind. bind checks five children in order and stops at the first missing
 * one, throwing with its name. Otherwise it casts the root to LinearLayout and stores all five
 * views in final fields.
 */
package com.welnemex.android.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.account.R;

public final class RootAccountListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView accountList;

  /**
   * The field is the AppCompat class, so the view under accounts_spinner must be an
   * AppCompatSpinner or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatSpinner accountsSpinner;

  /**
   * The spinner's frame is found by its own ID from the root, not through the spinner.
   */
  @NonNull
  public final FrameLayout accountsSpinnerLayout;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView navigateToSettingsText;

  private RootAccountListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView accountList, @NonNull AppCompatSpinner accountsSpinner, @NonNull FrameLayout accountsSpinnerLayout, @NonNull TextView emptyView, @NonNull TextView navigateToSettingsText) {
    this.rootView = rootView;
    this.accountList = accountList;
    this.accountsSpinner = accountsSpinner;
    this.accountsSpinnerLayout = accountsSpinnerLayout;
    this.emptyView = emptyView;
    this.navigateToSettingsText = navigateToSettingsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RootAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RootAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates account_list with false so the parent only supplies layout parameters; attaching,
    // when requested, happens in the next step.
    View root = inflater.inflate(R.layout.account_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RootAccountListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.account_list;
      RecyclerView accountList = ViewBindings.findChildViewById(rootView, id);
      if (accountList == null) {
        break missingId;
      }

      id = R.id.accounts_spinner;
      AppCompatSpinner accountsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (accountsSpinner == null) {
        break missingId;
      }

      id = R.id.accounts_spinner_layout;
      FrameLayout accountsSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountsSpinnerLayout == null) {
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

      return new RootAccountListBinding((LinearLayout) rootView, accountList, accountsSpinner, accountsSpinnerLayout, emptyView, navigateToSettingsText);
    }
    // The lookup order fixes which ID is reported; for example, a tree missing both empty_view and
    // navigate_to_settings_text reports empty_view, because the break comes before the last lookup
    // runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
