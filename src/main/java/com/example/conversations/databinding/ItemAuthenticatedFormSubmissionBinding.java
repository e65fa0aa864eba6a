/*
 * Holds the submitted-form row's root together with its form name label and its TimestampView,
 * looked up once so callers skip repeated searches. Both inflate overloads lead into bind, which
 * requires both children to be present and throws otherwise.
 */
package com.example.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.welnemex.conversations.conversation.list.TimestampView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.conversations.R;

/**
 * Views of item_authenticated_form_submission.xml: A form the user submitted.
 */
public final class ItemAuthenticatedFormSubmissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView formName;

  @NonNull
  public final TimestampView microCopy;

  private ItemAuthenticatedFormSubmissionBinding(@NonNull LinearLayout rootView, @NonNull TextView formName, @NonNull TimestampView microCopy) {
    this.rootView = rootView;
    this.formName = formName;
    this.microCopy = microCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuthenticatedFormSubmissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only if attachToParent is set.
   * Otherwise parent serves only for layout parameters and may be null.
   */
  @NonNull
  public static ItemAuthenticatedFormSubmissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_authenticated_form_submission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthenticatedFormSubmissionBinding bind(@NonNull View rootView) {
    int id;
    // There are only two lookups. If form_name is missing, the break happens before micro_copy is
    // searched, so the message names form_name.
    missingId: {
      id = R.id.form_name;
      TextView formName = ViewBindings.findChildViewById(rootView, id);
      if (formName == null) {
        break missingId;
      }

      id = R.id.micro_copy;
      TimestampView microCopy = ViewBindings.findChildViewById(rootView, id);
      if (microCopy == null) {
        break missingId;
      }

      return new ItemAuthenticatedFormSubmissionBinding((LinearLayout) rootView, formName, microCopy);
    }
    // Converts the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
