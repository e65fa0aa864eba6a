/*
 * Wraps an inflated transaction search sheet in one object giving typed access to its LinearLayout
 * root and fifteen child views found by id: title, close, the account selection row and button,
 * the search field and show-search button, the result list, the empty-query, no-transactions,
 * loading, syncing and failed-to-sync views, an error banner, and the retry and try-again buttons.
 * Either inflate overload inflates the layout and hands it to bind, and bind alone makes
 * instances: it either finds every child or throws. The fields are final, so a binding keeps
 * pointing at the same views for its whole life.
 */
package com.welnemex.android.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welnemex.android.conversations.R;

/**
 * Holds typed references to the views of the transaction picker sheet.
 */
public final class FragmentTransactionNounSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountSelectionButton;

  @NonNull
  public final LinearLayout accountSelectionRow;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final TextView emptyQuery;

  @NonNull
  public final LinearLayout errorBanner;

  @NonNull
  public final LinearLayout failedToSync;

  @NonNull
  public final ProgressBar loadingFromDatabase;

  @NonNull
  public final TextView noTransactions;

  @NonNull
  public final Button retry;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView showSearchButton;

  @NonNull
  public final TextView syncing;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button tryAgain;

  /**
   * Private, so instances come only from bind after every child has been found non-null.
   */
  private FragmentTransactionNounSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView accountSelectionButton, @NonNull LinearLayout accountSelectionRow, @NonNull ImageView close, @NonNull RecyclerView content, @NonNull TextView emptyQuery, @NonNull LinearLayout errorBanner, @NonNull LinearLayout failedToSync, @NonNull ProgressBar loadingFromDatabase, @NonNull TextView noTransactions, @NonNull Button retry, @NonNull EditText searchEditText, @NonNull ImageView showSearchButton, @NonNull TextView syncing, @NonNull TextView title, @NonNull Button tryAgain) {
    this.rootView = rootView;
    this.accountSelectionButton = accountSelectionButton;
    this.accountSelectionRow = accountSelectionRow;
    this.close = close;
    this.content = content;
    this.emptyQuery = emptyQuery;
    this.errorBanner = errorBanner;
    this.failedToSync = failedToSync;
    this.loadingFromDatabase = loadingFromDatabase;
    this.noTransactions = noTransactions;
    this.retry = retry;
    this.searchEditText = searchEditText;
    this.showSearchButton = showSearchButton;
    this.syncing = syncing;
    this.title = title;
    this.tryAgain = tryAgain;
  }

  /**
   * Returns the same root every time; this is the view to add to the screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionNounSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionNounSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so inflate returns the inflated root and not the
    // parent. When attaching is wanted it is done by addView on the next lines, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_transaction_noun_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionNounSearchBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the first view that was missing.
    int id;
    // The labeled block holds the lookups in a fixed order, and a successful pass returns from
    // inside it, so the code after the block runs only when some view was missing.
    missingId: {
      id = R.id.account_selection_button;
      // findChildViewById is generic, so each assignment casts to the declared type. A view with
      // the right id but another type throws ClassCastException here instead of taking the
      // missing-view path.
      TextView accountSelectionButton = ViewBindings.findChildViewById(rootView, id);
      if (accountSelectionButton == null) {
        break missingId;
      }

      id = R.id.account_selection_row;
      LinearLayout accountSelectionRow = ViewBindings.findChildViewById(rootView, id);
      if (accountSelectionRow == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.empty_query;
      TextView emptyQuery = ViewBindings.findChildViewById(rootView, id);
      if (emptyQuery == null) {
        break missingId;
      }

      id = R.id.error_banner;
      LinearLayout errorBanner = ViewBindings.findChildViewById(rootView, id);
      if (errorBanner == null) {
        break missingId;
      }

      id = R.id.failed_to_sync;
      LinearLayout failedToSync = ViewBindings.findChildViewById(rootView, id);
      if (failedToSync == null) {
        break missingId;
      }

      id = R.id.loading_from_database;
      ProgressBar loadingFromDatabase = ViewBindings.findChildViewById(rootView, id);
      if (loadingFromDatabase == null) {
        break missingId;
      }

      id = R.id.no_transactions;
      TextView noTransactions = ViewBindings.findChildViewById(rootView, id);
      if (noTransactions == null) {
        break missingId;
      }

      id = R.id.retry;
      Button retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.show_search_button;
      ImageView showSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (showSearchButton == null) {
        break missingId;
      }

      id = R.id.syncing;
      TextView syncing = ViewBindings.findChildViewById(rootView, id);
      if (syncing == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.try_again;
      Button tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a LinearLayout; any other type throws
      // ClassCastException even though every child was found.
      return new FragmentTransactionNounSearchBinding((LinearLayout) rootView, accountSelectionButton, accountSelectionRow, close, content, emptyQuery, errorBanner, failedToSync, loadingFromDatabase, noTransactions, retry, searchEditText, showSearchButton, syncing, title, tryAgain);
    }
    // Example: if only content is missing, the first three lookups pass and the fourth breaks with
    // id equal to R.id.content. The message then ends with that id's full resource name, in
    // package:id/content form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
