/*
 * Collects typed references to the views of the card-management card, whose root is a
 * MaterialCardView. These are a title, menu and travel-notices buttons, an empty-state group, two
 * carousels, paging controls and a progress bar. Instances come only from bind, which both inflate
 * methods call after inflating the layout. bind looks the fourteen children up one by one and
 * returns the binding only if all are present, so callers always get non-null fields. Nothing here
 * sets visibility; which views are shown is left to the caller.
 */
package com.welnemex.android.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.Carousel;
import com.welnemex.android.common.ui.widget.ProgressBar;
import com.welnemex.android.dashboard.R;
import com.welnemex.android.dashboard.view.CirclePagingIndicator;
import com.google.android.material.card.MaterialCardView;

public final class CardCardManagementBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final FrameLayout cardManagementListContainer;

  @NonNull
  public final TextView cardsCardTitle;

  @NonNull
  public final ImageButton cardsMenu;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final LinearLayout emptyView;

  /**
   * bind requires both this carousel and singlePageList, so the layout must define both ids or
   * bind throws.
   */
  @NonNull
  public final Carousel multiPageList;

  @NonNull
  public final ImageView next;

  @NonNull
  public final TextView pageCount;

  @NonNull
  public final CirclePagingIndicator pagingIndicator;

  @NonNull
  public final ImageView previous;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Carousel singlePageList;

  @NonNull
  public final ImageButton travelNotices;

  /**
   * Private; bind passes the root and all fourteen children after checking each one for null.
   */
  private CardCardManagementBinding(@NonNull MaterialCardView rootView,
      @NonNull FrameLayout cardManagementListContainer, @NonNull TextView cardsCardTitle,
      @NonNull ImageButton cardsMenu, @NonNull ImageView emptyIcon, @NonNull TextView emptyMessage,
      @NonNull LinearLayout emptyView, @NonNull Carousel multiPageList, @NonNull ImageView next,
      @NonNull TextView pageCount, @NonNull CirclePagingIndicator pagingIndicator,
      @NonNull ImageView previous, @NonNull ProgressBar progressBar,
      @NonNull Carousel singlePageList, @NonNull ImageButton travelNotices) {
    this.rootView = rootView;
    this.cardManagementListContainer = cardManagementListContainer;
    this.cardsCardTitle = cardsCardTitle;
    this.cardsMenu = cardsMenu;
    this.emptyIcon = emptyIcon;
    this.emptyMessage = emptyMessage;
    this.emptyView = emptyView;
    this.multiPageList = multiPageList;
    this.next = next;
    this.pageCount = pageCount;
    this.pagingIndicator = pagingIndicator;
    this.previous = previous;
    this.progressBar = progressBar;
    this.singlePageList = singlePageList;
    this.travelNotices = travelNotices;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent: the root gets no layout params from a parent and is not attached, so
   * the caller adds getRoot() itself.
   */
  @NonNull
  public static CardCardManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach; attachToParent alone decides whether parent.addView is
   * called. A null parent with attachToParent true fails on that call.
   */
  @NonNull
  public static CardCardManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_card_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCardManagementBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the missing view.
    int id;
    // Lookups run in field order and stop at the first null. With several views missing, only the
    // earliest appears in the exception; for example, card_management_list_container is reported
    // before travel_notices.
    missingId: {
      id = R.id.card_management_list_container;
      FrameLayout cardManagementListContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardManagementListContainer == null) {
        break missingId;
      }

      id = R.id.cards_card_title;
      TextView cardsCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardsCardTitle == null) {
        break missingId;
      }

      id = R.id.cards_menu;
      ImageButton cardsMenu = ViewBindings.findChildViewById(rootView, id);
      if (cardsMenu == null) {
        break missingId;
      }

      id = R.id.empty_icon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.empty_message;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.multi_page_list;
      Carousel multiPageList = ViewBindings.findChildViewById(rootView, id);
      if (multiPageList == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.page_count;
      TextView pageCount = ViewBindings.findChildViewById(rootView, id);
      if (pageCount == null) {
        break missingId;
      }

      id = R.id.paging_indicator;
      CirclePagingIndicator pagingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagingIndicator == null) {
        break missingId;
      }

      id = R.id.previous;
      ImageView previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.single_page_list;
      Carousel singlePageList = ViewBindings.findChildViewById(rootView, id);
      if (singlePageList == null) {
        break missingId;
      }

      id = R.id.travel_notices;
      ImageButton travelNotices = ViewBindings.findChildViewById(rootView, id);
      if (travelNotices == null) {
        break missingId;
      }

      // The cast to MaterialCardView happens last, so a root of another type raises
      // ClassCastException only after all fourteen lookups pass.
      return new CardCardManagementBinding((MaterialCardView) rootView, cardManagementListContainer,
          cardsCardTitle, cardsMenu, emptyIcon, emptyMessage, emptyView, multiPageList, next,
          pageCount, pagingIndicator, previous, progressBar, singlePageList, travelNotices);
    }
    // getResourceName maps the int id back to its full resource name for the message. A
    // NullPointerException is thrown instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
