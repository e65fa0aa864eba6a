/*
 * Binds the empty-state view listing the institution's agents: a RecyclerView for their photos and
 * two text views. inflate creates the tree from view_agents_empty_state and adds it to a parent
 * only if asked. bind looks up agent_photos, subtitle and title in that order before casting the
 * root to LinearLayout.
 */
package com.example.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.conversations.R;

/**
 * Views of view_agents_empty_state.xml: The institution's agents shown while a conversation is empty.
 */
public final class ViewAgentsEmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind only finds this RecyclerView; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView agentPhotos;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ViewAgentsEmptyStateBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView agentPhotos,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.agentPhotos = agentPhotos;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAgentsEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAgentsEmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_agents_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAgentsEmptyStateBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still set to its ID; for example, a tree that has
    // agent_photos and subtitle but lacks title reports title.
    missingId: {
      id = R.id.agent_photos;
      RecyclerView agentPhotos = ViewBindings.findChildViewById(rootView, id);
      if (agentPhotos == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewAgentsEmptyStateBinding((LinearLayout) rootView, agentPhotos, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means bind never returns a binding with some
    // views absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
