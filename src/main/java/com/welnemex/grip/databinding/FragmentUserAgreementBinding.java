/*
 * Gives typed access to the five child views of the user agreement layout, plus its LinearLayout
 * root. Both inflate overloads end in bind, which finds each child in a fixed order and calls the
 * private constructor only when all of them exist. getRoot returns the same root that bind was
 * given.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;

/**
 * Holds the required views of fragment_user_agreement. A missing view makes bind() throw rather
 * than leave a field null.
 */
public final class FragmentUserAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox acceptCheckbox;

  @NonNull
  public final TextView acceptLink;

  @NonNull
  public final Button acceptView;

  @NonNull
  public final TextView eulaView;

  @NonNull
  public final TextView headerLabel;

  private FragmentUserAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox acceptCheckbox, @NonNull TextView acceptLink, @NonNull Button acceptView,
      @NonNull TextView eulaView, @NonNull TextView headerLabel) {
    this.rootView = rootView;
    this.acceptCheckbox = acceptCheckbox;
    this.acceptLink = acceptLink;
    this.acceptView = acceptView;
    this.eulaView = eulaView;
    this.headerLabel = headerLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true, because the inflater would
    // otherwise return parent instead of the layout's root, and bind would search the wrong view.
    // Passing parent still lets the inflater build matching layout params. With attachToParent
    // true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_user_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserAgreementBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it on the first view that was not found:
    // with accept_checkbox present and accept_link absent, the exception names accept_link.
    missingId: {
      id = R.id.accept_checkbox;
      CheckBox acceptCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (acceptCheckbox == null) {
        break missingId;
      }

      id = R.id.accept_link;
      TextView acceptLink = ViewBindings.findChildViewById(rootView, id);
      if (acceptLink == null) {
        break missingId;
      }

      id = R.id.accept_view;
      Button acceptView = ViewBindings.findChildViewById(rootView, id);
      if (acceptView == null) {
        break missingId;
      }

      id = R.id.eula_view;
      TextView eulaView = ViewBindings.findChildViewById(rootView, id);
      if (eulaView == null) {
        break missingId;
      }

      id = R.id.header_label;
      TextView headerLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a LinearLayout.
      return new FragmentUserAgreementBinding((LinearLayout) rootView, acceptCheckbox, acceptLink,
          acceptView, eulaView, headerLabel);
    }
    // getResourceName gives the ID's package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
