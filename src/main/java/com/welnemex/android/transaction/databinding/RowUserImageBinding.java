/*
 * Binds the row_user_image layout, whose root is a FrameLayout rather than a LinearLayout, holding
 * an image ImageView, an image_not_available TextView and a retry Button. bind checks image,
 * image_not_available and retry in that order and builds the instance once all three exist.
 */
package com.welnemex.android.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.transaction.R;

public final class RowUserImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView imageNotAvailable;

  @NonNull
  public final Button retry;

  private RowUserImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView image, @NonNull TextView imageNotAvailable, @NonNull Button retry) {
    this.rootView = rootView;
    this.image = image;
    this.imageNotAvailable = imageNotAvailable;
    this.retry = retry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowUserImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowUserImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the FrameLayout root because attachToRoot is false; parent gives layout
    // params and receives the root only when attachToParent is true, so it must then be non-null.
    View root = inflater.inflate(R.layout.row_user_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowUserImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Example: with image present but image_not_available missing, id is
      // R.id.image_not_available at the break, retry is never searched, and that name ends up in
      // the message.
      id = R.id.image_not_available;
      TextView imageNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (imageNotAvailable == null) {
        break missingId;
      }

      id = R.id.retry;
      Button retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      // The root must be a FrameLayout here, or the cast throws ClassCastException.
      return new RowUserImageBinding((FrameLayout) rootView, image, imageNotAvailable, retry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
