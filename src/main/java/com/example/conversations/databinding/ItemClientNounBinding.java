/*
 * Binds the shared-item row: a content container, an icon, a label, a title, an amount, details, a
 * description, a ProgressBar under the status ID and a TimestampView. Fetching them once here
 * spares the row's code nine separate searches. bind is the only route to an instance; it walks
 * the nine IDs in a fixed order and returns a binding only when all of them are present.
 */
package com.example.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.welnemex.conversations.conversation.list.TimestampView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.conversations.R;

/**
 * Views of item_client_noun.xml: An account, transaction or payment the user shared.
 */
public final class ItemClientNounBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  @NonNull
  public final ProgressBar status;

  @NonNull
  public final TimestampView microCopy;

  /**
   * Stores the views exactly as bind found them. The constructor is private, so it receives only
   * the non-null results of those lookups.
   */
  private ItemClientNounBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout nounContent, @NonNull ImageView nounIcon, @NonNull TextView nounLabel, @NonNull TextView title, @NonNull TextView amount, @NonNull TextView details, @NonNull TextView description, @NonNull ProgressBar status, @NonNull TimestampView microCopy) {
    this.rootView = rootView;
    this.nounContent = nounContent;
    this.nounIcon = nounIcon;
    this.nounLabel = nounLabel;
    this.title = title;
    this.amount = amount;
    this.details = details;
    this.description = description;
    this.status = status;
    this.microCopy = microCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClientNounBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches afterwards only on request. parent must be
   * non-null when attachToParent is true.
   */
  @NonNull
  public static ItemClientNounBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_client_noun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClientNounBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Nine lookups follow, in the order of the fields, and the first that returns null breaks
      // out with id still set to its ID. For example, if amount (the fifth) is missing, the four
      // before it were found, the four after it are skipped, and the message names amount.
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

      // Despite its name, status is a ProgressBar here. The generic lookup casts to that type, so
      // a view of another type under this ID throws ClassCastException instead of reaching the
      // null check.
      id = R.id.status;
      ProgressBar status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.micro_copy;
      TimestampView microCopy = ViewBindings.findChildViewById(rootView, id);
      if (microCopy == null) {
        break missingId;
      }

      // All nine views were found, so the binding is complete. The cast requires the root to be a
      // LinearLayout.
      return new ItemClientNounBinding((LinearLayout) rootView, nounContent, nounIcon, nounLabel, title, amount, details, description, status, microCopy);
    }
    // Only a break reaches this line; the resource name of the last ID tried becomes part of the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
