/*
 * Gives typed access to the views of a sent-file row: the name, the info text, a progress bar, the
 * action text, a timestamp view and a content container. Callers either inflate through an inflate
 * overload or bind a view they already have; both paths end in bind. bind checks six child IDs in
 * a fixed order and either returns a complete binding or throws on the first absent one. The
 * fields are final and set once, so a binding stays tied to the view tree it was built from.
 */
package com.example.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Views of item_attachment_client.xml: A file attachment the user sent.
 */
public final class ItemAttachmentClientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filename;

  @NonNull
  public final TextView fileInfo;

  @NonNull
  public final ProgressBar attachmentProgress;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final TimestampView microCopy;

  @NonNull
  public final LinearLayout attachmentContent;

  private ItemAttachmentClientBinding(@NonNull LinearLayout rootView, @NonNull TextView filename, @NonNull TextView fileInfo, @NonNull ProgressBar attachmentProgress, @NonNull TextView actionButton, @NonNull TimestampView microCopy, @NonNull LinearLayout attachmentContent) {
    this.rootView = rootView;
    this.filename = filename;
    this.fileInfo = fileInfo;
    this.attachmentProgress = attachmentProgress;
    this.actionButton = actionButton;
    this.microCopy = microCopy;
    this.attachmentContent = attachmentContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttachmentClientBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching. The root's own layout attributes then get
    // no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttachmentClientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only borrows parent's layout parameters.
    // Attaching happens in the next step, which keeps a single return path through bind.
    View root = inflater.inflate(R.layout.item_attachment_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachmentClientBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below, with id
    // still holding that lookup's ID. Reaching the return means all six views exist.
    missingId: {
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

      id = R.id.attachment_content;
      LinearLayout attachmentContent = ViewBindings.findChildViewById(rootView, id);
      if (attachmentContent == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type raises
      // ClassCastException here.
      return new ItemAttachmentClientBinding((LinearLayout) rootView, filename, fileInfo, attachmentProgress, actionButton, microCopy, attachmentContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException carrying the resource name. For example, a row
    // without micro_copy fails with a message ending in that entry name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
