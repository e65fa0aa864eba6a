/*
 * Gives typed access to nine child views of the item_agent_noun layout under a LinearLayout root:
 * a photo, a LinearLayout named nounContent with an icon and label, four text views and a
 * TimestampView. Both inflate overloads end in bind, which looks the views up by ID in declaration
 * order and either stores all nine or throws at the first one absent. The object holds only these
 * references, so binding the same root twice yields two objects pointing at the same views.
 */
package com.example.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.welnemex.conversations.conversation.list.TimestampView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.conversations.R;

/**
 * Views of item_agent_noun.xml: An account, transaction or payment an agent shared.
 */
public final class ItemAgentNounBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView photo;

  /**
   * A LinearLayout container; nounIcon and nounLabel are found by their own IDs in bind and are
   * kept as separate fields, not through this one.
   */
  @NonNull
  public final LinearLayout nounContent;

  @NonNull
  public final ImageView nounIcon;

  @NonNull
  public final TextView nounLabel;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView details;

  @NonNull
  public final TextView description;

  /**
   * Typed as the project's TimestampView, so the view under micro_copy must be that class for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final TimestampView microCopy;

  /**
   * Private; bind is the only caller and passes nine views already checked for null.
   */
  private ItemAgentNounBinding(@NonNull LinearLayout rootView, @NonNull ImageView photo, @NonNull LinearLayout nounContent, @NonNull ImageView nounIcon, @NonNull TextView nounLabel, @NonNull TextView title, @NonNull TextView amount, @NonNull TextView details, @NonNull TextView description, @NonNull TimestampView microCopy) {
    this.rootView = rootView;
    this.photo = photo;
    this.nounContent = nounContent;
    this.nounIcon = nounIcon;
    this.nounLabel = nounLabel;
    this.title = title;
    this.amount = amount;
    this.details = details;
    this.description = description;
    this.microCopy = microCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgentNounBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgentNounBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent shapes the root's LayoutParams only; attaching is done below when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_agent_noun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgentNounBinding bind(@NonNull View rootView) {
    // id is reassigned before each of the nine lookups so the exception can name the first missing
    // view.
    int id;
    missingId: {
      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.noun_content;
      LinearLayout nounContent = ViewBindings.findChildViewById(rootView, id);
      if (nounContent == null) {
        break missingId;
      }

      id = R.id.noun_icon;
      ImageView nounIcon = ViewBindings.findChildViewById(rootView, id);
      if (nounIcon == null) {
        break missingId;
      }

      id = R.id.noun_label;
      TextView nounLabel = ViewBindings.findChildViewById(rootView, id);
      if (nounLabel == null) {
        break missingId;
      }

      // title is also an ID in other layouts; the lookup searches only under this root, so the
      // match comes from this tree.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // micro_copy is checked last: if the first eight views exist but it does not, id is
      // micro_copy when the block is left.
      id = R.id.micro_copy;
      TimestampView microCopy = ViewBindings.findChildViewById(rootView, id);
      if (microCopy == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all nine lookups, so a root of another type passes the
      // checks and then throws ClassCastException.
      return new ItemAgentNounBinding((LinearLayout) rootView, photo, nounContent, nounIcon, nounLabel, title, amount, details, description, microCopy);
    }
    // With id left at micro_copy, the message reads the prefix followed by the
    // package:id/micro_copy name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
