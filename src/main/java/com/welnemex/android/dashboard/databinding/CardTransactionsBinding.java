package com.welnemex.android.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.welnemex.android.common.ui.widget.ProgressBar;
import com.welnemex.android.dashboard.R;
import com.welnemex.android.dashboard.view.TallyCounterView;

/**
 * Holds the views of card_transactions.
 */
public final class CardTransactionsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TallyCounterView depositTally;

  @NonNull
  public final AppCompatButton moreTransactions;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout tallySection;

  @NonNull
  public final RecyclerView transactionList;

  @NonNull
  public final ImageButton transactionMenu;

  @NonNull
  public final ImageButton transactionSearch;

  @NonNull
  public final TextView transactionsCardTitle;

  @NonNull
  public final TallyCounterView withdrawalTally;

  private CardTransactionsBinding(@NonNull MaterialCardView rootView, @NonNull TallyCounterView depositTally, @NonNull AppCompatButton moreTransactions, @NonNull ProgressBar progressBar, @NonNull LinearLayout tallySection, @NonNull RecyclerView transactionList, @NonNull ImageButton transactionMenu, @NonNull ImageButton transactionSearch, @NonNull TextView transactionsCardTitle, @NonNull TallyCounterView withdrawalTally) {
    this.rootView = rootView;
    this.depositTally = depositTally;
    this.moreTransactions = moreTransactions;
    this.progressBar = progressBar;
    this.tallySection = tallySection;
    this.transactionList = transactionList;
    this.transactionMenu = transactionMenu;
    this.transactionSearch = transactionSearch;
    this.transactionsCardTitle = transactionsCardTitle;
    this.withdrawalTally = withdrawalTally;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTransactionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.deposit_tally;
      TallyCounterView depositTally = ViewBindings.findChildViewById(rootView, id);
      if (depositTally == null) {
        break missingId;
      }

      id = R.id.more_transactions;
      AppCompatButton moreTransactions = ViewBindings.findChildViewById(rootView, id);
      if (moreTransactions == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tally_section;
      LinearLayout tallySection = ViewBindings.findChildViewById(rootView, id);
      if (tallySection == null) {
        break missingId;
      }

      id = R.id.transaction_list;
      RecyclerView transactionList = ViewBindings.findChildViewById(rootView, id);
      if (transactionList == null) {
        break missingId;
      }

      id = R.id.transaction_menu;
      ImageButton transactionMenu = ViewBindings.findChildViewById(rootView, id);
      if (transactionMenu == null) {
        break missingId;
      }

      id = R.id.transaction_search;
      ImageButton transactionSearch = ViewBindings.findChildViewById(rootView, id);
      if (transactionSearch == null) {
        break missingId;
      }

      id = R.id.transactions_card_title;
      TextView transactionsCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (transactionsCardTitle == null) {
        break missingId;
      }

      id = R.id.withdrawal_tally;
      TallyCounterView withdrawalTally = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalTally == null) {
        break missingId;
      }

      return new CardTransactionsBinding((MaterialCardView) rootView, depositTally, moreTransactions, progressBar, tallySection, transactionList, transactionMenu, transactionSearch, transactionsCardTitle, withdrawalTally);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
