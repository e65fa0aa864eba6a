/*
 * Gives typed access to seven children of the item_attachment_agent layout under a LinearLayout
 * root: a photo, the attachmentContent container, filename and file info text, a ProgressBar, a
 * TextView named actionButton and a TimestampView. Either inflate overload builds the tree and
 * calls bind. bind looks each view up by ID in that order and returns an object holding all seven,
 * or throws at the first one that is absent. The object holds no state beyond these references.
 */
package com.example.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.welnemex.conversations.conversation.list.TimestampView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.conversations.R;

/**
 * Views of item_attachment_agent.xml: A file from an agent, with the agent's photo.
 */
public final class ItemAttachmentAgentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final LinearLayout attachmentContent;

  @NonNull
  public final TextView filename;

  @NonNull
  public final TextView fileInfo;

  /**
   * A ProgressBar field; the view under attachment_progress must be a ProgressBar or subclass.
   */
  @NonNull
  public final ProgressBar attachmentProgress;

  /**
   * A TextView here, while FragmentImageDetailsBinding binds action_button as a Button; each
   * binding searches only its own root, so the same ID can carry a different type per layout.
   */
  @NonNull
  public final TextView actionButton;

  @NonNull
  public final TimestampView microCopy;

  /**
   * Private; bind is the only caller and passes seven views it has already checked for null.
   */
  private ItemAttachmentAgentBinding(@NonNull LinearLayout rootView, @NonNull ImageView photo, @NonNull LinearLayout attachmentContent, @NonNull TextView filename, @NonNull TextView fileInfo, @NonNull ProgressBar attachmentProgress, @NonNull TextView actionButton, @NonNull TimestampView microCopy) {
    this.rootView = rootView;
    this.photo = photo;
    this.attachmentContent = attachmentContent;
    this.filename = filename;
    this.fileInfo = fileInfo;
    this.attachmentProgress = attachmentProgress;
    this.actionButton = actionButton;
    this.microCopy = microCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttachmentAgentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout attributes are not turned into LayoutParams during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttachmentAgentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the root's layout attributes become LayoutParams for that parent;
    // attaching is deferred to addView below, which needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.item_attachment_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachmentAgentBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, on a break, it names the missing view.
    int id;
    missingId: {
      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.attachment_content;
      LinearLayout attachmentContent = ViewBindings.findChildViewById(rootView, id);
      if (attachmentContent == null) {
        break missingId;
      }

      id = R.id.filename;
      TextView filename = ViewBindings.findChildViewById(rootView, id);
      if (filename == null) {
        break missingId;
      }

      id = R.id.file_info;
      TextView fileInfo = ViewBindings.findChildViewById(rootView, id);
      if (fileInfo == null) {
        break missingId;
      }

      id = R.id.attachment_progress;
      ProgressBar attachmentProgress = ViewBindings.findChildViewById(rootView, id);
      if (attachmentProgress == null) {
        break missingId;
      }

      // If the first five views are found but action_button is not, the block is left here and
      // micro_copy is never looked up.
      id = R.id.action_button;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.micro_copy;
      TimestampView microCopy = ViewBindings.findChildViewById(rootView, id);
      if (microCopy == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup succeeds; another root type
      // throws ClassCastException here.
      return new ItemAttachmentAgentBinding((LinearLayout) rootView, photo, attachmentContent, filename, fileInfo, attachmentProgress, actionButton, microCopy);
    }
    // getResourceName turns the missing ID into its package:id/entry form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
