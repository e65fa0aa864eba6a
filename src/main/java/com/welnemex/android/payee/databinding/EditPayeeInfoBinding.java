/*
 * Ties the views of the edit_payee_info layout to typed final fields so that code can reach each
 * one directly. inflate builds the layout and hands its root to bind. bind looks up every required
 * view by ID in a fixed order and calls the private constructor only when all of them are present.
 * If any lookup comes back null, bind stops at that view and throws a NullPointerException whose
 * message carries the view's resource name. The root must be a FrameLayout, because bind casts it
 * to one and getRoot returns it as one.
 */
package com.welnemex.android.payee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import com.welnemex.android.common.ui.welnemex.widget.BodyFooterButtonView;
import com.welnemex.android.common.ui.welnemex.widget.SuccessView;
import com.welnemex.android.highrisk.ui.legacy.HighRiskPasswordView;
import com.welnemex.android.payee.R;

/**
 * Binds edit_payee_info; every view is required, and bind() throws naming the first one missing.
 */
public final class EditPayeeInfoBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type is narrowed from View to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is final and set once by the constructor, so the binding keeps pointing at
   * the views that were found when bind ran.
   */
  @NonNull
  public final TextInputLayout accountNumber;

  @NonNull
  public final AppCompatSpinner accountType;

  @NonNull
  public final LinearLayout accountTypeLayout;

  @NonNull
  public final LinearLayout addressContainer;

  @NonNull
  public final Button checkInfo;

  @NonNull
  public final TextInputLayout city;

  @NonNull
  public final SuccessView deletePayeeSuccessView;

  @NonNull
  public final LinearLayout editPayeeContent;

  @NonNull
  public final ProgressBar editPayeeLoading;

  @NonNull
  public final TextInputLayout email;

  @NonNull
  public final TextInputLayout fromAccountSpinner;

  @NonNull
  public final TextInputLayout lastname;

  @NonNull
  public final TextInputLayout name;

  @NonNull
  public final TextInputLayout nameOnBill;

  @NonNull
  public final TextInputLayout nickname;

  /**
   * The view carrying password_entry must be a HighRiskPasswordView; bind checks only its ID and
   * type, not anything inside it.
   */
  @NonNull
  public final HighRiskPasswordView passwordEntry;

  @NonNull
  public final TextInputLayout phoneNumber;

  @NonNull
  public final TextView primaryHeaderLabel;

  @NonNull
  public final TextInputLayout routingNumber;

  @NonNull
  public final TextView routingNumberInfo;

  /**
   * The view with the ID save must be a BodyFooterButtonView; a plain Button carrying that ID
   * would fail the typed assignment in bind.
   */
  @NonNull
  public final BodyFooterButtonView save;

  @NonNull
  public final TextView secondaryHeader;

  @NonNull
  public final TextInputLayout sharedKeyword;

  @NonNull
  public final TextInputLayout state;

  /**
   * Both state and stateText are looked up by their own IDs, so the layout must give each of them
   * an ID.
   */
  @NonNull
  public final AutoCompleteTextView stateText;

  @NonNull
  public final TextInputLayout streetOne;

  @NonNull
  public final TextInputLayout streetTwo;

  @NonNull
  public final Button switchToEmail;

  @NonNull
  public final Button switchToPhone;

  @NonNull
  public final TextInputLayout zip;

  /**
   * Private so that a binding can only come from bind, which has already checked every argument
   * for null.
   */
  private EditPayeeInfoBinding(@NonNull FrameLayout rootView, @NonNull TextInputLayout accountNumber, @NonNull AppCompatSpinner accountType, @NonNull LinearLayout accountTypeLayout, @NonNull LinearLayout addressContainer, @NonNull Button checkInfo, @NonNull TextInputLayout city, @NonNull SuccessView deletePayeeSuccessView, @NonNull LinearLayout editPayeeContent, @NonNull ProgressBar editPayeeLoading, @NonNull TextInputLayout email, @NonNull TextInputLayout fromAccountSpinner, @NonNull TextInputLayout lastname, @NonNull TextInputLayout name, @NonNull TextInputLayout nameOnBill, @NonNull TextInputLayout nickname, @NonNull HighRiskPasswordView passwordEntry, @NonNull TextInputLayout phoneNumber, @NonNull TextView primaryHeaderLabel, @NonNull TextInputLayout routingNumber, @NonNull TextView routingNumberInfo, @NonNull BodyFooterButtonView save, @NonNull TextView secondaryHeader, @NonNull TextInputLayout sharedKeyword, @NonNull TextInputLayout state, @NonNull AutoCompleteTextView stateText, @NonNull TextInputLayout streetOne, @NonNull TextInputLayout streetTwo, @NonNull Button switchToEmail, @NonNull Button switchToPhone, @NonNull TextInputLayout zip) {
    this.rootView = rootView;
    this.accountNumber = accountNumber;
    this.accountType = accountType;
    this.accountTypeLayout = accountTypeLayout;
    this.addressContainer = addressContainer;
    this.checkInfo = checkInfo;
    this.city = city;
    this.deletePayeeSuccessView = deletePayeeSuccessView;
    this.editPayeeContent = editPayeeContent;
    this.editPayeeLoading = editPayeeLoading;
    this.email = email;
    this.fromAccountSpinner = fromAccountSpinner;
    this.lastname = lastname;
    this.name = name;
    this.nameOnBill = nameOnBill;
    this.nickname = nickname;
    this.passwordEntry = passwordEntry;
    this.phoneNumber = phoneNumber;
    this.primaryHeaderLabel = primaryHeaderLabel;
    this.routingNumber = routingNumber;
    this.routingNumberInfo = routingNumberInfo;
    this.save = save;
    this.secondaryHeader = secondaryHeader;
    this.sharedKeyword = sharedKeyword;
    this.state = state;
    this.stateText = stateText;
    this.streetOne = streetOne;
    this.streetTwo = streetTwo;
    this.switchToEmail = switchToEmail;
    this.switchToPhone = switchToPhone;
    this.zip = zip;
  }

  /**
   * Meets ViewBinding's contract while returning FrameLayout, so callers get the concrete root
   * type without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the root element's layout_ attributes, and the new view
   * is left unattached.
   */
  @NonNull
  public static EditPayeeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the new root is added to it with
   * addView.
   */
  @NonNull
  public static EditPayeeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false: with true, LayoutInflater would return the parent instead of the
    // layout's own root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.edit_payee_info, parent, false);
    if (attachToParent) {
      // Added only after inflation, by which point the layout params built from parent have
      // already been set on root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from edit_payee_info, such as the included payee_info view that
   * FragmentEditPayeeBinding passes in.
   */
  @NonNull
  public static EditPayeeInfoBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // A labeled block: each failed lookup breaks out to the throw below, and only a complete pass
    // reaches the return inside.
    missingId: {
      // The ID is set before the lookup, so if account_number is missing, id still equals
      // R.id.account_number when the block is left and the message names it.
      id = R.id.account_number;
      TextInputLayout accountNumber = ViewBindings.findChildViewById(rootView, id);
      // Only the first missing view is reported; views further down the list aren't checked once
      // one fails.
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.account_type;
      AppCompatSpinner accountType = ViewBindings.findChildViewById(rootView, id);
      if (accountType == null) {
        break missingId;
      }

      id = R.id.account_type_layout;
      LinearLayout accountTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeLayout == null) {
        break missingId;
      }

      id = R.id.address_container;
      LinearLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.check_info;
      Button checkInfo = ViewBindings.findChildViewById(rootView, id);
      if (checkInfo == null) {
        break missingId;
      }

      id = R.id.city;
      TextInputLayout city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      // findChildViewById is generic, so the target type is inferred from the assignment. If the
      // view with this ID is of another class, the assignment throws ClassCastException instead of
      // breaking out to the missing-view message.
      id = R.id.delete_payee_success_view;
      SuccessView deletePayeeSuccessView = ViewBindings.findChildViewById(rootView, id);
      if (deletePayeeSuccessView == null) {
        break missingId;
      }

      id = R.id.edit_payee_content;
      LinearLayout editPayeeContent = ViewBindings.findChildViewById(rootView, id);
      if (editPayeeContent == null) {
        break missingId;
      }

      id = R.id.edit_payee_loading;
      ProgressBar editPayeeLoading = ViewBindings.findChildViewById(rootView, id);
      if (editPayeeLoading == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputLayout email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.from_account_spinner;
      TextInputLayout fromAccountSpinner = ViewBindings.findChildViewById(rootView, id);
      if (fromAccountSpinner == null) {
        break missingId;
      }

      id = R.id.lastname;
      TextInputLayout lastname = ViewBindings.findChildViewById(rootView, id);
      if (lastname == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputLayout name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_on_bill;
      TextInputLayout nameOnBill = ViewBindings.findChildViewById(rootView, id);
      if (nameOnBill == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextInputLayout nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.password_entry;
      HighRiskPasswordView passwordEntry = ViewBindings.findChildViewById(rootView, id);
      if (passwordEntry == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextInputLayout phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.primary_header_label;
      TextView primaryHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (primaryHeaderLabel == null) {
        break missingId;
      }

      id = R.id.routing_number;
      TextInputLayout routingNumber = ViewBindings.findChildViewById(rootView, id);
      if (routingNumber == null) {
        break missingId;
      }

      id = R.id.routing_number_info;
      TextView routingNumberInfo = ViewBindings.findChildViewById(rootView, id);
      if (routingNumberInfo == null) {
        break missingId;
      }

      id = R.id.save;
      BodyFooterButtonView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.secondary_header;
      TextView secondaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (secondaryHeader == null) {
        break missingId;
      }

      id = R.id.shared_keyword;
      TextInputLayout sharedKeyword = ViewBindings.findChildViewById(rootView, id);
      if (sharedKeyword == null) {
        break missingId;
      }

      id = R.id.state;
      TextInputLayout state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // stateText is looked up directly by its own ID instead of being reached through the state
      // layout.
      id = R.id.state_text;
      AutoCompleteTextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.street_one;
      TextInputLayout streetOne = ViewBindings.findChildViewById(rootView, id);
      if (streetOne == null) {
        break missingId;
      }

      id = R.id.street_two;
      TextInputLayout streetTwo = ViewBindings.findChildViewById(rootView, id);
      if (streetTwo == null) {
        break missingId;
      }

      id = R.id.switch_to_email;
      Button switchToEmail = ViewBindings.findChildViewById(rootView, id);
      if (switchToEmail == null) {
        break missingId;
      }

      id = R.id.switch_to_phone;
      Button switchToPhone = ViewBindings.findChildViewById(rootView, id);
      if (switchToPhone == null) {
        break missingId;
      }

      // zip is the last of the thirty checks; getting past it means every required view was found.
      id = R.id.zip;
      TextInputLayout zip = ViewBindings.findChildViewById(rootView, id);
      if (zip == null) {
        break missingId;
      }

      // Many arguments share the type TextInputLayout, so their order must match the constructor's
      // exactly; a swap would compile and bind the wrong views. The FrameLayout cast happens only
      // here, after all lookups have succeeded.
      return new EditPayeeInfoBinding((FrameLayout) rootView, accountNumber, accountType, accountTypeLayout, addressContainer, checkInfo, city, deletePayeeSuccessView, editPayeeContent, editPayeeLoading, email, fromAccountSpinner, lastname, name, nameOnBill, nickname, passwordEntry, phoneNumber, primaryHeaderLabel, routingNumber, routingNumberInfo, save, secondaryHeader, sharedKeyword, state, stateText, streetOne, streetTwo, switchToEmail, switchToPhone, zip);
    }
    // getResourceName returns the full name in package:type/entry form, so a missing zip gives a
    // name ending in id/zip.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path; the message carries the resolved name so the missing view
    // can be found in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
