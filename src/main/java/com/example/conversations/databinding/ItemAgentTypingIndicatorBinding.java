/*
 * Gives typed access to the two views of the item_agent_typing_indicator layout, a photo and a
 * text view, under a LinearLayout root. inflate builds the view tree and calls bind. bind finds
 * both views by ID and either stores them in final fields or throws a NullPointerException that
 * names the first absent ID.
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
 * Views of item_agent_typing_indicator.xml: Agents typing a message.
 */
public final class ItemAgentTypingIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView text;

  /**
   * Private; bind creates instances only after photo and text have both been found.
   */
  private ItemAgentTypingIndicatorBinding(@NonNull LinearLayout rootView, @NonNull ImageView photo, @NonNull TextView text) {
    this.rootView = rootView;
    this.photo = photo;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgentTypingIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root receives no LayoutParams from its XML layout attributes during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgentTypingIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed for LayoutParams only; attaching is left to the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_agent_typing_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgentTypingIndicatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // photo is looked up before text, so when both are absent only photo is reported.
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

      // The LinearLayout cast follows both lookups; a root of another type fails here with
      // ClassCastException.
      return new ItemAgentTypingIndicatorBinding((LinearLayout) rootView, photo, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
