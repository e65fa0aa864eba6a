/*
 * Binds a removed agent element, exposing an inner container, its text and a TimestampView.
 * main_view is found below the root, so it is a separate view from the root that getRoot returns.
 * Both inflate overloads call bind, which requires all three children and otherwise throws with
 * the missing one's resource name.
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
 * Views of item_conversation_agent_deleted_bubble.xml: A removed element of an agent.
 */
public final class ItemConversationAgentDeletedBubbleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An inner LinearLayout found by ID, distinct from rootView even though both share the same
   * type.
   */
  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final TextView text;

  @NonNull
  public final TimestampView microCopy;

  private ItemConversationAgentDeletedBubbleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mainView, @NonNull TextView text, @NonNull TimestampView microCopy) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.text = text;
    this.microCopy = microCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationAgentDeletedBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; the root is added to parent afterwards only when
   * attachToParent is true, and that step needs parent to be non-null.
   */
  @NonNull
  public static ItemConversationAgentDeletedBubbleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_conversation_agent_deleted_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationAgentDeletedBubbleBinding bind(@NonNull View rootView) {
    int id;
    // main_view is checked first. If only micro_copy were missing, the first two lookups would
    // succeed and the message would name micro_copy.
    missingId: {
      id = R.id.main_view;
      LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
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

      // main_view and the root are passed as separate arguments; the root is cast to LinearLayout
      // and fails if it is any other type.
      return new ItemConversationAgentDeletedBubbleBinding((LinearLayout) rootView, mainView, text, microCopy);
    }
    // Resolves the ID held at the break into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
