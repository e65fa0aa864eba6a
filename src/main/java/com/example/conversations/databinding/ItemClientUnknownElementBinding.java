/*
 * Exposes the container for a user element shown as unknown, and its TimestampView, both below a
 * LinearLayout root. The factories either inflate the layout or take an existing root. bind then
 * checks both IDs and either constructs the binding or throws with the missing ID's resource name.
 */
package com.example.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.welnemex.conversations.conversation.list.TimestampView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.conversations.R;

/**
 * Views of item_client_unknown_element.xml: A user element this app can't show.
 */
public final class ItemClientUnknownElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout unknownContent;

  @NonNull
  public final TimestampView microCopy;

  private ItemClientUnknownElementBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout unknownContent, @NonNull TimestampView microCopy) {
    this.rootView = rootView;
    this.unknownContent = unknownContent;
    this.microCopy = microCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClientUnknownElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent argument only supplies layout parameters during inflation; adding to it happens
   * only when attachToParent is true, which then needs parent to be non-null.
   */
  @NonNull
  public static ItemClientUnknownElementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_client_unknown_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClientUnknownElementBinding bind(@NonNull View rootView) {
    int id;
    // unknown_content is searched first, so if both views are missing, the error names
    // unknown_content rather than micro_copy.
    missingId: {
      id = R.id.unknown_content;
      LinearLayout unknownContent = ViewBindings.findChildViewById(rootView, id);
      if (unknownContent == null) {
        break missingId;
      }

      id = R.id.micro_copy;
      TimestampView microCopy = ViewBindings.findChildViewById(rootView, id);
      if (microCopy == null) {
        break missingId;
      }

      // Reached only when both lookups return non-null; casting the root fails if it is not a
      // LinearLayout.
      return new ItemClientUnknownElementBinding((LinearLayout) rootView, unknownContent, microCopy);
    }
    // The ID left in id by the failed step is turned into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
