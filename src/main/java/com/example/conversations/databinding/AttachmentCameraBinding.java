/*
 * Gives direct, typed access to the views of the attachment_camera layout, whose root must be a
 * FrameLayout. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up the camera view, the preview and shutter images and the attach button by ID, in that
 * order, and either stores all four in final fields or throws. Callers keep the returned object
 * and reach each view through its fields and getRoot instead of searching the tree again.
 */
package com.example.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.CameraView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.conversations.R;

/**
 * Views of attachment_camera.xml: The chat's camera: the live view and shutter, then the taken picture with a button to attach it.
 */
public final class AttachmentCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CameraView camera;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final ImageView shutter;

  @NonNull
  public final Button attach;

  /**
   * Private, so each instance comes from bind, which has already checked that none of the four
   * child views is null.
   */
  private AttachmentCameraBinding(@NonNull FrameLayout rootView, @NonNull CameraView camera, @NonNull ImageView preview, @NonNull ImageView shutter, @NonNull Button attach) {
    this.rootView = rootView;
    this.camera = camera;
    this.preview = preview;
    this.shutter = shutter;
    this.attach = attach;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no LayoutParams for the root, so its layout width and
    // height attributes are ignored until some parent gives it params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become LayoutParams of that
    // parent's type; the false keeps the inflater from attaching it, which is done below.
    View root = inflater.inflate(R.layout.attachment_camera, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null, because
      // addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentCameraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.camera;
      CameraView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.shutter;
      ImageView shutter = ViewBindings.findChildViewById(rootView, id);
      if (shutter == null) {
        break missingId;
      }

      id = R.id.attach;
      Button attach = ViewBindings.findChildViewById(rootView, id);
      if (attach == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a root that is not a FrameLayout
      // passes the checks and then fails here with a ClassCastException.
      return new AttachmentCameraBinding((FrameLayout) rootView, camera, preview, shutter, attach);
    }
    // id still holds the last ID tried, which is the first one not found: if camera is found but
    // preview is not, the message names the preview ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
