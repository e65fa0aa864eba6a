/*
 * Binds the payments card layout, rooted in a MaterialCardView, to typed fields. These are a
 * payments list, menu and action buttons, a title, sent and scheduled tally counters with a
 * description and a Group, and a progress bar. Both inflate methods inflate the layout and return
 * bind(root), and bind alone calls the private constructor. bind requires all ten children by id
 * and either returns a fully populated binding or throws with the name of the first missing id.
 * Its structure matches the deposits card, with different ids and field names.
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

public final class CardPaymentBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MainActionButton makeAPayment;

  @NonNull
  public final AppCompatButton morePayments;

  @NonNull
  public final TextView paymentsCardTitle;

  @NonNull
  public final RecyclerView paymentsList;

  @NonNull
  public final ImageButton paymentsMenu;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TallyCounterView scheduledTally;

  @NonNull
  public final TallyCounterView sentTally;

  @NonNull
  public final TextView tallyDescription;

  /**
   * A ConstraintLayout Group: its visibility applies to the views it references, so toggling it
   * affects all of them at once.
   */
  @NonNull
  public final Group tallySection;

  /**
   * Private, and reached only from bind once all ten views are non-null.
   */
  private CardPaymentBinding(@NonNull MaterialCardView rootView,
      @NonNull MainActionButton makeAPayment, @NonNull AppCompatButton morePayments,
      @NonNull TextView paymentsCardTitle, @NonNull RecyclerView paymentsList,
      @NonNull ImageButton paymentsMenu, @NonNull ProgressBar progressBar,
      @NonNull TallyCounterView scheduledTally, @NonNull TallyCounterView sentTally,
      @NonNull TextView tallyDescription, @NonNull Group tallySection) {
    this.rootView = rootView;
    this.makeAPayment = makeAPayment;
    this.morePayments = morePayments;
    this.paymentsCardTitle = paymentsCardTitle;
    this.paymentsList = paymentsList;
    this.paymentsMenu = paymentsMenu;
    this.progressBar = progressBar;
    this.scheduledTally = scheduledTally;
    this.sentTally = sentTally;
    this.tallyDescription = tallyDescription;
    this.tallySection = tallySection;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root has no parent layout params and the caller
   * must add it via getRoot().
   */
  @NonNull
  public static CardPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and the check below adds the root at most once. Because it
    // calls addView on parent, attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.card_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPaymentBinding bind(@NonNull View rootView) {
    // Reassigned before each findChildViewById call, so after a break it identifies the failing
    // lookup.
    int id;
    // Lookups run from make_a_payment to tally_section, and the first null breaks out here. For
    // example, if both sent_tally and tally_section are missing, only sent_tally is reported.
    missingId: {
      id = R.id.make_a_payment;
      MainActionButton makeAPayment = ViewBindings.findChildViewById(rootView, id);
      if (makeAPayment == null) {
        break missingId;
      }

      id = R.id.more_payments;
      AppCompatButton morePayments = ViewBindings.findChildViewById(rootView, id);
      if (morePayments == null) {
        break missingId;
      }

      id = R.id.payments_card_title;
      TextView paymentsCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentsCardTitle == null) {
        break missingId;
      }

      id = R.id.payments_list;
      RecyclerView paymentsList = ViewBindings.findChildViewById(rootView, id);
      if (paymentsList == null) {
        break missingId;
      }

      id = R.id.payments_menu;
      ImageButton paymentsMenu = ViewBindings.findChildViewById(rootView, id);
      if (paymentsMenu == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scheduled_tally;
      TallyCounterView scheduledTally = ViewBindings.findChildViewById(rootView, id);
      if (scheduledTally == null) {
        break missingId;
      }

      id = R.id.sent_tally;
      TallyCounterView sentTally = ViewBindings.findChildViewById(rootView, id);
      if (sentTally == null) {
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

      // The cast to MaterialCardView runs after all lookups, so a root of any other type throws
      // ClassCastException rather than the missing-id exception.
      return new CardPaymentBinding((MaterialCardView) rootView, makeAPayment, morePayments,
          paymentsCardTitle, paymentsList, paymentsMenu, progressBar, scheduledTally, sentTally,
          tallyDescription, tallySection);
    }
    // Reached only via break. getResourceName gives the readable package:type/name form of the id,
    // and a NullPointerException is thrown rather than returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
