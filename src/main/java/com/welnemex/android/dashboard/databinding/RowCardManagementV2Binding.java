/*
 * Binds the row_card_management_v2 layout: a ConstraintLayout root holding a divider, title,
 * subtext, a ThemableImageView icon and a FrameLayout chip. inflate builds the layout and passes
 * its root to bind, which can also be called directly. cardLayout is not a separate child but the
 * root itself, cast to ConstraintLayout. The first child ID that cannot be found ends bind with a
 * NullPointerException naming it, so returned bindings have all fields non-null.
 */
package com.welnemex.android.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.welnemex.widget.ThemableImageView;
import com.welnemex.android.dashboard.R;

public final class RowCardManagementV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View cardDivider;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final TextView cardSubtext;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final ThemableImageView icon;

  @NonNull
  public final FrameLayout primaryChip;

  private RowCardManagementV2Binding(@NonNull ConstraintLayout rootView, @NonNull View cardDivider,
      @NonNull ConstraintLayout cardLayout, @NonNull TextView cardSubtext,
      @NonNull TextView cardTitle, @NonNull ThemableImageView icon,
      @NonNull FrameLayout primaryChip) {
    this.rootView = rootView;
    this.cardDivider = cardDivider;
    this.cardLayout = cardLayout;
    this.cardSubtext = cardSubtext;
    this.cardTitle = cardTitle;
    this.icon = icon;
    this.primaryChip = primaryChip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCardManagementV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCardManagementV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below attaches only on request and then
    // needs the parent non-null.
    View root = inflater.inflate(R.layout.row_card_management_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCardManagementV2Binding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so a break carries the ID of the failed lookup to the
    // exception below.
    missingId: {
      id = R.id.card_divider;
      // The divider is typed as a plain View, so any view class with this ID is accepted.
      View cardDivider = ViewBindings.findChildViewById(rootView, id);
      if (cardDivider == null) {
        break missingId;
      }

      // The root is cast after the divider lookup, so a missing card_divider is reported before a
      // non-ConstraintLayout root would fail with ClassCastException.
      ConstraintLayout cardLayout = (ConstraintLayout) rootView;

      id = R.id.card_subtext;
      TextView cardSubtext = ViewBindings.findChildViewById(rootView, id);
      if (cardSubtext == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.icon;
      ThemableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.primary_chip;
      // The chip is typed only as a FrameLayout; whatever it contains is not bound here.
      FrameLayout primaryChip = ViewBindings.findChildViewById(rootView, id);
      if (primaryChip == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object already held in cardLayout.
      return new RowCardManagementV2Binding((ConstraintLayout) rootView, cardDivider, cardLayout,
          cardSubtext, cardTitle, icon, primaryChip);
    }
    // Turns the failing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
