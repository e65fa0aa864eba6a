/*
 * Binds the user's own inline picture row, which, unlike the agent row, has no photo view: just
 * the image, an attachment progress bar and a TimestampView. inflate creates the tree, attaches it
 * only when asked and leaves view lookup to bind. bind checks the three IDs in order and throws on
 * the first one that is absent.
 */
package com.example.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import com.welnemex.conversations.conversation.list.TimestampView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.conversations.R;

/**
 * Views of item_inlined_image_client.xml: A picture the user sent, shown in the conversation.
 */
public final class ItemInlinedImageClientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView inlinedImage;

  @NonNull
  public final ProgressBar attachmentProgress;

  @NonNull
  public final TimestampView microCopy;

  /**
   * Every argument comes from a lookup in bind that has already been checked against null, which
   * is what backs the NonNull fields.
   */
  private ItemInlinedImageClientBinding(@NonNull LinearLayout rootView, @NonNull ImageView inlinedImage, @NonNull ProgressBar attachmentProgress, @NonNull TimestampView microCopy) {
    this.rootView = rootView;
    this.inlinedImage = inlinedImage;
    this.attachmentProgress = attachmentProgress;
    this.microCopy = microCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInlinedImageClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInlinedImageClientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout parameters from the
    // parent without adding it yet; the addView below does the attaching.
    View root = inflater.inflate(R.layout.item_inlined_image_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInlinedImageClientBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inlined_image;
      ImageView inlinedImage = ViewBindings.findChildViewById(rootView, id);
      if (inlinedImage == null) {
        break missingId;
      }

      id = R.id.attachment_progress;
      ProgressBar attachmentProgress = ViewBindings.findChildViewById(rootView, id);
      if (attachmentProgress == null) {
        break missingId;
      }

      id = R.id.micro_copy;
      TimestampView microCopy = ViewBindings.findChildViewById(rootView, id);
      if (microCopy == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ItemInlinedImageClientBinding((LinearLayout) rootView, inlinedImage, attachmentProgress, microCopy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
