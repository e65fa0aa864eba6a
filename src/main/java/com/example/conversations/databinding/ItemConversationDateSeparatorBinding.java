/*
 * Wraps the inflated date heading row so callers reach its single text view through a field
 * instead of a lookup. Both inflate overloads end in bind, which checks that the child exists,
 * casts the root to LinearLayout and creates the instance through the private constructor; a
 * missing child ends in a NullPointerException that names its ID.
 */
package com.example.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.conversations.R;

/**
 * Views of item_conversation_date_separator.xml: The day heading between conversation rows.
 */
public final class ItemConversationDateSeparatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  /**
   * Private, so bind is the only way to get an instance, and it passes views it has already
   * checked against null.
   */
  private ItemConversationDateSeparatorBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationDateSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationDateSeparatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it; attaching is done by
    // hand below, and parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_conversation_date_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationDateSeparatorBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when the block is left early it still holds the ID that was
    // not found.
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemConversationDateSeparatorBinding((LinearLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
