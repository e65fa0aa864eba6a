/*
 * Gives typed access to the three views of one agent row in the conversation details sheet: an
 * avatar image, a title and a subtitle. The root must be a LinearLayout. Both inflate overloads
 * end in bind, which finds each child by ID under the given root and throws if any is absent, so a
 * returned object always holds three non-null views. Rows can be bound again from an existing root
 * with bind alone, without inflating.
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
 * Views of conversation_details_sheet_agent_row.xml: An agent of the conversation in its details sheet.
 */
public final class ConversationDetailsSheetAgentRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  /**
   * Private, so instances exist only through bind, after every lookup has succeeded.
   */
  private ConversationDetailsSheetAgentRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar, @NonNull TextView title, @NonNull TextView subtitle) {
    this.rootView = rootView;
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
  public static ConversationDetailsSheetAgentRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationDetailsSheetAgentRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, shapes only the root's LayoutParams here; attaching is left to the next
    // step.
    View root = inflater.inflate(R.layout.conversation_details_sheet_agent_row, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationDetailsSheetAgentRowBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break out of the labelled block, it names the
    // view that was not found.
    int id;
    missingId: {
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

      // The cast to LinearLayout happens only after the three lookups, so a root of another type
      // fails here rather than at a missing ID.
      return new ConversationDetailsSheetAgentRowBinding((LinearLayout) rootView, avatar, title, subtitle);
    }
    // getResourceName gives the full name in package:id/entry form, so a missing subtitle is
    // reported with its entry name, subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
