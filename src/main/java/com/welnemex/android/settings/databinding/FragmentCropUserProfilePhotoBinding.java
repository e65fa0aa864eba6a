/*
 * Holds typed references to the views of the profile-photo crop layout, so callers avoid repeated
 * id lookups and casts. A caller gets an instance from an inflate method, or from bind when the
 * layout already exists, then reads the public fields or getRoot. Both inflate overloads end in
 * bind. bind looks up the crop view, the two rotate buttons, the progress view and the footer
 * button, and throws if any one is absent. So a returned binding always has every field set.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welnemex.android.common.ui.welnemex.widget.BodyFooterButtonView;
import com.welnemex.android.common.ui.welnemex.widget.ProgressView;
import com.welnemex.android.settings.R;
import com.yalantis.ucrop.view.UCropView;

public final class FragmentCropUserProfilePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UCropView cropView;

  @NonNull
  public final Button rotateLeft;

  @NonNull
  public final Button rotateRight;

  @NonNull
  public final ProgressView loadingView;

  @NonNull
  public final BodyFooterButtonView done;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found.
   */
  private FragmentCropUserProfilePhotoBinding(@NonNull LinearLayout rootView, @NonNull UCropView cropView, @NonNull Button rotateLeft, @NonNull Button rotateRight, @NonNull ProgressView loadingView, @NonNull BodyFooterButtonView done) {
    this.rootView = rootView;
    this.cropView = cropView;
    this.rotateLeft = rotateLeft;
    this.rotateRight = rotateRight;
    this.loadingView = loadingView;
    this.done = done;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCropUserProfilePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build the root's layout parameters from, so
    // layout_ attributes on the root tag are dropped; prefer the three-argument form when a parent
    // is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCropUserProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but receiving parent still lets it create
    // matching layout parameters for the root; attaching is done just below instead, so
    // attachToParent true requires a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.fragment_crop_user_profile_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCropUserProfilePhotoBinding bind(@NonNull View rootView) {
    // id always holds the lookup being attempted, so after a break it names the first required
    // view that was not found.
    int id;
    missingId: {
      id = R.id.crop_view;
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

      id = R.id.loading_view;
      ProgressView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.done;
      BodyFooterButtonView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentCropUserProfilePhotoBinding((LinearLayout) rootView, cropView, rotateLeft, rotateRight, loadingView, done);
    }
    // Reached only through a break: for example, if crop_view and rotate_left are found but
    // rotate_right is not, id still holds rotate_right and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
