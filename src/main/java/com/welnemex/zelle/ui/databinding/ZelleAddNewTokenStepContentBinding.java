/*
 * Gives typed references to the input field and send button of the add-new-token step content.
 * Both inflate overloads end in bind, which checks the two ids in turn and either builds the
 * binding or throws naming the first missing one, so both fields are non-null for the binding's
 * life.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.zelle.ui.R;

/**
 * Binds zelle_add_new_token_step_content. zelle_add_new_token_step includes it, so the step binds its own root with it.
 */
public final class ZelleAddNewTokenStepContentBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so a root of another type throws ClassCastException
   * after both lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final Button sendButton;

  private ZelleAddNewTokenStepContentBinding(@NonNull LinearLayout rootView, @NonNull EditText inputText, @NonNull Button sendButton) {
    this.rootView = rootView;
    this.inputText = inputText;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no LayoutParams from the file, so the container that adds it must
   * supply them.
   */
  @NonNull
  public static ZelleAddNewTokenStepContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZelleAddNewTokenStepContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.zelle_add_new_token_step_content, parent, false);
    // The inflater gets false so the view that reaches bind is the inflated root, not parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZelleAddNewTokenStepContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.input_text;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.send_button;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      return new ZelleAddNewTokenStepContentBinding((LinearLayout) rootView, inputText, sendButton);
    }
    // With input_text missing, id still holds R.id.input_text, so the message names it and
    // send_button is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
