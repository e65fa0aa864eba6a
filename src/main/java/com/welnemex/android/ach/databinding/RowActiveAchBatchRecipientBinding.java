/*
 * Gives typed access to the seven children of one row_active_ach_batch_recipient layout: an image,
 * five text views and a plain view. bind fills the fields in a fixed order, status icon first and
 * bottom divider last, and builds the binding only when all seven are present. An absent child
 * makes bind throw a NullPointerException naming that child. A root other than a LinearLayout
 * makes the final cast throw.
 */
package com.welnemex.android.ach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.ach.R;

public final class RowActiveAchBatchRecipientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView recipientName;

  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final TextView routingNumber;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView transactionType;

  @NonNull
  public final View bottomDivider;

  /**
   * Reachable only from bind, which passes views it has already checked.
   */
  private RowActiveAchBatchRecipientBinding(@NonNull LinearLayout rootView, @NonNull ImageView statusIcon, @NonNull TextView recipientName, @NonNull TextView accountNumber, @NonNull TextView routingNumber, @NonNull TextView amount, @NonNull TextView transactionType, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.statusIcon = statusIcon;
    this.recipientName = recipientName;
    this.accountNumber = accountNumber;
    this.routingNumber = routingNumber;
    this.amount = amount;
    this.transactionType = transactionType;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowActiveAchBatchRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout params are not built for any container and
    // the row is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowActiveAchBatchRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the row root. Attaching, when asked, is done by
    // hand just after.
    View root = inflater.inflate(R.layout.row_active_ach_batch_recipient, parent, false);
    // True needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowActiveAchBatchRecipientBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, which is the one reported if the block is left by a
    // break.
    missingId: {
      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.recipient_name;
      TextView recipientName = ViewBindings.findChildViewById(rootView, id);
      if (recipientName == null) {
        break missingId;
      }

      // For example, if status_icon and recipient_name are found but account_number is not, the
      // search stops here and the error names account_number, even if later ids are missing too.
      id = R.id.account_number;
      TextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.routing_number;
      TextView routingNumber = ViewBindings.findChildViewById(rootView, id);
      if (routingNumber == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.transaction_type;
      TextView transactionType = ViewBindings.findChildViewById(rootView, id);
      if (transactionType == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      return new RowActiveAchBatchRecipientBinding((LinearLayout) rootView, statusIcon, recipientName, accountNumber, routingNumber, amount, transactionType, bottomDivider);
    }
    // The resource name includes the package and type, as in package:id/account_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
