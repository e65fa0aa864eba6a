/*
 * Inflates fragment_add_user_profile_photo and finds its two child views by id, keeping them with
 * the root LinearLayout. Inflation never attaches through the inflater: the root is added to the
 * parent here when asked, then handed to bind. bind checks the ids in order and throws on the
 * first one it cannot find.
 */
package com.welnemex.android.common.ui.welnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welnemex.android.common.ui.welnemex.R;

/**
 * Binds fragment_add_user_profile_photo. Both child views are required, and bind() throws if either is absent.
 */
public final class FragmentAddUserProfilePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View photoLibrary;

  @NonNull
  public final View takePhoto;

  private FragmentAddUserProfilePhotoBinding(@NonNull LinearLayout rootView, @NonNull View photoLibrary, @NonNull View takePhoto) {
    this.rootView = rootView;
    this.photoLibrary = photoLibrary;
    this.takePhoto = takePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddUserProfilePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddUserProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, while the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_add_user_profile_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddUserProfilePhotoBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so after the break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.photo_library;
      View photoLibrary = ViewBindings.findChildViewById(rootView, id);
      if (photoLibrary == null) {
        break missingId;
      }

      id = R.id.take_photo;
      View takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a LinearLayout.
      return new FragmentAddUserProfilePhotoBinding((LinearLayout) rootView, photoLibrary, takePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without take_photo fails with a message ending in its resource name,
    // of the form package:id/take_photo.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
