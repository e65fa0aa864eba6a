/*
 * Binds a composer picture chip whose root is a FrameLayout holding the picture and a delete
 * button. inflate builds the tree and calls bind, which finds photo and then delete_chip. It
 * returns a binding only when both exist; otherwise it throws with the resource name of the
 * missing ID.
 */
package com.example.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.conversations.R;

/**
 * Views of item_photo_attachment_chip.xml: A picture waiting in the composer.
 */
public final class ItemPhotoAttachmentChipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ImageView deleteChip;

  private ItemPhotoAttachmentChipBinding(@NonNull FrameLayout rootView, @NonNull ImageView photo, @NonNull ImageView deleteChip) {
    this.rootView = rootView;
    this.photo = photo;
    this.deleteChip = deleteChip;
  }

  /**
   * The override narrows the return type to FrameLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoAttachmentChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoAttachmentChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_photo_attachment_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoAttachmentChipBinding bind(@NonNull View rootView) {
    int id;
    // If photo is missing, the break comes before delete_chip is searched, so the message names
    // photo even when both are absent.
    missingId: {
      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.delete_chip;
      ImageView deleteChip = ViewBindings.findChildViewById(rootView, id);
      if (deleteChip == null) {
        break missingId;
      }

      return new ItemPhotoAttachmentChipBinding((FrameLayout) rootView, photo, deleteChip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
