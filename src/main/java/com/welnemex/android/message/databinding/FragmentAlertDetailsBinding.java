/*
 * Gives typed access to the views of the fragment_alert_details layout: a title, date and message
 * text, a view-details button and a delete button. Either inflate overload inflates the layout and
 * hands its root to bind. bind looks up each required child by id and builds the binding only when
 * all five were found; otherwise it throws.
 */
package com.welnemex.android.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.message.R;

public final class FragmentAlertDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button viewDetailsButton;

  @NonNull
  public final Button deleteButton;

  /**
   * Private, so every instance comes from bind, where each view has already been found.
   */
  private FragmentAlertDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView date, @NonNull TextView message, @NonNull Button viewDetailsButton, @NonNull Button deleteButton) {
    this.rootView = rootView;
    this.title = title;
    this.date = date;
    this.message = message;
    this.viewDetailsButton = viewDetailsButton;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated with attachToParent false, so parent only supplies layout params
    // here; adding to parent is done below and only on request.
    View root = inflater.inflate(R.layout.fragment_alert_details, parent, false);
    // Passing true requires a non-null parent, which is dereferenced without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup, so after a break out of missingId it names the view that
    // was absent.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.view_details_button;
      Button viewDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailsButton == null) {
        break missingId;
      }

      id = R.id.delete_button;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentAlertDetailsBinding((LinearLayout) rootView, title, date, message, viewDetailsButton, deleteButton);
    }
    // Turns the numeric id into its package-qualified resource name for the message; for example,
    // a layout without delete_button fails naming that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
