/*
 * Binds the views of a recent-message list row layout to typed fields, so callers can reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated root straight to bind. bind
 * resolves each required child by id and throws if any is absent. It builds the object only after
 * every lookup succeeds, so every public field is non-null once an instance exists. The root must
 * be a ConstraintLayout, and it is exposed both by getRoot and as messageRow.
 */
package com.welnemex.android.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.welnemex.widget.AccessibleTextView;
import com.welnemex.android.common.ui.welnemex.widget.ThemableImageView;
import com.welnemex.android.conversations.R;

public final class ViewRecentMessageStandardListRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView additionalIconBorder;

  @NonNull
  public final FrameLayout additionalIconLayout;

  @NonNull
  public final ImageView additionalOverlayIcon;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final TextView messageDate;

  @NonNull
  public final ThemableImageView messageIcon;

  /**
   * Holds the same ConstraintLayout instance as rootView, because bind takes it from the root
   * itself rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout messageRow;

  @NonNull
  public final AccessibleTextView messageTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind passes in only views it has
   * already checked for null.
   */
  private ViewRecentMessageStandardListRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView additionalIconBorder, @NonNull FrameLayout additionalIconLayout,
      @NonNull ImageView additionalOverlayIcon, @NonNull LinearLayout iconLayout,
      @NonNull TextView messageDate, @NonNull ThemableImageView messageIcon,
      @NonNull ConstraintLayout messageRow, @NonNull AccessibleTextView messageTitle) {
    this.rootView = rootView;
    this.additionalIconBorder = additionalIconBorder;
    this.additionalIconLayout = additionalIconLayout;
    this.additionalOverlayIcon = additionalOverlayIcon;
    this.iconLayout = iconLayout;
    this.messageDate = messageDate;
    this.messageIcon = messageIcon;
    this.messageRow = messageRow;
    this.messageTitle = messageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a parent and the
   * caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ViewRecentMessageStandardListRowBinding inflate(@NonNull LayoutInflater inflater
      ) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater with attach set to false, so the new root takes layout
   * params from the parent without being added. attachToParent then decides whether to add it, and
   * a true value needs a non-null parent because addView is called on it.
   */
  @NonNull
  public static ViewRecentMessageStandardListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_recent_message_standard_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecentMessageStandardListRowBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, when a lookup breaks out of the block, it still
    // holds the id of the view that was not found.
    int id;
    // Breaking out of this labeled block is the only way to reach the throw below, since a full
    // pass returns from inside it. Lookups run in field order, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.additional_icon_border;
      ImageView additionalIconBorder = ViewBindings.findChildViewById(rootView, id);
      if (additionalIconBorder == null) {
        break missingId;
      }

      id = R.id.additional_icon_layout;
      FrameLayout additionalIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalIconLayout == null) {
        break missingId;
      }

      id = R.id.additional_overlay_icon;
      ImageView additionalOverlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (additionalOverlayIcon == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      LinearLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.message_date;
      TextView messageDate = ViewBindings.findChildViewById(rootView, id);
      if (messageDate == null) {
        break missingId;
      }

      id = R.id.message_icon;
      ThemableImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the root is not a ConstraintLayout; that
      // failure is not a missing-id case and is not caught here.
      ConstraintLayout messageRow = (ConstraintLayout) rootView;

      id = R.id.message_title;
      AccessibleTextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      return new ViewRecentMessageStandardListRowBinding((ConstraintLayout) rootView,
          additionalIconBorder, additionalIconLayout, additionalOverlayIcon, iconLayout,
          messageDate, messageIcon, messageRow, messageTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view; for example, the name ends in id/message_date if only that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
