/*
 * Gives callers typed, non-null references to the views of the activity detail content, resolved
 * in one pass when the binding is made. Both inflate overloads end in bind, which walks the
 * required ids in a fixed order and either builds the binding or throws naming the first id it
 * could not find. The detail screen binding reaches this class through its content child, so a
 * fault here surfaces when that screen is bound.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.zelle.ui.R;

/**
 * Binds zelle_activity_detail_content. The details of one payment or request and its action buttons.
 */
public final class ZelleActivityDetailContentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to FrameLayout, so a root of another type
   * throws ClassCastException only after all twelve lookups succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView activityDetail;

  @NonNull
  public final RecyclerView activityDetailList;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final TextView enrolledAsText;

  @NonNull
  public final Button firstActionButton;

  @NonNull
  public final ProgressBar inlineLoadingView;

  @NonNull
  public final Button secondActionButton;

  @NonNull
  public final TextView sentToText;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView token;

  /**
   * Private, so the only way in is bind, which passes each argument only after finding it.
   */
  private ZelleActivityDetailContentBinding(@NonNull FrameLayout rootView, @NonNull NestedScrollView activityDetail, @NonNull RecyclerView activityDetailList, @NonNull TextView amountText, @NonNull LinearLayout bottomPanel, @NonNull TextView enrolledAsText, @NonNull Button firstActionButton, @NonNull ProgressBar inlineLoadingView, @NonNull Button secondActionButton, @NonNull TextView sentToText, @NonNull ImageView statusIcon, @NonNull TextView statusText, @NonNull TextView token) {
    this.rootView = rootView;
    this.activityDetail = activityDetail;
    this.activityDetailList = activityDetailList;
    this.amountText = amountText;
    this.bottomPanel = bottomPanel;
    this.enrolledAsText = enrolledAsText;
    this.firstActionButton = firstActionButton;
    this.inlineLoadingView = inlineLoadingView;
    this.secondActionButton = secondActionButton;
    this.sentToText = sentToText;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
    this.token = token;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root carries no LayoutParams from the file until a container
   * gives it some.
   */
  @NonNull
  public static ZelleActivityDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZelleActivityDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.zelle_activity_detail_content, parent, false);
    // The inflater is told false so root is the inflated view; because it is added before bind
    // runs, a failing bind leaves it already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZelleActivityDetailContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Twelve lookups run in this order through the root's descendants, never the root itself; with
    // both amount_text and token missing, only amount_text is named.
    missingId: {
      id = R.id.activity_detail;
      // findChildViewById searches the root's children one by one and returns the first match, so
      // with duplicate ids the view met first wins.
      NestedScrollView activityDetail = ViewBindings.findChildViewById(rootView, id);
      if (activityDetail == null) {
        break missingId;
      }

      id = R.id.activity_detail_list;
      RecyclerView activityDetailList = ViewBindings.findChildViewById(rootView, id);
      if (activityDetailList == null) {
        break missingId;
      }

      id = R.id.amount_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.bottom_panel;
      LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.enrolled_as_text;
      TextView enrolledAsText = ViewBindings.findChildViewById(rootView, id);
      if (enrolledAsText == null) {
        break missingId;
      }

      id = R.id.first_action_button;
      Button firstActionButton = ViewBindings.findChildViewById(rootView, id);
      if (firstActionButton == null) {
        break missingId;
      }

      id = R.id.inline_loading_view;
      ProgressBar inlineLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (inlineLoadingView == null) {
        break missingId;
      }

      id = R.id.second_action_button;
      Button secondActionButton = ViewBindings.findChildViewById(rootView, id);
      if (secondActionButton == null) {
        break missingId;
      }

      id = R.id.sent_to_text;
      TextView sentToText = ViewBindings.findChildViewById(rootView, id);
      if (sentToText == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.token;
      TextView token = ViewBindings.findChildViewById(rootView, id);
      if (token == null) {
        break missingId;
      }

      // Reached only when all twelve views exist; the fields are final, so each reference stays
      // fixed for the binding's life.
      return new ZelleActivityDetailContentBinding((FrameLayout) rootView, activityDetail, activityDetailList, amountText, bottomPanel, enrolledAsText, firstActionButton, inlineLoadingView, secondActionButton, sentToText, statusIcon, statusText, token);
    }
    // id still holds the value set just before the failing lookup; getResourceName turns it into
    // package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
