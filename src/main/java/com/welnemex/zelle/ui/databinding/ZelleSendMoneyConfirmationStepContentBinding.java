/*
 * Binds the confirmation content layout: the amount, the recipient's avatar and texts, a note
 * field with its wrapper, a scroll container and a bottom panel with its button, all under a
 * FrameLayout root. bind checks all twelve child ids in alphabetical order of their names. It
 * throws on the first one missing, so a returned binding has every field non-null. inflate does
 * nothing beyond creating the hierarchy, attaching it if asked, and calling the same bind.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.welnemex.zelle.ui.R;
import com.welnemex.zelle.ui.activity.ActivityAvatarView;

/**
 * Binds zelle_send_money_confirmation_step_content. zelle_send_money_confirmation_step includes it, so the step binds its own root with it.
 */
public final class ZelleSendMoneyConfirmationStepContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView amountText;

  /**
   * avatar is also an id name in other layouts, and R.id values are shared across them. bind run
   * on the wrong hierarchy can therefore find this view and fail later on a different id.
   */
  @NonNull
  public final ActivityAvatarView avatar;

  @NonNull
  public final Button bottomButton;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final TextView enrolledAsText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView hintText;

  /**
   * Views nested inside this scroll container can still be found from the root, because the lookup
   * descends into each child's subtree rather than stopping at direct children.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * The TextInputLayout and the EditText are each looked up by their own id. The wrapper and the
   * field are separate references, and both must exist.
   */
  @NonNull
  public final TextInputLayout noteLayout;

  @NonNull
  public final EditText noteText;

  @NonNull
  public final TextView sentToText;

  @NonNull
  public final TextView titleText;

  private ZelleSendMoneyConfirmationStepContentBinding(@NonNull FrameLayout rootView, @NonNull TextView amountText, @NonNull ActivityAvatarView avatar, @NonNull Button bottomButton, @NonNull LinearLayout bottomPanel, @NonNull TextView enrolledAsText, @NonNull TextView footerText, @NonNull TextView hintText, @NonNull NestedScrollView nestedScrollView, @NonNull TextInputLayout noteLayout, @NonNull EditText noteText, @NonNull TextView sentToText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.avatar = avatar;
    this.bottomButton = bottomButton;
    this.bottomPanel = bottomPanel;
    this.enrolledAsText = enrolledAsText;
    this.footerText = footerText;
    this.hintText = hintText;
    this.nestedScrollView = nestedScrollView;
    this.noteLayout = noteLayout;
    this.noteText = noteText;
    this.sentToText = sentToText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleSendMoneyConfirmationStepContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the LayoutParams of the root element are dropped until the
    // view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZelleSendMoneyConfirmationStepContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.zelle_send_money_confirmation_step_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZelleSendMoneyConfirmationStepContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The checks follow alphabetical order of the id names, not screen order. If both hint_text
    // and title_text are missing, the message names hint_text.
    missingId: {
      id = R.id.amount_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.avatar;
      ActivityAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bottom_button;
      Button bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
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

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.note_layout;
      TextInputLayout noteLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteLayout == null) {
        break missingId;
      }

      id = R.id.note_text;
      // Assigned to EditText, so a view of another widget type under this id throws
      // ClassCastException at this line instead of being reported as missing.
      EditText noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.sent_to_text;
      TextView sentToText = ViewBindings.findChildViewById(rootView, id);
      if (sentToText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The arguments must follow the constructor's order. Six of them are TextViews, so swapping
      // two of those here still compiles and binds the wrong fields.
      return new ZelleSendMoneyConfirmationStepContentBinding((FrameLayout) rootView, amountText, avatar, bottomButton, bottomPanel, enrolledAsText, footerText, hintText, nestedScrollView, noteLayout, noteText, sentToText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
