/*
 * Wraps the pick-request row: the agent avatar, the prompt text and a TimestampView, all below a
 * LinearLayout root. The two inflate overloads differ only in whether a parent is supplied and
 * whether the root is added to it. Both hand the root to bind, which checks the three IDs in order
 * and either builds the binding or throws.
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
 * Views of item_choose_noun.xml: An agent's request to pick an account, transaction or payment.
 */
public final class ItemChooseNounBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView chooseNoun;

  @NonNull
  public final TimestampView microCopy;

  private ItemChooseNounBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar, @NonNull TextView chooseNoun, @NonNull TimestampView microCopy) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.chooseNoun = chooseNoun;
    this.microCopy = microCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root gets no parent layout parameters and is
   * not attached.
   */
  @NonNull
  public static ItemChooseNounBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseNounBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is never attached by the inflater itself; the following check decides whether it is
    // added to parent.
    View root = inflater.inflate(R.layout.item_choose_noun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseNounBinding bind(@NonNull View rootView) {
    int id;
    // A missing avatar ends the block at once, so choose_noun and micro_copy are not searched and
    // the exception names avatar.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.choose_noun;
      TextView chooseNoun = ViewBindings.findChildViewById(rootView, id);
      if (chooseNoun == null) {
        break missingId;
      }

      id = R.id.micro_copy;
      TimestampView microCopy = ViewBindings.findChildViewById(rootView, id);
      if (microCopy == null) {
        break missingId;
      }

      return new ItemChooseNounBinding((LinearLayout) rootView, avatar, chooseNoun, microCopy);
    }
    // Builds the message from the full resource name of the ID that id held when the block was
    // left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
