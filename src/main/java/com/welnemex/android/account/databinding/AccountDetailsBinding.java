/*
 * Binds the account_details layout to typed, non-null references to its FrameLayout root and
 * twenty-nine child views, so callers read fields instead of searching the tree. Either inflate
 * overload creates the view tree and hands its root to bind, and bind can also be called on a root
 * inflated elsewhere. bind looks each required id up in a fixed order and stops at the first id
 * with no view, throwing a NullPointerException that names it. A binding is therefore only built
 * with every field filled, and the private constructor sets each final field once.
 */
package com.welnemex.android.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.account.R;
import com.welnemex.android.account.view.LastUpdatedChronometer;
import com.welnemex.android.common.ui.welnemex.widget.AccessibleTextView;
import com.welnemex.android.common.ui.welnemex.widget.CallToActionButton;
import com.welnemex.android.common.ui.welnemex.widget.OverlayImageView;
import com.welnemex.android.common.ui.welnemex.widget.ProgressView;
import com.welnemex.android.common.ui.welnemex.widget.ThemableImageView;
import com.welnemex.android.common.ui.widget.ProgressBar;
import com.google.android.material.card.MaterialCardView;

/**
 * Each public field is a child view of the inflated layout, found by its id in bind; the binding
 * only holds references and does not change the views.
 */
public final class AccountDetailsBinding implements ViewBinding {
  /**
   * bind casts the inflated root to FrameLayout, which is what lets getRoot return this narrower
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView accountDetailsMenu;

  @NonNull
  public final RecyclerView accountMetaData;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final ProgressBar accountSyncing;

  @NonNull
  public final OverlayImageView alertIndicator;

  @NonNull
  public final AccessibleTextView amount;

  @NonNull
  public final LinearLayout amountContainer;

  /**
   * One of four fields typed LastUpdatedChronometer, with subtextOne, subtextTwo and subtextThree;
   * bind's generic lookup infers its type from the local declaration, so a view of another class
   * under this id fails with ClassCastException in bind.
   */
  @NonNull
  public final LastUpdatedChronometer amountLabel;

  @NonNull
  public final LinearLayout amountLabelContainer;

  @NonNull
  public final ThemableImageView amountLabelInfoIcon;

  @NonNull
  public final AccessibleTextView autopaySubtitle;

  @NonNull
  public final AccessibleTextView autopayTitle;

  @NonNull
  public final MaterialCardView balanceHeader;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final ConstraintLayout fullServiceCreditCardPayment;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressView loadingView;

  @NonNull
  public final Button manageAutoPay;

  @NonNull
  public final ConstraintLayout nativeAutopayContent;

  @NonNull
  public final CallToActionButton payButton;

  @NonNull
  public final AccessibleTextView paymentAmountText;

  @NonNull
  public final AccessibleTextView paymentDueDateText;

  @NonNull
  public final LinearLayout primaryInfoButton;

  @NonNull
  public final Space spacer;

  @NonNull
  public final LastUpdatedChronometer subtextOne;

  @NonNull
  public final LastUpdatedChronometer subtextThree;

  @NonNull
  public final LastUpdatedChronometer subtextTwo;

  @NonNull
  public final TextView visibleForDays;

