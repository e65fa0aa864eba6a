/*
 * Binds the agent's inline picture row: the agent photo, the inlined image, a progress bar for the
 * attachment and a TimestampView. inflate creates the tree from item_inlined_image_agent without
 * attaching it during inflation, adds it to the parent only on request, and passes it to bind.
 * bind fetches the four children in field order. It either builds the binding through the private
 * constructor or throws, naming the first ID it did not find.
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
 * Views of item_inlined_image_agent.xml: A picture an agent sent, shown inline.
 */
public final class ItemInlinedImageAgentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ImageView inlinedImage;

  @NonNull
  public final ProgressBar attachmentProgress;

  /**
   * The field is typed TimestampView, so a view of another class under micro_copy fails with
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final TimestampView microCopy;

  private ItemInlinedImageAgentBinding(@NonNull LinearLayout rootView, @NonNull ImageView photo, @NonNull ImageView inlinedImage, @NonNull ProgressBar attachmentProgress, @NonNull TimestampView microCopy) {
    this.rootView = rootView;
    this.photo = photo;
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
  public static ItemInlinedImageAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInlinedImageAgentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_inlined_image_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInlinedImageAgentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first; breaking out after photo succeeds but inlined_image fails
    // leaves id on inlined_image, and the code after the block reports that name.
    missingId: {
      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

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

      return new ItemInlinedImageAgentBinding((LinearLayout) rootView, photo, inlinedImage, attachmentProgress, microCopy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
