/*
 * Binds the form-request row and exposes the sender photo, a content container, the submission
 * icon, the form name, status and open labels, and a TimestampView. The static factories either
 * inflate the layout or accept a root that is already inflated, and then bind looks up seven child
 * IDs one after another. Only a full set yields an instance, and because the constructor is
 * private, bind is the only way to build one.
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
 * Views of item_authenticated_form.xml: A form an agent asked the user to fill in.
 */
public final class ItemAuthenticatedFormBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is private, so the root is reached only through that method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final LinearLayout elementContent;

  @NonNull
  public final ImageView formSubmissionIcon;

  @NonNull
  public final TextView formName;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView open;

  @NonNull
  public final TimestampView microCopy;

  private ItemAuthenticatedFormBinding(@NonNull LinearLayout rootView, @NonNull ImageView photo, @NonNull LinearLayout elementContent, @NonNull ImageView formSubmissionIcon, @NonNull TextView formName, @NonNull TextView status, @NonNull TextView open, @NonNull TimestampView microCopy) {
    this.rootView = rootView;
    this.photo = photo;
    this.elementContent = elementContent;
    this.formSubmissionIcon = formSubmissionIcon;
    this.formName = formName;
    this.status = status;
    this.open = open;
    this.microCopy = microCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuthenticatedFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthenticatedFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_authenticated_form, parent, false);
    if (attachToParent) {
      // The view is added by hand after inflation, so it joins parent only when asked. With
      // attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthenticatedFormBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so seven IDs mean at most seven searches. A failure at the third
    // lookup, form_submission_icon, skips the remaining four and reports that ID.
    missingId: {
      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.element_content;
      LinearLayout elementContent = ViewBindings.findChildViewById(rootView, id);
      if (elementContent == null) {
        break missingId;
      }

      id = R.id.form_submission_icon;
      ImageView formSubmissionIcon = ViewBindings.findChildViewById(rootView, id);
      if (formSubmissionIcon == null) {
        break missingId;
      }

      id = R.id.form_name;
      TextView formName = ViewBindings.findChildViewById(rootView, id);
      if (formName == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.open;
      TextView open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = R.id.micro_copy;
      TimestampView microCopy = ViewBindings.findChildViewById(rootView, id);
      if (microCopy == null) {
        break missingId;
      }

      // Every lookup succeeded at this point, so each constructor argument is non-null, as the
      // NonNull fields require.
      return new ItemAuthenticatedFormBinding((LinearLayout) rootView, photo, elementContent, formSubmissionIcon, formName, status, open, microCopy);
    }
    // Reached only through a break; id then names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