  /**
   * Private so bind is the only way to build a binding; bind has already checked every argument
   * for null, so this only stores them. Parameters follow bind's alphabetical order, and
   * neighbours often share a type, such as three LastUpdatedChronometer parameters in a row, so a
   * reordering mistake would still compile.
   */
  private AccountDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView accountDetailsMenu, @NonNull RecyclerView accountMetaData,
      @NonNull TextView accountName, @NonNull ProgressBar accountSyncing,
      @NonNull OverlayImageView alertIndicator, @NonNull AccessibleTextView amount,
      @NonNull LinearLayout amountContainer, @NonNull LastUpdatedChronometer amountLabel,
      @NonNull LinearLayout amountLabelContainer, @NonNull ThemableImageView amountLabelInfoIcon,
      @NonNull AccessibleTextView autopaySubtitle, @NonNull AccessibleTextView autopayTitle,
      @NonNull MaterialCardView balanceHeader, @NonNull RelativeLayout container,
      @NonNull NestedScrollView content, @NonNull ConstraintLayout fullServiceCreditCardPayment,
      @NonNull ImageView imageView, @NonNull ProgressView loadingView,
      @NonNull Button manageAutoPay, @NonNull ConstraintLayout nativeAutopayContent,
      @NonNull CallToActionButton payButton, @NonNull AccessibleTextView paymentAmountText,
      @NonNull AccessibleTextView paymentDueDateText, @NonNull LinearLayout primaryInfoButton,
      @NonNull Space spacer, @NonNull LastUpdatedChronometer subtextOne,
      @NonNull LastUpdatedChronometer subtextThree, @NonNull LastUpdatedChronometer subtextTwo,
      @NonNull TextView visibleForDays) {
    this.rootView = rootView;
    this.accountDetailsMenu = accountDetailsMenu;
    this.accountMetaData = accountMetaData;
    this.accountName = accountName;
    this.accountSyncing = accountSyncing;
    this.alertIndicator = alertIndicator;
    this.amount = amount;
    this.amountContainer = amountContainer;
    this.amountLabel = amountLabel;
    this.amountLabelContainer = amountLabelContainer;
    this.amountLabelInfoIcon = amountLabelInfoIcon;
    this.autopaySubtitle = autopaySubtitle;
    this.autopayTitle = autopayTitle;
    this.balanceHeader = balanceHeader;
    this.container = container;
    this.content = content;
    this.fullServiceCreditCardPayment = fullServiceCreditCardPayment;
    this.imageView = imageView;
    this.loadingView = loadingView;
    this.manageAutoPay = manageAutoPay;
    this.nativeAutopayContent = nativeAutopayContent;
    this.payButton = payButton;
    this.paymentAmountText = paymentAmountText;
    this.paymentDueDateText = paymentDueDateText;
    this.primaryInfoButton = primaryInfoButton;
    this.spacer = spacer;
    this.subtextOne = subtextOne;
    this.subtextThree = subtextThree;
    this.subtextTwo = subtextTwo;
    this.visibleForDays = visibleForDays;
  }

  /**
   * Returns the root passed to bind, already cast to FrameLayout there, so callers need no cast of
   * their own.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater does not turn the root element's layout_ attributes into
   * LayoutParams; use the three-argument overload when a container must size the root.
   */
  @NonNull
  public static AccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false because LayoutInflater would otherwise return the
    // parent instead of the new root, and bind needs the root itself; the parent still supplies
    // the LayoutParams type.
    View root = inflater.inflate(R.layout.account_details, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as a caller-supplied view, so a
    // layout lacking a required id fails here.
    return bind(root);
  }

  /**
   * Accepts any root that already holds the account_details views, such as one inflated elsewhere;
   * rootView must be a FrameLayout for the final cast.
   */
  @NonNull
  public static AccountDetailsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the shared throw below; reaching the
    // return inside means all twenty-nine lookups succeeded.
    missingId: {
      id = R.id.account_details_menu;
      // Lookups run in alphabetical order of the field names, and only the first missing id is
      // reported: if both pay_button and spacer are absent, the message names pay_button and
      // spacer is never checked.
      RecyclerView accountDetailsMenu = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailsMenu == null) {
        break missingId;
      }

      id = R.id.account_meta_data;
      RecyclerView accountMetaData = ViewBindings.findChildViewById(rootView, id);
      if (accountMetaData == null) {
        break missingId;
      }

      id = R.id.account_name;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.account_syncing;
      ProgressBar accountSyncing = ViewBindings.findChildViewById(rootView, id);
      if (accountSyncing == null) {
        break missingId;
      }

      id = R.id.alert_indicator;
      OverlayImageView alertIndicator = ViewBindings.findChildViewById(rootView, id);
      if (alertIndicator == null) {
        break missingId;
      }

      id = R.id.amount;
      AccessibleTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amount_container;
      LinearLayout amountContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountContainer == null) {
        break missingId;
      }

      id = R.id.amount_label;
      LastUpdatedChronometer amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.amount_label_container;
      LinearLayout amountLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountLabelContainer == null) {
        break missingId;
      }

      id = R.id.amount_label_info_icon;
      ThemableImageView amountLabelInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (amountLabelInfoIcon == null) {
        break missingId;
      }

      id = R.id.autopay_subtitle;
      AccessibleTextView autopaySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (autopaySubtitle == null) {
        break missingId;
      }

      id = R.id.autopay_title;
      AccessibleTextView autopayTitle = ViewBindings.findChildViewById(rootView, id);
      if (autopayTitle == null) {
        break missingId;
      }

      id = R.id.balance_header;
      MaterialCardView balanceHeader = ViewBindings.findChildViewById(rootView, id);
      if (balanceHeader == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.full_service_credit_card_payment;
      ConstraintLayout fullServiceCreditCardPayment = ViewBindings.findChildViewById(rootView, id);
      if (fullServiceCreditCardPayment == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.manage_auto_pay;
      Button manageAutoPay = ViewBindings.findChildViewById(rootView, id);
      if (manageAutoPay == null) {
        break missingId;
      }

      id = R.id.native_autopay_content;
      ConstraintLayout nativeAutopayContent = ViewBindings.findChildViewById(rootView, id);
      if (nativeAutopayContent == null) {
        break missingId;
      }

      id = R.id.pay_button;
      CallToActionButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.payment_amount_text;
      AccessibleTextView paymentAmountText = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmountText == null) {
        break missingId;
      }

      id = R.id.payment_due_date_text;
      AccessibleTextView paymentDueDateText = ViewBindings.findChildViewById(rootView, id);
      if (paymentDueDateText == null) {
        break missingId;
      }

      id = R.id.primary_info_button;
      LinearLayout primaryInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryInfoButton == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // subtext_three comes before subtext_two only because the order is alphabetical; the order
      // decides which id a failure names.
      id = R.id.subtext_one;
      LastUpdatedChronometer subtextOne = ViewBindings.findChildViewById(rootView, id);
      if (subtextOne == null) {
        break missingId;
      }

      id = R.id.subtext_three;
      LastUpdatedChronometer subtextThree = ViewBindings.findChildViewById(rootView, id);
      if (subtextThree == null) {
        break missingId;
      }

      id = R.id.subtext_two;
      LastUpdatedChronometer subtextTwo = ViewBindings.findChildViewById(rootView, id);
      if (subtextTwo == null) {
        break missingId;
      }

      id = R.id.visible_for_days;
      TextView visibleForDays = ViewBindings.findChildViewById(rootView, id);
      if (visibleForDays == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here, after every child lookup has passed.
      return new AccountDetailsBinding((FrameLayout) rootView, accountDetailsMenu, accountMetaData,
          accountName, accountSyncing, alertIndicator, amount, amountContainer, amountLabel,
          amountLabelContainer, amountLabelInfoIcon, autopaySubtitle, autopayTitle, balanceHeader,
          container, content, fullServiceCreditCardPayment, imageView, loadingView, manageAutoPay,
          nativeAutopayContent, payButton, paymentAmountText, paymentDueDateText, primaryInfoButton,
          spacer, subtextOne, subtextThree, subtextTwo, visibleForDays);
    }
    // Reached only by a break, with id still holding the failed lookup; getResourceName gives it
    // in package:type/entry form, such as one ending in id/spacer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind and both inflate overloads uncaught, so a layout missing a view
    // fails at binding time, not on first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
