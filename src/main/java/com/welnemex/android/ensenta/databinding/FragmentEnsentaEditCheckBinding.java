/*
 * Binds the edit-check layout, rooted in a ScrollView, to eight typed views. bind searches the
 * root's descendants for each id in turn and builds the binding only when all eight are present,
 * throwing a NullPointerException that names the first one not found. Both inflate overloads
 * inflate the layout and then go through bind, so every path applies the same checks.
 */
package com.welnemex.android.ensenta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welnemex.android.ensenta.R;
import com.welnemex.android.ensenta.common.view.CheckImageView;

public final class FragmentEnsentaEditCheckBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final EditText checkAmount;

  @NonNull
  public final CheckImageView checkBackImage;

  @NonNull
  public final CheckImageView checkFrontImage;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button deleteCheckButton;

  @NonNull
  public final TextView depositLimits;

  @NonNull
  public final TextView rejectionReasonsText;

  /**
   * Private: only bind constructs it, in the same argument order as this signature.
   */
  private FragmentEnsentaEditCheckBinding(@NonNull ScrollView rootView, @NonNull TextView accountText, @NonNull EditText checkAmount, @NonNull CheckImageView checkBackImage, @NonNull CheckImageView checkFrontImage, @NonNull Button confirmButton, @NonNull Button deleteCheckButton, @NonNull TextView depositLimits, @NonNull TextView rejectionReasonsText) {
    this.rootView = rootView;
    this.accountText = accountText;
    this.checkAmount = checkAmount;
    this.checkBackImage = checkBackImage;
    this.checkFrontImage = checkFrontImage;
    this.confirmButton = confirmButton;
    this.deleteCheckButton = deleteCheckButton;
    this.depositLimits = depositLimits;
    this.rejectionReasonsText = rejectionReasonsText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnsentaEditCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned detached and without parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnsentaEditCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root view, which bind expects;
    // attaching happens afterwards, on request.
    View root = inflater.inflate(R.layout.fragment_ensenta_edit_check, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnsentaEditCheckBinding bind(@NonNull View rootView) {
    int id;
    // On break, id still holds the id that was being looked up, which the error path below turns
    // into a name.
    missingId: {
      id = R.id.account_text;
      TextView accountText = ViewBindings.findChildViewById(rootView, id);
      if (accountText == null) {
        break missingId;
      }

      id = R.id.check_amount;
      // The view found under this id must be an EditText or a subclass of it; a plain TextView
      // with this id throws ClassCastException here instead of reaching the error path.
      EditText checkAmount = ViewBindings.findChildViewById(rootView, id);
      if (checkAmount == null) {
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

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.delete_check_button;
      Button deleteCheckButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteCheckButton == null) {
        break missingId;
      }

      id = R.id.deposit_limits;
      TextView depositLimits = ViewBindings.findChildViewById(rootView, id);
      if (depositLimits == null) {
        break missingId;
      }

      id = R.id.rejection_reasons_text;
      TextView rejectionReasonsText = ViewBindings.findChildViewById(rootView, id);
      if (rejectionReasonsText == null) {
        break missingId;
      }

      // Reached only with all eight views found; the cast requires the layout root to be a
      // ScrollView.
      return new FragmentEnsentaEditCheckBinding((ScrollView) rootView, accountText, checkAmount, checkBackImage, checkFrontImage, confirmButton, deleteCheckButton, depositLimits, rejectionReasonsText);
    }
    // The resource name is, for example, <package>:id/confirm_button, so the exception shows which
    // id the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
