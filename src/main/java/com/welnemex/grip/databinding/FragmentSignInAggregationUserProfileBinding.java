/*
 * Binds fragment_sign_in_aggregation_user_profile, whose FrameLayout root holds sixteen required
 * views. They are a profile form with an error view, a photo and its container, name, email and
 * phone fields and a submit button, plus a UCropView with rotate, reset, crop-to-face and done
 * buttons. bind() searches all sixteen from the root in declaration order rather than
 * alphabetically. It does not know which views sit inside profileForm or cropContainer.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.welnemex.widget.BodyFooterButtonView;
import com.welnemex.android.signin.view.SignInErrorView;
import com.yalantis.ucrop.view.UCropView;
import com.welnemex.grip.R;

/**
 * Holds the required views of fragment_sign_in_aggregation_user_profile. A missing view makes
 * bind() throw rather than leave a field null.
 */
public final class FragmentSignInAggregationUserProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SignInErrorView errorView;

  /**
   * The container and the photo are found separately from the root, so neither lookup depends on
   * where the photo sits in the tree.
   */
  @NonNull
  public final FrameLayout profilePhotoContainer;

  @NonNull
  public final ImageView profilePhoto;

  /**
   * firstName, lastName, email and phone are all plain EditTexts, so the binding cannot catch
   * their ids being swapped in the layout.
   */
  @NonNull
  public final EditText firstName;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText phone;

  @NonNull
  public final BodyFooterButtonView submit;

  @NonNull
  public final LinearLayout profileForm;

  @NonNull
  public final LinearLayout cropContainer;

  /**
   * The crop view comes from the uCrop library; the binding only holds it, and cropping setup is
   * done by the code using this binding.
   */
  @NonNull
  public final UCropView cropView;

  /**
   * rotateLeft, rotateRight, reset, cropToFace and done are all plain Buttons and, like the text
   * fields, are told apart only by id.
   */
  @NonNull
  public final Button rotateLeft;

  @NonNull
  public final Button rotateRight;

  @NonNull
  public final Button reset;

  @NonNull
  public final Button cropToFace;

  @NonNull
  public final Button done;

  /**
   * The constructor does no checking; every argument is assumed non-null because bind() throws
   * before calling it otherwise.
   */
  private FragmentSignInAggregationUserProfileBinding(@NonNull FrameLayout rootView,
      @NonNull SignInErrorView errorView,
      @NonNull FrameLayout profilePhotoContainer,
      @NonNull ImageView profilePhoto,
      @NonNull EditText firstName,
      @NonNull EditText lastName,
      @NonNull EditText email,
      @NonNull EditText phone,
      @NonNull BodyFooterButtonView submit,
      @NonNull LinearLayout profileForm,
      @NonNull LinearLayout cropContainer,
      @NonNull UCropView cropView,
      @NonNull Button rotateLeft,
      @NonNull Button rotateRight,
      @NonNull Button reset,
      @NonNull Button cropToFace,
      @NonNull Button done) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.profilePhotoContainer = profilePhotoContainer;
    this.profilePhoto = profilePhoto;
    this.firstName = firstName;
    this.lastName = lastName;
    this.email = email;
    this.phone = phone;
    this.submit = submit;
    this.profileForm = profileForm;
    this.cropContainer = cropContainer;
    this.cropView = cropView;
    this.rotateLeft = rotateLeft;
    this.rotateRight = rotateRight;
    this.reset = reset;
    this.cropToFace = cropToFace;
    this.done = done;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInAggregationUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: nothing is attached, and the root's layout_ attributes are not
    // applied until a parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInAggregationUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent can still supply layout params; attaching
    // happens by hand below and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sign_in_aggregation_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInAggregationUserProfileBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so when a lookup fails it still holds that view's id for the
    // message.
    int id;
    // Labeled block: any of the sixteen failed lookups breaks straight to the throw, and the
    // binding is built only when all succeed.
    missingId: {
      id = R.id.error_view;
      // findChildViewById searches every descendant of rootView and returns the first match, so
      // ids must be unique within this layout.
      SignInErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.profile_photo_container;
      FrameLayout profilePhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoContainer == null) {
        break missingId;
      }

      // profile_photo is looked up from the root, not from profilePhotoContainer, so it is found
      // wherever it sits below the root.
      id = R.id.profile_photo;
      ImageView profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.first_name;
      EditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.last_name;
      EditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      // R.id.email is the same constant used by fragment_recovery_lookup_by_username; it causes no
      // clash because the search stays inside this rootView.
      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.submit;
      BodyFooterButtonView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.profile_form;
      LinearLayout profileForm = ViewBindings.findChildViewById(rootView, id);
      if (profileForm == null) {
        break missingId;
      }

      id = R.id.crop_container;
      LinearLayout cropContainer = ViewBindings.findChildViewById(rootView, id);
      if (cropContainer == null) {
        break missingId;
      }

      id = R.id.crop_view;
      // The lookup's generic return is unchecked, so a view at crop_view that is not a UCropView
      // throws a ClassCastException on assignment.
      UCropView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.rotate_left;
      Button rotateLeft = ViewBindings.findChildViewById(rootView, id);
      if (rotateLeft == null) {
        break missingId;
      }

      id = R.id.rotate_right;
      Button rotateRight = ViewBindings.findChildViewById(rootView, id);
      if (rotateRight == null) {
        break missingId;
      }

      id = R.id.reset;
      Button reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.crop_to_face;
      Button cropToFace = ViewBindings.findChildViewById(rootView, id);
      if (cropToFace == null) {
        break missingId;
      }

      id = R.id.done;
      Button done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's root must be a FrameLayout.
      return new FragmentSignInAggregationUserProfileBinding((FrameLayout) rootView, errorView, profilePhotoContainer, profilePhoto, firstName, lastName, email, phone, submit, profileForm, cropContainer, cropView, rotateLeft, rotateRight, reset, cropToFace, done);
    }
    // The numeric id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
