/*
 * Gives typed access to the sixteen views of the user overview layout so callers never look them
 * up by id. Either inflate overload builds the tree from the layout and passes its root to bind.
 * bind finds each view beneath that root in a fixed order and, on the first one absent, throws an
 * exception naming that view's resource. The resulting object only holds the views; it keeps no
 * other state and touches none of them after construction.
 */
package com.welnemex.android.organization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.organization.R;

public final class FragmentUserOverviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to LinearLayout, so a layout whose top view is
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button accountsButton;

  @NonNull
  public final TextView adminLevel;

  @NonNull
  public final TextView alias;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView organizationAddress;

  @NonNull
  public final TextView organizationEmail;

  /**
   * This and the two fields after it are plain View, so callers can switch their visibility but
   * need a cast to reach any more specific type.
   */
  @NonNull
  public final View organizationInfoContent;

  @NonNull
  public final View organizationInfoError;

  @NonNull
  public final View organizationInfoLoading;

  @NonNull
  public final TextView organizationName;

  @NonNull
  public final TextView organizationPhone;

  @NonNull
  public final Button permissionsButton;

  @NonNull
  public final ImageView profilePhoto;

  @NonNull
  public final Button retry;

  @NonNull
  public final TextView status;

  /**
   * Private so instances come only from bind, after every view has been found.
   */
  private FragmentUserOverviewBinding(@NonNull LinearLayout rootView, @NonNull Button accountsButton, @NonNull TextView adminLevel, @NonNull TextView alias, @NonNull TextView email, @NonNull TextView name, @NonNull TextView organizationAddress, @NonNull TextView organizationEmail, @NonNull View organizationInfoContent, @NonNull View organizationInfoError, @NonNull View organizationInfoLoading, @NonNull TextView organizationName, @NonNull TextView organizationPhone, @NonNull Button permissionsButton, @NonNull ImageView profilePhoto, @NonNull Button retry, @NonNull TextView status) {
    this.rootView = rootView;
    this.accountsButton = accountsButton;
    this.adminLevel = adminLevel;
    this.alias = alias;
    this.email = email;
    this.name = name;
    this.organizationAddress = organizationAddress;
    this.organizationEmail = organizationEmail;
    this.organizationInfoContent = organizationInfoContent;
    this.organizationInfoError = organizationInfoError;
    this.organizationInfoLoading = organizationInfoLoading;
    this.organizationName = organizationName;
    this.organizationPhone = organizationPhone;
    this.permissionsButton = permissionsButton;
    this.profilePhoto = profilePhoto;
    this.retry = retry;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the layout file are not applied until the
    // caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root afterwards, so the binding's root is the
    // inflated view rather than the parent, which LayoutInflater returns when it attaches. Passing
    // true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserOverviewBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when the labelled block is left early, it still holds the id
    // of the view that was not found.
    int id;
    // Leaving this block with break skips the constructor call and falls through to the exception
    // below; only a full set of views reaches the return.
    missingId: {
      id = R.id.accounts_button;
      // If this view is present but the admin level view is not, the break at the next check
      // leaves id at the admin level resource, so that name appears in the message.
      Button accountsButton = ViewBindings.findChildViewById(rootView, id);
      if (accountsButton == null) {
        break missingId;
      }

      id = R.id.admin_level;
      TextView adminLevel = ViewBindings.findChildViewById(rootView, id);
      if (adminLevel == null) {
        break missingId;
      }

      id = R.id.alias;
      TextView alias = ViewBindings.findChildViewById(rootView, id);
      if (alias == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.organization_address;
      TextView organizationAddress = ViewBindings.findChildViewById(rootView, id);
      if (organizationAddress == null) {
        break missingId;
      }

      id = R.id.organization_email;
      TextView organizationEmail = ViewBindings.findChildViewById(rootView, id);
      if (organizationEmail == null) {
        break missingId;
      }

      id = R.id.organization_info_content;
      View organizationInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (organizationInfoContent == null) {
        break missingId;
      }

      id = R.id.organization_info_error;
      View organizationInfoError = ViewBindings.findChildViewById(rootView, id);
      if (organizationInfoError == null) {
        break missingId;
      }

      id = R.id.organization_info_loading;
      View organizationInfoLoading = ViewBindings.findChildViewById(rootView, id);
      if (organizationInfoLoading == null) {
        break missingId;
      }

      id = R.id.organization_name;
      TextView organizationName = ViewBindings.findChildViewById(rootView, id);
      if (organizationName == null) {
        break missingId;
      }

      id = R.id.organization_phone;
      TextView organizationPhone = ViewBindings.findChildViewById(rootView, id);
      if (organizationPhone == null) {
        break missingId;
      }

      id = R.id.permissions_button;
      Button permissionsButton = ViewBindings.findChildViewById(rootView, id);
      if (permissionsButton == null) {
        break missingId;
      }

      id = R.id.profile_photo;
      ImageView profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.retry;
      Button retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded, so every field of the binding is non-null
      // as annotated.
      return new FragmentUserOverviewBinding((LinearLayout) rootView, accountsButton, adminLevel, alias, email, name, organizationAddress, organizationEmail, organizationInfoContent, organizationInfoError, organizationInfoLoading, organizationName, organizationPhone, permissionsButton, profilePhoto, retry, status);
    }
    // Turns the id into its full resource name, in the form package:type/entry, so the message
    // names the layout view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
