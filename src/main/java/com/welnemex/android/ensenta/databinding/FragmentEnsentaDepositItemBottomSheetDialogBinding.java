/*
 * Binds the deposit-item bottom sheet layout to typed references for its views, so callers read
 * fields instead of searching the tree. Both inflate overloads end in bind, and a caller holding
 * an already inflated root can call bind directly. bind looks up thirteen views under the root and
 * builds the binding only when every lookup succeeds; otherwise it throws naming the first absent
 * id. The fields are final and set once in the private constructor, so a binding stays tied to the
 * one view tree it was built from.
 */
package com.welnemex.android.ensenta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welnemex.android.ensenta.common.view.CheckImageView;

import com.welnemex.android.ensenta.R;

public final class FragmentEnsentaDepositItemBottomSheetDialogBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, whose LinearLayout return type matches the cast bind
   * applies to the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView numberOfChecks;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView currentAmount;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView returnReason;

  @NonNull
  public final TextView submittedAmount;

  @NonNull
  public final LinearLayout adjustmentAmountGroup;

  @NonNull
  public final TextView adjustedAmount;

  @NonNull
  public final LinearLayout checkNumberGroup;

  @NonNull
  public final TextView checkNumber;

  @NonNull
  public final CheckImageView checkFront;

  @NonNull
  public final CheckImageView checkBack;

  /**
   * Private, so instances come only from bind, after every argument has been found; argument order
   * must match the call at the end of bind.
   */
  private FragmentEnsentaDepositItemBottomSheetDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView numberOfChecks, @NonNull ImageButton closeButton, @NonNull TextView currentAmount, @NonNull ImageView statusIcon, @NonNull TextView status, @NonNull TextView returnReason, @NonNull TextView submittedAmount, @NonNull LinearLayout adjustmentAmountGroup, @NonNull TextView adjustedAmount, @NonNull LinearLayout checkNumberGroup, @NonNull TextView checkNumber, @NonNull CheckImageView checkFront, @NonNull CheckImageView checkBack) {
    this.rootView = rootView;
    this.numberOfChecks = numberOfChecks;
    this.closeButton = closeButton;
    this.currentAmount = currentAmount;
    this.statusIcon = statusIcon;
    this.status = status;
    this.returnReason = returnReason;
    this.submittedAmount = submittedAmount;
    this.adjustmentAmountGroup = adjustmentAmountGroup;
    this.adjustedAmount = adjustedAmount;
    this.checkNumberGroup = checkNumberGroup;
    this.checkNumber = checkNumber;
    this.checkFront = checkFront;
    this.checkBack = checkBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnsentaDepositItemBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached; the caller is responsible for adding
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnsentaDepositItemBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when a parent is given: the parent then only
    // supplies LayoutParams, and inflate returns the layout's own root rather than the parent,
    // which is what bind needs. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_ensenta_deposit_item_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, since addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnsentaDepositItemBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failed lookup one shared error path. id always holds the id
    // being looked up, so after a break it names the first view that was not found.
    missingId: {
      id = R.id.number_of_checks;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when no view carries the id; a view of another type fails with
      // ClassCastException at this assignment instead.
      TextView numberOfChecks = ViewBindings.findChildViewById(rootView, id);
      if (numberOfChecks == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.current_amount;
      TextView currentAmount = ViewBindings.findChildViewById(rootView, id);
      if (currentAmount == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.return_reason;
      TextView returnReason = ViewBindings.findChildViewById(rootView, id);
      if (returnReason == null) {
        break missingId;
      }

      id = R.id.submitted_amount;
      TextView submittedAmount = ViewBindings.findChildViewById(rootView, id);
      if (submittedAmount == null) {
        break missingId;
      }

      id = R.id.adjustment_amount_group;
      LinearLayout adjustmentAmountGroup = ViewBindings.findChildViewById(rootView, id);
      if (adjustmentAmountGroup == null) {
        break missingId;
      }

      id = R.id.adjusted_amount;
      TextView adjustedAmount = ViewBindings.findChildViewById(rootView, id);
      if (adjustedAmount == null) {
        break missingId;
      }

      id = R.id.check_number_group;
      LinearLayout checkNumberGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkNumberGroup == null) {
        break missingId;
      }

      id = R.id.check_number;
      TextView checkNumber = ViewBindings.findChildViewById(rootView, id);
      if (checkNumber == null) {
        break missingId;
      }

      id = R.id.check_front;
      CheckImageView checkFront = ViewBindings.findChildViewById(rootView, id);
      if (checkFront == null) {
        break missingId;
      }

      id = R.id.check_back;
      CheckImageView checkBack = ViewBindings.findChildViewById(rootView, id);
      if (checkBack == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new FragmentEnsentaDepositItemBottomSheetDialogBinding((LinearLayout) rootView, numberOfChecks, closeButton, currentAmount, statusIcon, status, returnReason, submittedAmount, adjustmentAmountGroup, adjustedAmount, checkNumberGroup, checkNumber, checkFront, checkBack);
    }
    // Converts the numeric id into its resource name, in the form <package>:id/close_button, so
    // the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without any one of these ids therefore fails here at bind time rather than later on
    // first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
