/*
 * Gives typed access to the agent-joined row: a text view plus the agent card and its avatar,
 * title and subtitle. bind resolves the five children under rootView in the order text, agent_bio,
 * avatar, title, subtitle, and gives up on the first one it cannot find. The inflate overloads
 * only create the tree and pass it on to bind. All fields are final and set once, so a binding
 * stays tied to the views it was built from.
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
 * Views of item_conversation_user_joined.xml: The row that says an agent joined, with the agent's card.
 */
public final class ItemConversationUserJoinedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  /**
   * The card container is found by its own ID; avatar, title and subtitle are also searched from
   * the row root, not from this view.
   */
  @NonNull
  public final LinearLayout agentBio;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  private ItemConversationUserJoinedBinding(@NonNull LinearLayout rootView, @NonNull TextView text, @NonNull LinearLayout agentBio, @NonNull ImageView avatar, @NonNull TextView title, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.text = text;
    this.agentBio = agentBio;
    this.avatar = avatar;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationUserJoinedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true and a null parent, parent.addView throws NullPointerException, so a
   * parent is required in that case.
   */
  @NonNull
  public static ItemConversationUserJoinedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_conversation_user_joined, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationUserJoinedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.agent_bio;
      LinearLayout agentBio = ViewBindings.findChildViewById(rootView, id);
      if (agentBio == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new ItemConversationUserJoinedBinding((LinearLayout) rootView, text, agentBio, avatar, title, subtitle);
    }
    // getResourceName turns the int ID back into its package:type/name form; for example, if
    // avatar is missing, the message names the avatar ID and no later view, since title and
    // subtitle are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
