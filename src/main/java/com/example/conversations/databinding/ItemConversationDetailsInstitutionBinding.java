/*
 * Holds the two text views of the institution details row, found once and kept in final fields.
 * inflate builds the view tree and hands it to bind. bind looks up hours_message and then
 * reply_message and stops at the first one that is absent, throwing with that ID's resource name.
 * Otherwise it casts the root to LinearLayout and returns a new binding.
 */
package com.example.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.conversations.R;

/**
 * Views of item_conversation_details_institution.xml: The institution's hours and reply time in the conversation details sheet.
 */
public final class ItemConversationDetailsInstitutionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hoursMessage;

  @NonNull
  public final TextView replyMessage;

  private ItemConversationDetailsInstitutionBinding(@NonNull LinearLayout rootView, @NonNull TextView hoursMessage, @NonNull TextView replyMessage) {
    this.rootView = rootView;
    this.hoursMessage = hoursMessage;
    this.replyMessage = replyMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationDetailsInstitutionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching, so the root gets no
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationDetailsInstitutionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_conversation_details_institution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationDetailsInstitutionBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the return, so only a complete set of views reaches the
    // constructor; for example, if hours_message is found but reply_message is not, id still holds
    // the reply_message ID when the exception is built.
    missingId: {
      id = R.id.hours_message;
      TextView hoursMessage = ViewBindings.findChildViewById(rootView, id);
      if (hoursMessage == null) {
        break missingId;
      }

      id = R.id.reply_message;
      TextView replyMessage = ViewBindings.findChildViewById(rootView, id);
      if (replyMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ItemConversationDetailsInstitutionBinding((LinearLayout) rootView, hoursMessage, replyMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
