/*
 * Binds the views of the create-account form layout to typed fields. inflate builds the layout,
 * attaches it to a parent if asked, and hands the root to bind. bind looks up each required child
 * by id and builds the binding only if all are found. Otherwise it throws, naming the first
 * missing id. The layout root must be a LinearLayout, since bind casts it.
 */
package com.welnemex.android.externaltransferaccount.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.welnemex.android.externaltransferaccount.ui.R;

public final class CreateExternalTransferAccountFragmentContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatSpinner accountType;

  @NonNull
  public final EditText accountName;

  @NonNull
  public final EditText accountNumber;

  @NonNull
  public final ImageButton infoButton;

  @NonNull
  public final EditText routingNumber;

  @NonNull
  public final TextInputLayout routingNumberContainer;

  @NonNull
  public final TextView routingNumberInfo;

  @NonNull
  public final Button submit;

  private CreateExternalTransferAccountFragmentContentBinding(@NonNull LinearLayout rootView, @NonNull AppCompatSpinner accountType, @NonNull EditText accountName, @NonNull EditText accountNumber, @NonNull ImageButton infoButton, @NonNull EditText routingNumber, @NonNull TextInputLayout routingNumberContainer, @NonNull TextView routingNumberInfo, @NonNull Button submit) {
    this.rootView = rootView;
    this.accountType = accountType;
    this.accountName = accountName;
    this.accountNumber = accountNumber;
    this.infoButton = infoButton;
    this.routingNumber = routingNumber;
    this.routingNumberContainer = routingNumberContainer;
    this.routingNumberInfo = routingNumberInfo;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateExternalTransferAccountFragmentContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateExternalTransferAccountFragmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added afterwards, so bind receives the layout's own root
    // rather than the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.create_external_transfer_account_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateExternalTransferAccountFragmentContentBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was not
    // found.
    int id;
    // The labelled block is left with break at the first lookup that returns null; reaching its
    // end means every view was found.
    missingId: {
      id = R.id.account_type;
      // findChildViewById searches beneath rootView, so each view must be a descendant of the
      // root, not the root itself.
      AppCompatSpinner accountType = ViewBindings.findChildViewById(rootView, id);
      if (accountType == null) {
        break missingId;
      }

      id = R.id.account_name;
      EditText accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.account_number;
      EditText accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.info_button;
      ImageButton infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.routing_number;
      EditText routingNumber = ViewBindings.findChildViewById(rootView, id);
      if (routingNumber == null) {
        break missingId;
      }

      id = R.id.routing_number_container;
      TextInputLayout routingNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (routingNumberContainer == null) {
        break missingId;
      }

      id = R.id.routing_number_info;
      TextView routingNumberInfo = ViewBindings.findChildViewById(rootView, id);
      if (routingNumberInfo == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new CreateExternalTransferAccountFragmentContentBinding((LinearLayout) rootView, accountType, accountName, accountNumber, infoButton, routingNumber, routingNumberContainer, routingNumberInfo, submit);
    }
    // The numeric id is turned into its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
