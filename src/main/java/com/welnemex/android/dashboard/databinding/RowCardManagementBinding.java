/*
 * Binds the row_card_management layout, a ConstraintLayout holding a title, subtext, an
 * AsyncSwitch and a divider. inflate builds the row and passes its root to bind; bind may also be
 * used on an existing root. The root is exposed twice, as getRoot and as cardLayout, because the
 * layout's own root serves as the card layout. Child lookups stop at the first missing ID with a
 * NullPointerException naming it.
 */
package com.welnemex.android.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.welnemex.widget.AsyncSwitch;
import com.welnemex.android.dashboard.R;

public final class RowCardManagementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final TextView cardSubtext;

  @NonNull
  public final AsyncSwitch cardSwitch;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final View divider;

  private RowCardManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardLayout, @NonNull TextView cardSubtext,
      @NonNull AsyncSwitch cardSwitch, @NonNull TextView cardTitle, @NonNull View divider) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.cardSubtext = cardSubtext;
    this.cardSwitch = cardSwitch;
    this.cardTitle = cardTitle;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCardManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCardManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the parent to layout params only; the addView below does the attaching and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.row_card_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCardManagementBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below updates id first, so a break leaves the missing view's ID for the error
    // message.
    missingId: {
      // cardLayout is the root itself, so it is cast rather than looked up. This runs before any
      // child lookup, so a non-ConstraintLayout root fails with ClassCastException before any
      // missing child is reported.
      ConstraintLayout cardLayout = (ConstraintLayout) rootView;

      id = R.id.card_subtext;
      TextView cardSubtext = ViewBindings.findChildViewById(rootView, id);
      if (cardSubtext == null) {
        break missingId;
      }

      id = R.id.card_switch;
      AsyncSwitch cardSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cardSwitch == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      // The divider is bound as a plain View, so any view class with this ID is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The same root object is passed both as rootView and as cardLayout.
      return new RowCardManagementBinding((ConstraintLayout) rootView, cardLayout, cardSubtext,
          cardSwitch, cardTitle, divider);
    }
    // Turns the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
