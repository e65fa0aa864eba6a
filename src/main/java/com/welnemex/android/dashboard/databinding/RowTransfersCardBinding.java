/*
 * Wraps row_transfers_card, a LinearLayout card with two description lines. bind requires both
 * lines, checking line one first, and throws naming the first missing id. cardLayout is the root
 * itself rather than a looked-up child.
 */
package com.welnemex.android.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welnemex.android.dashboard.R;

/**
 * Holds the views of row_transfers_card; the root is the card layout.
 */
public final class RowTransfersCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Identical to rootView; both are set from the one cast in bind.
   */
  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final TextView transferDescriptionLineOne;

  @NonNull
  public final TextView transferDescriptionLineTwo;

  private RowTransfersCardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardLayout, @NonNull TextView transferDescriptionLineOne, @NonNull TextView transferDescriptionLineTwo) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.transferDescriptionLineOne = transferDescriptionLineOne;
    this.transferDescriptionLineTwo = transferDescriptionLineTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates unattached and with no parent, so layout_ attributes on the XML root are dropped.
   */
  @NonNull
  public static RowTransfersCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTransfersCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached here; only the flag below adds it, and that requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.row_transfers_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTransfersCardBinding bind(@NonNull View rootView) {
    int id;
    // A break lands on the throw with id still set to the failed lookup.
    missingId: {
      id = R.id.transfer_description_line_one;
      TextView transferDescriptionLineOne = ViewBindings.findChildViewById(rootView, id);
      if (transferDescriptionLineOne == null) {
        break missingId;
      }

      id = R.id.transfer_description_line_two;
      TextView transferDescriptionLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (transferDescriptionLineTwo == null) {
        break missingId;
      }

      // The root doubles as the card layout; a root that is not a LinearLayout fails this cast
      // with ClassCastException.
      LinearLayout cardLayout = (LinearLayout) rootView;

      return new RowTransfersCardBinding((LinearLayout) rootView, cardLayout, transferDescriptionLineOne, transferDescriptionLineTwo);
    }
    // Gives a name in the form package:id/transfer_description_line_two for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
