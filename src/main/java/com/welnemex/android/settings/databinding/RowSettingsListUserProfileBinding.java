/*
 * Wraps the inflated user-profile settings row and exposes its name, username and profile photo
 * views plus the checkable root. bind looks up the three children in turn and throws on the first
 * one it cannot find. Only a complete set reaches the private constructor. The root must be a
 * CheckableLinearLayout and doubles as checkableRowElement, so that field and getRoot refer to the
 * same view.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.welnemex.widget.CheckableLinearLayout;
import com.welnemex.android.settings.R;

public final class RowSettingsListUserProfileBinding implements ViewBinding {
  @NonNull
  private final CheckableLinearLayout rootView;

  @NonNull
  public final CheckableLinearLayout checkableRowElement;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView profilePhoto;

  @NonNull
  public final TextView username;

  private RowSettingsListUserProfileBinding(@NonNull CheckableLinearLayout rootView,
      @NonNull CheckableLinearLayout checkableRowElement, @NonNull TextView name,
      @NonNull ImageView profilePhoto, @NonNull TextView username) {
    this.rootView = rootView;
    this.checkableRowElement = checkableRowElement;
    this.name = name;
    this.profilePhoto = profilePhoto;
    this.username = username;
  }

  @Override
  @NonNull
  public CheckableLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSettingsListUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSettingsListUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the row the parent's layout params without
    // adding it. addView below adds it only when asked and needs parent to be non-null.
    View root = inflater.inflate(R.layout.row_settings_list_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSettingsListUserProfileBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Taken from the root rather than searched for, so it needs no null check; the cast throws
      // ClassCastException if the layout's root is of another class, before any child is looked
      // up.
      CheckableLinearLayout checkableRowElement = (CheckableLinearLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profile_photo;
      ImageView profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The root is cast a second time here; both fields end up holding the same
      // CheckableLinearLayout.
      return new RowSettingsListUserProfileBinding((CheckableLinearLayout) rootView,
          checkableRowElement, name, profilePhoto, username);
    }
    // If name and profile_photo are found but username is not, id still holds the username ID, and
    // that is the name in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
