/*
 * Gives typed access to three children of the item_agent_unknown_element layout under a
 * LinearLayout root: a LinearLayout named unknownContent, a TimestampView and a photo. The inflate
 * overloads create the tree and hand its root to bind. bind finds the three views by ID in the
 * order unknownContent, microCopy, photo and throws at the first one that is absent. Callers reach
 * the views through the public final fields and getRoot.
 */
package com.example.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.welnemex.conversations.conversation.list.TimestampView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.conversations.R;

/**
 * Views of item_agent_unknown_element.xml: An agent element this app can't show.
 */
public final class ItemAgentUnknownElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout unknownContent;

  /**
   * Typed as the project's TimestampView; the view found under micro_copy must be of that class.
   */
  @NonNull
  public final TimestampView microCopy;

  @NonNull
  public final ImageView photo;

  /**
   * Private; only bind constructs it, with three views already checked for null.
   */
  private ItemAgentUnknownElementBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout unknownContent, @NonNull TimestampView microCopy, @NonNull ImageView photo) {
    this.rootView = rootView;
    this.unknownContent = unknownContent;
    this.microCopy = microCopy;
    this.photo = photo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgentUnknownElementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes yield no LayoutParams until it is added
    // to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgentUnknownElementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the root; when attachToParent is true it is added below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_agent_unknown_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgentUnknownElementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.unknown_content;
      LinearLayout unknownContent = ViewBindings.findChildViewById(rootView, id);
      if (unknownContent == null) {
        break missingId;
      }

      // Checked before photo: if micro_copy and photo are both absent, the error names micro_copy
      // only.
      id = R.id.micro_copy;
      TimestampView microCopy = ViewBindings.findChildViewById(rootView, id);
      if (microCopy == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      // The cast to LinearLayout happens after all three lookups, so a root of another type throws
      // ClassCastException here.
      return new ItemAgentUnknownElementBinding((LinearLayout) rootView, unknownContent, microCopy, photo);
    }
    // id holds the first ID that was not found; its package:id/entry name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
