/*
 * Gives typed access to the views of the transfers card layout, whose root is a MaterialCardView.
 * Both inflate methods inflate the layout and hand the root to bind. bind looks up the four
 * required children in order and builds the binding only when all four are found. Otherwise it
 * throws with the resource name of the missing id.
 */
package com.welnemex.android.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.welnemex.widget.MainActionButton;
import com.welnemex.android.common.ui.widget.ProgressBar;
import com.welnemex.android.dashboard.R;
import com.google.android.material.card.MaterialCardView;

public final class CardAggTransfersBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MainActionButton makeATransfer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageButton transferCardMenu;

  @NonNull
  public final TextView transferCardTitle;

  private CardAggTransfersBinding(@NonNull MaterialCardView rootView,
      @NonNull MainActionButton makeATransfer, @NonNull ProgressBar progressBar,
      @NonNull ImageButton transferCardMenu, @NonNull TextView transferCardTitle) {
    this.rootView = rootView;
    this.makeATransfer = makeATransfer;
    this.progressBar = progressBar;
    this.transferCardMenu = transferCardMenu;
    this.transferCardTitle = transferCardTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardAggTransfersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must not be null, because the root is added with
   * parent.addView. The inflater call itself never attaches, so the root is added at most once.
   */
  @NonNull
  public static CardAggTransfersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_agg_transfers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardAggTransfersBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the code after the labeled block knows which id was not
    // found.
    int id;
    missingId: {
      id = R.id.make_a_transfer;
      MainActionButton makeATransfer = ViewBindings.findChildViewById(rootView, id);
      if (makeATransfer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      // Casting the root to MaterialCardView throws ClassCastException for any other root type,
      // and this cast happens only after all four children were found.
      return new CardAggTransfersBinding((MaterialCardView) rootView, makeATransfer, progressBar,
          transferCardMenu, transferCardTitle);
    }
    // Reached only through a break. The message carries the resource name rather than the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
