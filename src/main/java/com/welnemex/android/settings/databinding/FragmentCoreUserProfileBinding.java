/*
 * Holds typed references to the views of the fragment_core_user_profile layout under a FrameLayout
 * root. These are a loading spinner and a scrolling profile with photo, name, address and email,
 * the last three each with an edit button. There is a phone list with loading and error views and
 * a retry button. An organization block has loading, error and content views, a retry button and
 * name, address, phone and email texts, and there is a help footer. bind resolves all twenty-five
 * ids in declaration order, and inflate passes it the new layout.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welnemex.android.settings.R;

/**
 * Adds nothing beyond view lookup: it shows, hides and fills none of its views, so all state
 * switching is up to the caller.
 */
public final class FragmentCoreUserProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * loadingView and profileView are both found below the root; which one is visible is set by the
   * layout or the caller, not here.
   */
  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final ScrollView profileView;

  @NonNull
  public final FrameLayout profilePhotoContainer;

  @NonNull
  public final ImageView profilePhoto;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final Button editPreferredNameButton;

  /**
   * address and email are TextViews here, unlike the EditText fields of the aggregation profile
   * binding, and each has its own edit Button.
   */
  @NonNull
  public final TextView address;

  @NonNull
  public final Button editAddress;

  @NonNull
  public final TextView email;

  @NonNull
  public final Button editEmail;

  /**
   * No adapter is set here, so the list shows rows only after the caller attaches one.
   */
  @NonNull
  public final RecyclerView phoneList;

  /**
   * The view at this id must be a ProgressBar, and the phone error view a LinearLayout, or the
   * lookup fails with ClassCastException.
   */
  @NonNull
  public final ProgressBar phoneLoadingStateGroup;

  @NonNull
  public final LinearLayout phoneErrorStateGroup;

  @NonNull
  public final Button phoneRetry;

  @NonNull
  public final FrameLayout organizationDetailsContainer;

  @NonNull
  public final ProgressBar organizationLoadingStateGroup;

  @NonNull
  public final LinearLayout organizationErrorStateGroup;

  @NonNull
  public final Button organizationDetailsRetry;

  /**
   * The organization's loading, error and content views are three separate lookups with separate
   * ids.
   */
  @NonNull
  public final LinearLayout organizationContentStateGroup;

  @NonNull
  public final TextView organizationName;

  @NonNull
  public final TextView organizationAddress;

  @NonNull
  public final TextView organizationPhone;

  @NonNull
  public final TextView organizationEmail;

  @NonNull
  public final LinearLayout helpTextFooter;

  @NonNull
  public final TextView helpText;

  /**
   * Takes all twenty-six views, root first, in the same order bind finds them; every field is
   * final.
   */
  private FragmentCoreUserProfileBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar loadingView, @NonNull ScrollView profileView, @NonNull FrameLayout profilePhotoContainer, @NonNull ImageView profilePhoto, @NonNull TextView fullName, @NonNull Button editPreferredNameButton, @NonNull TextView address, @NonNull Button editAddress, @NonNull TextView email, @NonNull Button editEmail, @NonNull RecyclerView phoneList, @NonNull ProgressBar phoneLoadingStateGroup, @NonNull LinearLayout phoneErrorStateGroup, @NonNull Button phoneRetry, @NonNull FrameLayout organizationDetailsContainer, @NonNull ProgressBar organizationLoadingStateGroup, @NonNull LinearLayout organizationErrorStateGroup, @NonNull Button organizationDetailsRetry, @NonNull LinearLayout organizationContentStateGroup, @NonNull TextView organizationName, @NonNull TextView organizationAddress, @NonNull TextView organizationPhone, @NonNull TextView organizationEmail, @NonNull LinearLayout helpTextFooter, @NonNull TextView helpText) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.profileView = profileView;
    this.profilePhotoContainer = profilePhotoContainer;
    this.profilePhoto = profilePhoto;
    this.fullName = fullName;
    this.editPreferredNameButton = editPreferredNameButton;
    this.address = address;
    this.editAddress = editAddress;
    this.email = email;
    this.editEmail = editEmail;
    this.phoneList = phoneList;
    this.phoneLoadingStateGroup = phoneLoadingStateGroup;
    this.phoneErrorStateGroup = phoneErrorStateGroup;
    this.phoneRetry = phoneRetry;
    this.organizationDetailsContainer = organizationDetailsContainer;
    this.organizationLoadingStateGroup = organizationLoadingStateGroup;
    this.organizationErrorStateGroup = organizationErrorStateGroup;
    this.organizationDetailsRetry = organizationDetailsRetry;
    this.organizationContentStateGroup = organizationContentStateGroup;
    this.organizationName = organizationName;
    this.organizationAddress = organizationAddress;
    this.organizationPhone = organizationPhone;
    this.organizationEmail = organizationEmail;
    this.helpTextFooter = helpTextFooter;
    this.helpText = helpText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoreUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout attributes get no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoreUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here; attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_core_user_profile, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at addView.
      parent.addView(root);
    }
    // bind runs whether or not the root was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentCoreUserProfileBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the throw can name the failed id.
    int id;
    // Labeled block whose only normal exit is the return; any break skips to the throw below it.
    missingId: {
      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Found from the root even if the views after it sit inside it, since findChildViewById
      // looks through all descendants of the root.
      id = R.id.profile_view;
      ScrollView profileView = ViewBindings.findChildViewById(rootView, id);
      if (profileView == null) {
        break missingId;
      }

      id = R.id.profile_photo_container;
      FrameLayout profilePhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoContainer == null) {
        break missingId;
      }

      id = R.id.profile_photo;
      ImageView profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.full_name;
      TextView fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.edit_preferred_name_button;
      Button editPreferredNameButton = ViewBindings.findChildViewById(rootView, id);
      if (editPreferredNameButton == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.edit_address;
      Button editAddress = ViewBindings.findChildViewById(rootView, id);
      if (editAddress == null) {
        break missingId;
      }

      // R.id.email is the same constant the aggregation binding uses; here the view at that id
      // must be a TextView or a subclass.
      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.edit_email;
      Button editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.phone_list;
      RecyclerView phoneList = ViewBindings.findChildViewById(rootView, id);
      if (phoneList == null) {
        break missingId;
      }

      id = R.id.phone_loading_state_group;
      ProgressBar phoneLoadingStateGroup = ViewBindings.findChildViewById(rootView, id);
      if (phoneLoadingStateGroup == null) {
        break missingId;
      }

      id = R.id.phone_error_state_group;
      LinearLayout phoneErrorStateGroup = ViewBindings.findChildViewById(rootView, id);
      if (phoneErrorStateGroup == null) {
        break missingId;
      }

      // If phone_retry and help_text were both missing, the search would stop here, so the message
      // would name phone_retry alone.
      id = R.id.phone_retry;
      Button phoneRetry = ViewBindings.findChildViewById(rootView, id);
      if (phoneRetry == null) {
        break missingId;
      }

      id = R.id.organization_details_container;
      FrameLayout organizationDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (organizationDetailsContainer == null) {
        break missingId;
      }

      id = R.id.organization_loading_state_group;
      ProgressBar organizationLoadingStateGroup = ViewBindings.findChildViewById(rootView, id);
      if (organizationLoadingStateGroup == null) {
        break missingId;
      }

      id = R.id.organization_error_state_group;
      LinearLayout organizationErrorStateGroup = ViewBindings.findChildViewById(rootView, id);
      if (organizationErrorStateGroup == null) {
        break missingId;
      }

      // A separate id from phone_retry; both must exist for bind to succeed.
      id = R.id.organization_details_retry;
      Button organizationDetailsRetry = ViewBindings.findChildViewById(rootView, id);
      if (organizationDetailsRetry == null) {
        break missingId;
      }

      id = R.id.organization_content_state_group;
      LinearLayout organizationContentStateGroup = ViewBindings.findChildViewById(rootView, id);
      if (organizationContentStateGroup == null) {
        break missingId;
      }

      id = R.id.organization_name;
      TextView organizationName = ViewBindings.findChildViewById(rootView, id);
      if (organizationName == null) {
        break missingId;
      }

      id = R.id.organization_address;
      TextView organizationAddress = ViewBindings.findChildViewById(rootView, id);
      if (organizationAddress == null) {
        break missingId;
      }

      id = R.id.organization_phone;
      TextView organizationPhone = ViewBindings.findChildViewById(rootView, id);
      if (organizationPhone == null) {
        break missingId;
      }

      id = R.id.organization_email;
      TextView organizationEmail = ViewBindings.findChildViewById(rootView, id);
      if (organizationEmail == null) {
        break missingId;
      }

      // The footer and its help text are the last two checks, so they are reported only when every
      // earlier id was found.
      id = R.id.help_text_footer;
      LinearLayout helpTextFooter = ViewBindings.findChildViewById(rootView, id);
      if (helpTextFooter == null) {
        break missingId;
      }

      id = R.id.help_text;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; a different root type throws
      // ClassCastException here, after every child was found.
      return new FragmentCoreUserProfileBinding((FrameLayout) rootView, loadingView, profileView, profilePhotoContainer, profilePhoto, fullName, editPreferredNameButton, address, editAddress, email, editEmail, phoneList, phoneLoadingStateGroup, phoneErrorStateGroup, phoneRetry, organizationDetailsContainer, organizationLoadingStateGroup, organizationErrorStateGroup, organizationDetailsRetry, organizationContentStateGroup, organizationName, organizationAddress, organizationPhone, organizationEmail, helpTextFooter, helpText);
    }
    // getResourceName gives a full name such as package:id/phone_retry; an id unknown to these
    // resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout edit that removes any of these ids surfaces at run time whenever this
    // layout is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
