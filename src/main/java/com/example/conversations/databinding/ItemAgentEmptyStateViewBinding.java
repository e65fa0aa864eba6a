/*
 * Gives typed access to the two views of one agent entry, a photo and a name, in the
 * item_agent_empty_state_view layout under a LinearLayout root. inflate builds the view tree and
 * calls bind, which finds both views by ID under that root and returns them in final fields, or
 * throws if either is absent.
 */
package com.example.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.conversations.R;

/**
 * Views of item_agent_empty_state_view.xml: One agent of the institution in the empty conversation.
 */
public final class ItemAgentEmptyStateViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView name;

  /**
   * Private, so every instance passes through the null checks in bind.
   */
  private ItemAgentEmptyStateViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView photo, @NonNull TextView name) {
    this.rootView = rootView;
    this.photo = photo;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgentEmptyStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout width and height attributes are not turned into
    // LayoutParams during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgentEmptyStateViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A parent, when given, only shapes the root's LayoutParams; it is attached below just when
    // attachToParent is true, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_agent_empty_state_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgentEmptyStateViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // photo is checked before name, so when both are absent the error names photo.
      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups; a root of another type throws
      // ClassCastException here.
      return new ItemAgentEmptyStateViewBinding((LinearLayout) rootView, photo, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
