/*
 * Maps the views of the payee_info_fields layout to typed final fields, with a LinearLayout as
 * root. inflate produces the layout's own root and passes it to bind. bind looks up each of the 25
 * required views by ID and builds the binding only when all of them are found. A missing view
 * stops the search at that point and throws a NullPointerException naming its resource.
 * PayeeCreationPayeeInfoFragmentBinding reaches these fields through its payeeInfo field.
 */
package com.welnemex.android.payee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatSpinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import com.welnemex.android.payee.R;

/**
 * Binds payee_info_fields; every view is required, and bind() throws naming the first one missing.
 */
public final class PayeeInfoFieldsBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot with its type narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned once in the constructor from the views bind found, so it stays non-null for the
   * binding's lifetime.
   */
  @NonNull
  public final TextInputLayout accountNumber;

  @NonNull
  public final AppCompatSpinner accountType;

  @NonNull
  public final TextView accountTypeHint;

  @NonNull
  public final LinearLayout accountTypeLayout;

  @NonNull
  public final LinearLayout addressContainer;

  @NonNull
  public final Button checkInfo;

  @NonNull
  public final TextInputLayout city;

  @NonNull
  public final TextInputLayout email;

  @NonNull
  public final TextView keywordInfo;

  @NonNull
  public final Button keywordInfoButton;

  @NonNull
  public final TextInputLayout lastname;

  @NonNull
  public final TextInputLayout name;

  @NonNull
  public final TextInputLayout nameOnBill;

  @NonNull
  public final TextInputLayout nickname;

  @NonNull
  public final TextInputLayout phoneNumber;

  @NonNull
  public final TextView primaryHeaderLabel;

  @NonNull
  public final TextInputLayout routingNumber;

  @NonNull
  public final TextView routingNumberInfo;

  @NonNull
  public final TextView secondaryHeader;

  @NonNull
  public final TextInputLayout sharedKeyword;

  /**
   * For state, only the AutoCompleteTextView is bound; unlike EditPayeeInfoBinding, there is no
   * state TextInputLayout field.
   */
  @NonNull
  public final AutoCompleteTextView stateText;

  @NonNull
  public final TextInputLayout streetOne;

  @NonNull
  public final TextInputLayout streetTwo;

  /**
   * A plain Button here, where the edit form binds a BodyFooterButtonView named save.
   */
  @NonNull
  public final Button submit;

  @NonNull
  public final TextInputLayout zip;

  /**
   * Private so that every instance comes through bind with all 25 views already checked for null.
   */
  private PayeeInfoFieldsBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout accountNumber, @NonNull AppCompatSpinner accountType, @NonNull TextView accountTypeHint, @NonNull LinearLayout accountTypeLayout, @NonNull LinearLayout addressContainer, @NonNull Button checkInfo, @NonNull TextInputLayout city, @NonNull TextInputLayout email, @NonNull TextView keywordInfo, @NonNull Button keywordInfoButton, @NonNull TextInputLayout lastname, @NonNull TextInputLayout name, @NonNull TextInputLayout nameOnBill, @NonNull TextInputLayout nickname, @NonNull TextInputLayout phoneNumber, @NonNull TextView primaryHeaderLabel, @NonNull TextInputLayout routingNumber, @NonNull TextView routingNumberInfo, @NonNull TextView secondaryHeader, @NonNull TextInputLayout sharedKeyword, @NonNull AutoCompleteTextView stateText, @NonNull TextInputLayout streetOne, @NonNull TextInputLayout streetTwo, @NonNull Button submit, @NonNull TextInputLayout zip) {
    this.rootView = rootView;
    this.accountNumber = accountNumber;
    this.accountType = accountType;
    this.accountTypeHint = accountTypeHint;
    this.accountTypeLayout = accountTypeLayout;
    this.addressContainer = addressContainer;
    this.checkInfo = checkInfo;
    this.city = city;
    this.email = email;
    this.keywordInfo = keywordInfo;
    this.keywordInfoButton = keywordInfoButton;
    this.lastname = lastname;
    this.name = name;
    this.nameOnBill = nameOnBill;
    this.nickname = nickname;
    this.phoneNumber = phoneNumber;
    this.primaryHeaderLabel = primaryHeaderLabel;
    this.routingNumber = routingNumber;
    this.routingNumberInfo = routingNumberInfo;
    this.secondaryHeader = secondaryHeader;
    this.sharedKeyword = sharedKeyword;
    this.stateText = stateText;
    this.streetOne = streetOne;
    this.streetTwo = streetTwo;
    this.submit = submit;
    this.zip = zip;
  }

  /**
   * Returns the root typed as LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are ignored and the view is left
   * unattached.
   */
  @NonNull
  public static PayeeInfoFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since root is added to it with addView.
   */
  @NonNull
  public static PayeeInfoFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false: with true, LayoutInflater would return parent rather than this layout's
    // root, and bind casts that root to LinearLayout.
    View root = inflater.inflate(R.layout.payee_info_fields, parent, false);
    if (attachToParent) {
      // Attached only after inflation, with layout params already built from parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from payee_info_fields, such as the payee_info child passed in by
   * PayeeCreationPayeeInfoFragmentBinding. A root that isn't a LinearLayout throws
   * ClassCastException at the return.
   */
  @NonNull
  public static PayeeInfoFieldsBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup, so after a break it identifies the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; only a full pass
    // reaches the return.
    missingId: {
      id = R.id.account_number;
      TextInputLayout accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.account_type;
      // The generic lookup infers AppCompatSpinner from the assignment, so a view of another class
      // with this ID throws ClassCastException here instead of being reported as missing.
      AppCompatSpinner accountType = ViewBindings.findChildViewById(rootView, id);
      if (accountType == null) {
        break missingId;
      }

      id = R.id.account_type_hint;
      TextView accountTypeHint = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeHint == null) {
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

      id = R.id.email;
      TextInputLayout email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      // If keyword_info is missing, the eight lookups before it have succeeded and id is
      // R.id.keyword_info at the break, so the message names keyword_info.
      id = R.id.keyword_info;
      TextView keywordInfo = ViewBindings.findChildViewById(rootView, id);
      if (keywordInfo == null) {
        break missingId;
      }

      id = R.id.keyword_info_button;
      Button keywordInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (keywordInfoButton == null) {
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

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The last check; passing it means all 25 views were found.
      id = R.id.zip;
      TextInputLayout zip = ViewBindings.findChildViewById(rootView, id);
      if (zip == null) {
        break missingId;
      }

      // Many arguments are TextInputLayouts, so their order must match the constructor's exactly;
      // a swap would compile and bind the wrong views.
      return new PayeeInfoFieldsBinding((LinearLayout) rootView, accountNumber, accountType, accountTypeHint, accountTypeLayout, addressContainer, checkInfo, city, email, keywordInfo, keywordInfoButton, lastname, name, nameOnBill, nickname, phoneNumber, primaryHeaderLabel, routingNumber, routingNumberInfo, secondaryHeader, sharedKeyword, stateText, streetOne, streetTwo, submit, zip);
    }
    // Reached only through a break; getResourceName turns the saved ID into its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that resolved name, for example one ending in id/zip when zip is the
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
