/*
 * Binds the fragment_conversation_details layout: a LinearLayout root holding an agent header, a
 * no-agent header and a frame. bind finds each child by id. It wraps each header view in that
 * header's own binding by calling the header binding's bind, so the headers' inner views are
 * checked in the same pass. A missing child at this level throws here with its resource name; a
 * missing view inside a header throws from that header's bind instead.
 */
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

public final class FragmentConversationDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both headers are always bound, whichever of them the screen shows.
   */
  @NonNull
  public final ViewConversationAgentHeaderBinding agentHeader;

  @NonNull
  public final ViewConversationNoAgentHeaderBinding noAgentHeader;

  @NonNull
  public final FrameLayout frame;

  private FragmentConversationDetailsBinding(@NonNull LinearLayout rootView, @NonNull ViewConversationAgentHeaderBinding agentHeader, @NonNull ViewConversationNoAgentHeaderBinding noAgentHeader, @NonNull FrameLayout frame) {
    this.rootView = rootView;
    this.agentHeader = agentHeader;
    this.noAgentHeader = noAgentHeader;
    this.frame = frame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_conversation_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationDetailsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the child that was not found.
    int id;
    missingId: {
      id = R.id.agent_header;
      View agentHeader = ViewBindings.findChildViewById(rootView, id);
      if (agentHeader == null) {
        break missingId;
      }
      // Binding the header right after finding it means a header with a missing inner view fails
      // before the no-agent header or frame is looked up.
      ViewConversationAgentHeaderBinding binding_agentHeader = ViewConversationAgentHeaderBinding.bind(agentHeader);

      id = R.id.no_agent_header;
      View noAgentHeader = ViewBindings.findChildViewById(rootView, id);
      if (noAgentHeader == null) {
        break missingId;
      }
      ViewConversationNoAgentHeaderBinding binding_noAgentHeader = ViewConversationNoAgentHeaderBinding.bind(noAgentHeader);

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root type throws ClassCastException.
      return new FragmentConversationDetailsBinding((LinearLayout) rootView, binding_agentHeader, binding_noAgentHeader, frame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
