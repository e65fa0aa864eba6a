/*
 * Gives typed access to the eight child views of the card_transfers card, including a transfer
 * RecyclerView, a TallyCounterView and the project's own ProgressBar widget, under a
 * MaterialCardView root. inflate creates the layout and hands its root to bind; bind can also be
 * called directly on an existing root. bind resolves each child by ID in alphabetical field order
 * and stops at the first one that is absent, throwing a NullPointerException that names it. A
 * returned binding therefore has every field non-null, and the fields never change afterwards.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.welnemex.widget.MainActionButton;
import com.welnemex.android.common.ui.widget.ProgressBar;
import com.welnemex.android.dashboard.R;
import com.welnemex.android.dashboard.view.TallyCounterView;
import com.google.android.material.card.MaterialCardView;

public final class CardTransfersBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MainActionButton makeATransfer;

  @NonNull
  public final AppCompatButton moreTransfers;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TallyCounterView scheduledTally;

  @NonNull
  public final ImageButton transferCardMenu;

  @NonNull
  public final TextView transferCardTitle;

  @NonNull
  public final RecyclerView transferList;

  @NonNull
  public final TextView transferListHeader;

  private CardTransfersBinding(@NonNull MaterialCardView rootView,
      @NonNull MainActionButton makeATransfer, @NonNull AppCompatButton moreTransfers,
      @NonNull ProgressBar progressBar, @NonNull TallyCounterView scheduledTally,
      @NonNull ImageButton transferCardMenu, @NonNull TextView transferCardTitle,
      @NonNull RecyclerView transferList, @NonNull TextView transferListHeader) {
    this.rootView = rootView;
    this.makeATransfer = makeATransfer;
    this.moreTransfers = moreTransfers;
    this.progressBar = progressBar;
    this.scheduledTally = scheduledTally;
    this.transferCardMenu = transferCardMenu;
    this.transferCardTitle = transferCardTitle;
    this.transferList = transferList;
    this.transferListHeader = transferListHeader;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTransfersBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned detached with default
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardTransfersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent to supplying layout params; the explicit addView below
    // attaches the view, which only works with a non-null parent.
    View root = inflater.inflate(R.layout.card_transfers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTransfersBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out of this block leaves the ID of the missing view
    // in id for the message below.
    missingId: {
      id = R.id.make_a_transfer;
      MainActionButton makeATransfer = ViewBindings.findChildViewById(rootView, id);
      if (makeATransfer == null) {
        break missingId;
      }

      id = R.id.more_transfers;
      AppCompatButton moreTransfers = ViewBindings.findChildViewById(rootView, id);
      if (moreTransfers == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The target type is the project's ProgressBar, not android.widget.ProgressBar. A view with
      // this ID of another class fails at this assignment with ClassCastException, not with the
      // missing-view error.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scheduled_tally;
      TallyCounterView scheduledTally = ViewBindings.findChildViewById(rootView, id);
      if (scheduledTally == null) {
        break missingId;
      }

      id = R.id.transfer_card_menu;
      ImageButton transferCardMenu = ViewBindings.findChildViewById(rootView, id);
      if (transferCardMenu == null) {
        break missingId;
      }

      id = R.id.transfer_card_title;
      TextView transferCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (transferCardTitle == null) {
        break missingId;
      }

      id = R.id.transfer_list;
      // Only the RecyclerView itself is bound; its adapter and layout manager are left for the
      // caller to set.
      RecyclerView transferList = ViewBindings.findChildViewById(rootView, id);
      if (transferList == null) {
        break missingId;
      }

      id = R.id.transfer_list_header;
      TextView transferListHeader = ViewBindings.findChildViewById(rootView, id);
      if (transferListHeader == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView only after all eight children were found, so a
      // missing child is reported before a wrong root type.
      return new CardTransfersBinding((MaterialCardView) rootView, makeATransfer, moreTransfers,
          progressBar, scheduledTally, transferCardMenu, transferCardTitle, transferList,
          transferListHeader);
    }
    // Converts the failing numeric ID to its resource name, for example package:id/transfer_list,
    // before building the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
