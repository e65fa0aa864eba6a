/*
 * Maps the views of the deposits card, rooted in a MaterialCardView, to typed fields. These are a
 * deposit list, buttons, a title, two tally counters with their description and a ConstraintLayout
 * Group, and a progress bar. Either inflate method inflates the layout and then defers to bind,
 * which may also be called on a root inflated elsewhere. bind requires all ten children; it
 * returns a binding only when every lookup succeeds and otherwise throws, naming the first absent
 * id.
 */
package com.welnemex.android.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.welnemex.widget.MainActionButton;
import com.welnemex.android.common.ui.widget.ProgressBar;
import com.welnemex.android.dashboard.R;
import com.welnemex.android.dashboard.view.TallyCounterView;
import com.google.android.material.card.MaterialCardView;

public final class CardDepositBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RecyclerView depositList;

  @NonNull
  public final ImageButton depositMenu;

  @NonNull
  public final TextView depositsCardTitle;

  @NonNull
  public final MainActionButton makeADeposit;

  @NonNull
  public final AppCompatButton moreDeposits;

  @NonNull
  public final TallyCounterView paidTally;

  @NonNull
  public final TallyCounterView pendingTally;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tallyDescription;

  /**
   * A ConstraintLayout Group holds no children of its own; setting its visibility changes the
   * views it references. It is still found by id like any other child, so a layout without it
   * makes bind throw.
   */
  @NonNull
  public final Group tallySection;

  /**
   * Private, so only bind builds instances, and it does so only after each argument has passed its
   * null check.
   */
  private CardDepositBinding(@NonNull MaterialCardView rootView,
      @NonNull RecyclerView depositList, @NonNull ImageButton depositMenu,
      @NonNull TextView depositsCardTitle, @NonNull MainActionButton makeADeposit,
      @NonNull AppCompatButton moreDeposits, @NonNull TallyCounterView paidTally,
      @NonNull TallyCounterView pendingTally, @NonNull ProgressBar progressBar,
      @NonNull TextView tallyDescription, @NonNull Group tallySection) {
    this.rootView = rootView;
    this.depositList = depositList;
    this.depositMenu = depositMenu;
    this.depositsCardTitle = depositsCardTitle;
    this.makeADeposit = makeADeposit;
    this.moreDeposits = moreDeposits;
    this.paidTally = paidTally;
    this.pendingTally = pendingTally;
    this.progressBar = progressBar;
    this.tallyDescription = tallyDescription;
    this.tallySection = tallySection;
  }

  /**
   * Returns the MaterialCardView root; after inflate(inflater) this is the view the caller must
   * add to a hierarchy.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so the parent only supplies layout params. Adding happens below and
    // only when attachToParent is set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.card_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDepositBinding bind(@NonNull View rootView) {
    // Set ahead of each lookup, so after a break it still names the id that returned null.
    int id;
    // Any null lookup breaks out to the throw, while completing every lookup returns from inside
    // the block. Lookup order decides which id is reported when several are missing.
    missingId: {
      id = R.id.deposit_list;
      RecyclerView depositList = ViewBindings.findChildViewById(rootView, id);
      if (depositList == null) {
        break missingId;
      }

      id = R.id.deposit_menu;
      ImageButton depositMenu = ViewBindings.findChildViewById(rootView, id);
      if (depositMenu == null) {
        break missingId;
      }

      id = R.id.deposits_card_title;
      TextView depositsCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (depositsCardTitle == null) {
        break missingId;
      }

      id = R.id.make_a_deposit;
      MainActionButton makeADeposit = ViewBindings.findChildViewById(rootView, id);
      if (makeADeposit == null) {
        break missingId;
      }

      id = R.id.more_deposits;
      AppCompatButton moreDeposits = ViewBindings.findChildViewById(rootView, id);
      if (moreDeposits == null) {
        break missingId;
      }

      id = R.id.paid_tally;
      TallyCounterView paidTally = ViewBindings.findChildViewById(rootView, id);
      if (paidTally == null) {
        break missingId;
      }

      id = R.id.pending_tally;
      TallyCounterView pendingTally = ViewBindings.findChildViewById(rootView, id);
      if (pendingTally == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tally_description;
      TextView tallyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tallyDescription == null) {
        break missingId;
      }

      id = R.id.tally_section;
      Group tallySection = ViewBindings.findChildViewById(rootView, id);
      if (tallySection == null) {
        break missingId;
      }

      // The cast to MaterialCardView throws ClassCastException if the root is another view type.
      return new CardDepositBinding((MaterialCardView) rootView, depositList, depositMenu,
          depositsCardTitle, makeADeposit, moreDeposits, paidTally, pendingTally, progressBar,
          tallyDescription, tallySection);
    }
    // Resolves the missing int id to its resource name; for example, the name ends in
    // id/tally_section when only the Group is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
