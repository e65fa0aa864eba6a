/*
 * Holds typed references to the views of the fragment_aggregation_settings_user_profile layout
 * under a ScrollView root: a photo in its container, a full name with an edit button, first name,
 * last name, email and phone fields, and a save button. The inflate methods create the layout and
 * hand it to bind. bind looks up the nine ids in a fixed order and either builds the holder or
 * throws NullPointerException naming the first id it could not find.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welnemex.android.settings.R;

public final class FragmentAggregationSettingsUserProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to ScrollView, so the layout's root must
   * be one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout profilePhotoContainer;

  @NonNull
  public final ImageView profilePhoto;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final Button editPreferredNameButton;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText phone;

  @NonNull
  public final Button save;

  private FragmentAggregationSettingsUserProfileBinding(@NonNull ScrollView rootView, @NonNull FrameLayout profilePhotoContainer, @NonNull ImageView profilePhoto, @NonNull TextView fullName, @NonNull Button editPreferredNameButton, @NonNull EditText firstName, @NonNull EditText lastName, @NonNull EditText email, @NonNull EditText phone, @NonNull Button save) {
    this.rootView = rootView;
    this.profilePhotoContainer = profilePhotoContainer;
    this.profilePhoto = profilePhoto;
    this.fullName = fullName;
    this.editPreferredNameButton = editPreferredNameButton;
    this.firstName = firstName;
    this.lastName = lastName;
    this.email = email;
    this.phone = phone;
    this.save = save;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAggregationSettingsUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAggregationSettingsUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams. The view is added below, and only when
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_aggregation_settings_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAggregationSettingsUserProfileBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was missing.
    int id;
    missingId: {
      id = R.id.profile_photo_container;
      // findChildViewById searches below the root, not the root itself; a view of another class
      // under this id fails the assignment with ClassCastException instead of reaching this check.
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

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view.
      return new FragmentAggregationSettingsUserProfileBinding((ScrollView) rootView, profilePhotoContainer, profilePhoto, fullName, editPreferredNameButton, firstName, lastName, email, phone, save);
    }
    // getResourceName turns the number into a name like package:id/save for the message, and
    // throws Resources.NotFoundException for an id these resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
