package com.welnemex.android.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.message.R;

/**
 * Binds the view_conversation_no_agent_header layout, whose root is a FrameLayout holding a single
 * LinearLayout with the content. bind needs that one child and throws with its resource name when
 * it is missing. The conversation details binding reaches this class through bind on its
 * no_agent_header view.
 */
public final class ViewConversationNoAgentHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout noAgentContent;

  private ViewConversationNoAgentHeaderBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout noAgentContent) {
    this.rootView = rootView;
    this.noAgentContent = noAgentContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConversationNoAgentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConversationNoAgentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_conversation_no_agent_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConversationNoAgentHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.no_agent_content;
      LinearLayout noAgentContent = ViewBindings.findChildViewById(rootView, id);
      if (noAgentContent == null) {
        break missingId;
      }

      // Unlike the other headers, this root is cast to FrameLayout, so the layout's root must be a
      // FrameLayout.
      return new ViewConversationNoAgentHeaderBinding((FrameLayout) rootView, noAgentContent);
    }
    // Only reached when no_agent_content is absent, since that is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
