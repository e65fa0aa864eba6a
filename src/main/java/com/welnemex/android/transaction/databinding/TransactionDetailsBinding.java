/*
 * Binds the transaction_details layout, a LinearLayout root holding 25 named child views, to
 * public final fields. The inflate overloads build the tree and pass its root to bind, which
 * searches for each child by id in a fixed order, casts it to the declared type and stops at the
 * first one absent with a NullPointerException naming that resource. Only when all 25 lookups
 * succeed is the root cast to LinearLayout and the instance built, so each field is set from a
 * non-null lookup result.
 */
package com.welnemex.android.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.transaction.R;
import com.welnemex.android.common.ui.welnemex.recyclerview.DynamicGridSpanRecyclerView;
import com.welnemex.android.transaction.view.TransactionDetailsIconView;

public final class TransactionDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  /**
   * Bound as a LinearLayout, so the view under ask_us_about_this_transaction must be a
   * LinearLayout or its subclass, else bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout askUsAboutThisTransaction;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final LinearLayout images;

  /**
   * The images, notes and tags sections each bind a LinearLayout, a TransactionDetailsIconView and
   * a title TextView; notes and tags also bind a subtext TextView.
   */
  @NonNull
  public final TransactionDetailsIconView imagesImage;

  @NonNull
  public final TextView imagesTitle;

  @NonNull
  public final TextView institutionAccount;

  @NonNull
  public final TextView memo;

  @NonNull
  public final CardView merchantDetailsCard;

  @NonNull
  public final LinearLayout notes;

  @NonNull
  public final TransactionDetailsIconView notesImage;

  @NonNull
  public final TextView notesSubtext;

  @NonNull
  public final TextView notesTitle;

  @NonNull
  public final TextView pendingContent;

  /**
   * A plain RecyclerView; transactionImages below is a DynamicGridSpanRecyclerView instead, and
   * each lookup casts to its own declared type.
   */
  @NonNull
  public final RecyclerView similarTransactions;

  @NonNull
  public final TextView similarTransactionsHeader;

  /**
   * Typed as plain View, so any view kind with this id satisfies bind.
   */
  @NonNull
  public final View similarTransactionsHeaderDivider;

  @NonNull
  public final LinearLayout tags;

  @NonNull
  public final TransactionDetailsIconView tagsImage;

  @NonNull
  public final TextView tagsSubtext;

  @NonNull
  public final TextView tagsTitle;

  @NonNull
  public final DynamicGridSpanRecyclerView transactionImages;

  @NonNull
  public final LinearLayout viewAllTransactionsButton;

  /**
   * Another plain View; together with viewAllTransactionsButton it is a required child, so
   * removing either from the layout makes bind throw.
   */
  @NonNull
  public final View viewAllTransactionsDivider;

  /**
   * Private: instances come only from bind, which passes the 25 children in the same order as the
   * field declarations; several parameters share a type, so swapping two TextViews would still
   * compile and bind the wrong views.
   */
  private TransactionDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView amount, @NonNull LinearLayout askUsAboutThisTransaction, @NonNull TextView date, @NonNull TextView displayName, @NonNull LinearLayout images, @NonNull TransactionDetailsIconView imagesImage, @NonNull TextView imagesTitle, @NonNull TextView institutionAccount, @NonNull TextView memo, @NonNull CardView merchantDetailsCard, @NonNull LinearLayout notes, @NonNull TransactionDetailsIconView notesImage, @NonNull TextView notesSubtext, @NonNull TextView notesTitle, @NonNull TextView pendingContent, @NonNull RecyclerView similarTransactions, @NonNull TextView similarTransactionsHeader, @NonNull View similarTransactionsHeaderDivider, @NonNull LinearLayout tags, @NonNull TransactionDetailsIconView tagsImage, @NonNull TextView tagsSubtext, @NonNull TextView tagsTitle, @NonNull DynamicGridSpanRecyclerView transactionImages, @NonNull LinearLayout viewAllTransactionsButton, @NonNull View viewAllTransactionsDivider) {
    this.rootView = rootView;
    this.amount = amount;
    this.askUsAboutThisTransaction = askUsAboutThisTransaction;
    this.date = date;
    this.displayName = displayName;
    this.images = images;
    this.imagesImage = imagesImage;
    this.imagesTitle = imagesTitle;
    this.institutionAccount = institutionAccount;
    this.memo = memo;
    this.merchantDetailsCard = merchantDetailsCard;
    this.notes = notes;
    this.notesImage = notesImage;
    this.notesSubtext = notesSubtext;
    this.notesTitle = notesTitle;
    this.pendingContent = pendingContent;
    this.similarTransactions = similarTransactions;
    this.similarTransactionsHeader = similarTransactionsHeader;
    this.similarTransactionsHeaderDivider = similarTransactionsHeaderDivider;
    this.tags = tags;
    this.tagsImage = tagsImage;
    this.tagsSubtext = tagsSubtext;
    this.tagsTitle = tagsTitle;
    this.transactionImages = transactionImages;
    this.viewAllTransactionsButton = viewAllTransactionsButton;
    this.viewAllTransactionsDivider = viewAllTransactionsDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, leaving the root without parent-derived layout
    // params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root of transaction_details is returned for bind, not parent;
    // the addView below attaches it on request and throws if parent is null.
    View root = inflater.inflate(R.layout.transaction_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared exit; reassigning id before each
    // search is what lets that exit report the right child.
    missingId: {
      id = R.id.amount;
      // Lookups search the root's descendants and cast on assignment, so a child of the wrong type
      // throws ClassCastException instead of returning null.
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.ask_us_about_this_transaction;
      LinearLayout askUsAboutThisTransaction = ViewBindings.findChildViewById(rootView, id);
      if (askUsAboutThisTransaction == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.images;
      LinearLayout images = ViewBindings.findChildViewById(rootView, id);
      if (images == null) {
        break missingId;
      }

      id = R.id.images_image;
      // Cast to the custom TransactionDetailsIconView; a view of another type under images_image
      // fails this cast.
      TransactionDetailsIconView imagesImage = ViewBindings.findChildViewById(rootView, id);
      if (imagesImage == null) {
        break missingId;
      }

      id = R.id.images_title;
      TextView imagesTitle = ViewBindings.findChildViewById(rootView, id);
      if (imagesTitle == null) {
        break missingId;
      }

      id = R.id.institution_account;
      TextView institutionAccount = ViewBindings.findChildViewById(rootView, id);
      if (institutionAccount == null) {
        break missingId;
      }

      id = R.id.memo;
      TextView memo = ViewBindings.findChildViewById(rootView, id);
      if (memo == null) {
        break missingId;
      }

      id = R.id.merchant_details_card;
      // CardView from androidx.cardview; the view under this id must be one.
      CardView merchantDetailsCard = ViewBindings.findChildViewById(rootView, id);
      if (merchantDetailsCard == null) {
        break missingId;
      }

      id = R.id.notes;
      LinearLayout notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.notes_image;
      TransactionDetailsIconView notesImage = ViewBindings.findChildViewById(rootView, id);
      if (notesImage == null) {
        break missingId;
      }

      id = R.id.notes_subtext;
      TextView notesSubtext = ViewBindings.findChildViewById(rootView, id);
      if (notesSubtext == null) {
        break missingId;
      }

      id = R.id.notes_title;
      TextView notesTitle = ViewBindings.findChildViewById(rootView, id);
      if (notesTitle == null) {
        break missingId;
      }

      id = R.id.pending_content;
      TextView pendingContent = ViewBindings.findChildViewById(rootView, id);
      if (pendingContent == null) {
        break missingId;
      }

      id = R.id.similar_transactions;
      RecyclerView similarTransactions = ViewBindings.findChildViewById(rootView, id);
      if (similarTransactions == null) {
        break missingId;
      }

      id = R.id.similar_transactions_header;
      TextView similarTransactionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (similarTransactionsHeader == null) {
        break missingId;
      }

      id = R.id.similar_transactions_header_divider;
      View similarTransactionsHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (similarTransactionsHeaderDivider == null) {
        break missingId;
      }

      id = R.id.tags;
      // Example: if every view up to similar_transactions_header_divider is found but tags is
      // missing, the break leaves id equal to R.id.tags and the message names it; the later tag
      // and image lookups never run.
      LinearLayout tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.tags_image;
      TransactionDetailsIconView tagsImage = ViewBindings.findChildViewById(rootView, id);
      if (tagsImage == null) {
        break missingId;
      }

      id = R.id.tags_subtext;
      TextView tagsSubtext = ViewBindings.findChildViewById(rootView, id);
      if (tagsSubtext == null) {
        break missingId;
      }

      id = R.id.tags_title;
      TextView tagsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tagsTitle == null) {
        break missingId;
      }

      id = R.id.transaction_images;
      // Cast to DynamicGridSpanRecyclerView, the one child typed from the common UI package.
      DynamicGridSpanRecyclerView transactionImages = ViewBindings.findChildViewById(rootView, id);
      if (transactionImages == null) {
        break missingId;
      }

      id = R.id.view_all_transactions_button;
      LinearLayout viewAllTransactionsButton = ViewBindings.findChildViewById(rootView, id);
      if (viewAllTransactionsButton == null) {
        break missingId;
      }

      id = R.id.view_all_transactions_divider;
      // Last lookup in the chain; passing it leads straight to construction.
      View viewAllTransactionsDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewAllTransactionsDivider == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned views; the root cast to LinearLayout comes last
      // and throws ClassCastException for any other root type.
      return new TransactionDetailsBinding((LinearLayout) rootView, amount, askUsAboutThisTransaction, date, displayName, images, imagesImage, imagesTitle, institutionAccount, memo, merchantDetailsCard, notes, notesImage, notesSubtext, notesTitle, pendingContent, similarTransactions, similarTransactionsHeader, similarTransactionsHeaderDivider, tags, tagsImage, tagsSubtext, tagsTitle, transactionImages, viewAllTransactionsButton, viewAllTransactionsDivider);
    }
    // getResources comes from the root view; getResourceName returns the package:type/entry form
    // of the id, such as the tags entry in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
