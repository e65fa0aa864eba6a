/*
 * Binds the rejected-deposit layout, whose root is a ScrollView, to eleven typed view references.
 * The two inflate overloads inflate the layout and hand the root to bind. bind finds each view
 * under that root and constructs the binding only if all eleven are present; otherwise it throws
 * with the name of the first missing id. The lookups run in alphabetical order of id, so when
 * several are missing, the message names the alphabetically first.
 */
package com.welnemex.android.ensenta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welnemex.android.ensenta.R;
import com.welnemex.android.ensenta.common.view.CheckImageView;

public final class FragmentEnsentaDepositRejectedBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final CheckImageView checkBackImage;

  @NonNull
  public final CheckImageView checkFrontImage;

  @NonNull
  public final TextView checkStatus;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final TextView depositAmount;

  @NonNull
  public final Button editButton;

  @NonNull
  public final LinearLayout fixableCheckViews;

  @NonNull
  public final TextView rejectHeader;

  @NonNull
  public final TextView rejectInstruct;

  @NonNull
  public final TextView rejectedReasonsText;

  /**
   * Private; bind is the only caller and passes the views in this exact parameter order.
   */
  private FragmentEnsentaDepositRejectedBinding(@NonNull ScrollView rootView, @NonNull Button actionButton, @NonNull CheckImageView checkBackImage, @NonNull CheckImageView checkFrontImage, @NonNull TextView checkStatus, @NonNull Button deleteButton, @NonNull TextView depositAmount, @NonNull Button editButton, @NonNull LinearLayout fixableCheckViews, @NonNull TextView rejectHeader, @NonNull TextView rejectInstruct, @NonNull TextView rejectedReasonsText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.checkBackImage = checkBackImage;
    this.checkFrontImage = checkFrontImage;
    this.checkStatus = checkStatus;
    this.deleteButton = deleteButton;
    this.depositAmount = depositAmount;
    this.editButton = editButton;
    this.fixableCheckViews = fixableCheckViews;
    this.rejectHeader = rejectHeader;
    this.rejectInstruct = rejectInstruct;
    this.rejectedReasonsText = rejectedReasonsText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnsentaDepositRejectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnsentaDepositRejectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not the parent; when a parent
    // is given it still provides the LayoutParams for that root.
    View root = inflater.inflate(R.layout.fragment_ensenta_deposit_rejected, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnsentaDepositRejectedBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so on break it still holds the id that could not be
    // found.
    missingId: {
      id = R.id.action_button;
      // The search covers descendants of the root only; a missing id yields null, while a view of
      // a different class throws ClassCastException here.
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.check_back_image;
      CheckImageView checkBackImage = ViewBindings.findChildViewById(rootView, id);
      if (checkBackImage == null) {
        break missingId;
      }

      id = R.id.check_front_image;
      CheckImageView checkFrontImage = ViewBindings.findChildViewById(rootView, id);
      if (checkFrontImage == null) {
        break missingId;
      }

      id = R.id.check_status;
      TextView checkStatus = ViewBindings.findChildViewById(rootView, id);
      if (checkStatus == null) {
        break missingId;
      }

      id = R.id.delete_button;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.deposit_amount;
      TextView depositAmount = ViewBindings.findChildViewById(rootView, id);
      if (depositAmount == null) {
        break missingId;
      }

      id = R.id.edit_button;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.fixable_check_views;
      LinearLayout fixableCheckViews = ViewBindings.findChildViewById(rootView, id);
      if (fixableCheckViews == null) {
        break missingId;
      }

      id = R.id.reject_header;
      TextView rejectHeader = ViewBindings.findChildViewById(rootView, id);
      if (rejectHeader == null) {
        break missingId;
      }

      id = R.id.reject_instruct;
      TextView rejectInstruct = ViewBindings.findChildViewById(rootView, id);
      if (rejectInstruct == null) {
        break missingId;
      }

      id = R.id.rejected_reasons_text;
      TextView rejectedReasonsText = ViewBindings.findChildViewById(rootView, id);
      if (rejectedReasonsText == null) {
        break missingId;
      }

      // Runs only after all eleven lookups found a view; the cast fails with ClassCastException if
      // the layout root is not a ScrollView.
      return new FragmentEnsentaDepositRejectedBinding((ScrollView) rootView, actionButton, checkBackImage, checkFrontImage, checkStatus, deleteButton, depositAmount, editButton, fixableCheckViews, rejectHeader, rejectInstruct, rejectedReasonsText);
    }
    // The resource name is, for example, <package>:id/edit_button, which identifies the absent
    // view in the exception message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
