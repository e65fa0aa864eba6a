/*
 * Gives typed access to the eight child views of the conversation_fragment layout, whose root must
 * be a FrameLayout. The inflate overloads create the tree and hand its root to bind. bind finds
 * each view by ID in a fixed order: the agents empty state, three RecyclerViews (messages, chips
 * container and bottom bar), the attachments and send images, the text input and a
 * CoordinatorLayout. It stops at the first one that is absent and throws. Callers use the public
 * final fields and getRoot; the object holds no other state.
 */
package com.example.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.welnemex.conversations.conversation.agentsemptystate.AgentsEmptyStateView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.conversations.R;

/**
 * Views of conversation_fragment.xml: The conversation screen.
 */
public final class ConversationFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the project's own AgentsEmptyStateView, so the view found under agents_empty_state
   * must be of that class for the assignment in bind to succeed.
   */
  @NonNull
  public final AgentsEmptyStateView agentsEmptyState;

  @NonNull
  public final RecyclerView messages;

  @NonNull
  public final RecyclerView chipsContainer;

  /**
   * Declared as a RecyclerView, like messages and chipsContainer, so code using this field gets
   * RecyclerView methods only.
   */
  @NonNull
  public final RecyclerView bottomBar;

  @NonNull
  public final ImageView showAttachments;

  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView send;

  @NonNull
  public final CoordinatorLayout snackbarCoordinator;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ConversationFragmentBinding(@NonNull FrameLayout rootView, @NonNull AgentsEmptyStateView agentsEmptyState, @NonNull RecyclerView messages, @NonNull RecyclerView chipsContainer, @NonNull RecyclerView bottomBar, @NonNull ImageView showAttachments, @NonNull EditText input, @NonNull ImageView send, @NonNull CoordinatorLayout snackbarCoordinator) {
    this.rootView = rootView;
    this.agentsEmptyState = agentsEmptyState;
    this.messages = messages;
    this.chipsContainer = chipsContainer;
    this.bottomBar = bottomBar;
    this.showAttachments = showAttachments;
    this.input = input;
    this.send = send;
    this.snackbarCoordinator = snackbarCoordinator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's LayoutParams are not built from its XML layout attributes
    // until a parent gives it params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater read the root's layout attributes against that parent's
    // type; the false defers attaching to the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.conversation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationFragmentBinding bind(@NonNull View rootView) {
    // id tracks the ID being searched for; after a break out of the labelled block it still holds
    // the first one that was not found.
    int id;
    missingId: {
      id = R.id.agents_empty_state;
      AgentsEmptyStateView agentsEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (agentsEmptyState == null) {
        break missingId;
      }

      id = R.id.messages;
      RecyclerView messages = ViewBindings.findChildViewById(rootView, id);
      if (messages == null) {
        break missingId;
      }

      id = R.id.chips_container;
      RecyclerView chipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (chipsContainer == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      RecyclerView bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.show_attachments;
      ImageView showAttachments = ViewBindings.findChildViewById(rootView, id);
      if (showAttachments == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.send;
      ImageView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      // Checked last: if the seven earlier views exist but snackbar_coordinator does not, the
      // exception names that ID alone, even if other views are absent as well.
      id = R.id.snackbar_coordinator;
      CoordinatorLayout snackbarCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (snackbarCoordinator == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every lookup passes, so a root of another type
      // throws ClassCastException here instead of the missing-view error.
      return new ConversationFragmentBinding((FrameLayout) rootView, agentsEmptyState, messages, chipsContainer, bottomBar, showAttachments, input, send, snackbarCoordinator);
    }
    // getResourceName returns the package:id/entry form of the ID, which goes into the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
