/*
 * Binds an agent's message row, giving typed access to the photo, the message text and a
 * TimestampView. Each factory path ends in bind, which looks the three children up in order and
 * returns a binding only if all are present. If one is absent it throws a NullPointerException
 * naming that ID.
 */
package com.example.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.welnemex.conversations.conversation.list.TimestampView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.conversations.R;

/**
 * Views of item_conversation_agent_bubble.xml: A message bubble from an agent, with the agent's photo.
 */
public final class ItemConversationAgentBubbleBinding implements ViewBinding {
  /**
   * The same LinearLayout that bind received, kept so getRoot can return it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView text;

  @NonNull
  public final TimestampView microCopy;

  private ItemConversationAgentBubbleBinding(@NonNull LinearLayout rootView, @NonNull ImageView photo, @NonNull TextView text, @NonNull TimestampView microCopy) {
    this.rootView = rootView;
    this.photo = photo;
    this.text = text;
    this.microCopy = microCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent and no attaching, for callers that place the root themselves.
   */
  @NonNull
  public static ItemConversationAgentBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static ItemConversationAgentBubbleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_conversation_agent_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationAgentBubbleBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error: photo, then text, then micro_copy. For example, if text is
    // absent, the search stops there and the message names text even if micro_copy is also absent.
    missingId: {
      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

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

      // The cast of the root to LinearLayout matches the field type; any other root type throws
      // here.
      return new ItemConversationAgentBubbleBinding((LinearLayout) rootView, photo, text, microCopy);
    }
    // getResourceName gives the full name of the ID that id held when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
