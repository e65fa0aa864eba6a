/*
 * Binds a user's message row, with its text and a TimestampView below a LinearLayout root. Either
 * inflate overload passes the new root to bind, which needs both children and throws naming the
 * first one it cannot find.
 */
package com.example.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.welnemex.conversations.conversation.list.TimestampView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.conversations.R;

/**
 * Views of item_conversation_client_bubble.xml: A message bubble from the user.
 */
public final class ItemConversationClientBubbleBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind takes it from its argument by casting it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final TimestampView microCopy;

  private ItemConversationClientBubbleBinding(@NonNull LinearLayout rootView, @NonNull TextView text, @NonNull TimestampView microCopy) {
    this.rootView = rootView;
    this.text = text;
    this.microCopy = microCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationClientBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that bind always gets the new root itself; attaching
   * follows only when requested and then needs a non-null parent.
   */
  @NonNull
  public static ItemConversationClientBubbleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_conversation_client_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationClientBubbleBinding bind(@NonNull View rootView) {
    int id;
    // text is searched before micro_copy, so if text is missing, micro_copy is never looked up and
    // text is reported.
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.micro_copy;
      TimestampView microCopy = ViewBindings.findChildViewById(rootView, id);
      if (microCopy == null) {
        break missingId;
      }

      // Both lookups succeeded, so the constructor gets two non-null children.
      return new ItemConversationClientBubbleBinding((LinearLayout) rootView, text, microCopy);
    }
    // Runs only after a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
