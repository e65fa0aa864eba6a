/*
 * Binds the check review layout. Three children are found by id under a LinearLayout root: the
 * back and front check images and the retake button. Both inflate overloads route through bind, so
 * a missing child throws straight away, with its resource name, instead of surfacing later as a
 * null field. The fields are final and public, so once binding succeeds, callers read them
 * directly without further lookups.
 */
package com.welnemex.android.ensenta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welnemex.android.ensenta.R;

public final class FragmentEnsentaCheckImageReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkBackImage;

  @NonNull
  public final ImageView checkFrontImage;

  @NonNull
  public final Button retakeImageButton;

  private FragmentEnsentaCheckImageReviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkBackImage, @NonNull ImageView checkFrontImage, @NonNull Button retakeImageButton) {
    this.rootView = rootView;
    this.checkBackImage = checkBackImage;
    this.checkFrontImage = checkFrontImage;
    this.retakeImageButton = retakeImageButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnsentaCheckImageReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnsentaCheckImageReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call so that inflate returns the inflated layout itself;
    // attaching is then done explicitly, so bind still gets the right root.
    View root = inflater.inflate(R.layout.fragment_ensenta_check_image_review, parent, false);
    // Calling this with a null parent and attachToParent true would throw, so callers without a
    // parent use the one-argument overload.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnsentaCheckImageReviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. If both images and the button were missing, only
    // check_back_image would be reported, because id holds the last id tried when the break
    // happens.
    missingId: {
      id = R.id.check_back_image;
      ImageView checkBackImage = ViewBindings.findChildViewById(rootView, id);
      if (checkBackImage == null) {
        break missingId;
      }

      id = R.id.check_front_image;
      ImageView checkFrontImage = ViewBindings.findChildViewById(rootView, id);
      if (checkFrontImage == null) {
        break missingId;
      }

      id = R.id.retake_image_button;
      Button retakeImageButton = ViewBindings.findChildViewById(rootView, id);
      if (retakeImageButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. All three children were already
      // found non-null, so the constructor receives no nulls.
      return new FragmentEnsentaCheckImageReviewBinding((LinearLayout) rootView, checkBackImage, checkFrontImage, retakeImageButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
