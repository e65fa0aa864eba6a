/*
 * Binds the view_conversation_agent_header layout: a content container, an avatar, a second avatar
 * and its container, a title and a subtitle, under a LinearLayout root. bind looks up the six
 * children one after another and stops at the first that is missing. It then throws with that
 * view's resource name, so a binding only exists when all six were found. The conversation details
 * binding builds this class through bind on its agent_header view rather than through inflate.
 */
package com.welnemex.android.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.message.R;

public final class ViewConversationAgentHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView avatar;

  /**
   * Kept apart from secondAvatar so the container and the image can be reached separately.
   */
  @NonNull
  public final FrameLayout secondAvatarContainer;

  @NonNull
  public final ImageView secondAvatar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  private ViewConversationAgentHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content, @NonNull ImageView avatar, @NonNull FrameLayout secondAvatarContainer, @NonNull ImageView secondAvatar, @NonNull TextView title, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.content = content;
    this.avatar = avatar;
    this.secondAvatarContainer = secondAvatarContainer;
    this.secondAvatar = secondAvatar;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConversationAgentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConversationAgentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_conversation_agent_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConversationAgentHeaderBinding bind(@NonNull View rootView) {
    // Holds the id of each lookup in turn; after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.content;
      // findChildViewById searches the views below rootView, so nested children such as the second
      // avatar are found wherever they sit in the tree.
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.second_avatar_container;
      FrameLayout secondAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondAvatarContainer == null) {
        break missingId;
      }

      id = R.id.second_avatar;
      ImageView secondAvatar = ViewBindings.findChildViewById(rootView, id);
      if (secondAvatar == null) {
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

      // The cast requires a LinearLayout root. When this binding comes from the conversation
      // details binding, the view with id agent_header is that root.
      return new ViewConversationAgentHeaderBinding((LinearLayout) rootView, content, avatar, secondAvatarContainer, secondAvatar, title, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
