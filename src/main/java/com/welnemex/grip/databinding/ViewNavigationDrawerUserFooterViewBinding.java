/*
 * Wraps the navigation drawer user footer layout: a photo, name and username, an indicator image,
 * an expander layout and a RecyclerView of items, all under a LinearLayout root. inflate creates
 * the layout, and bind checks the six children in order, throwing for the first missing one. Only
 * the complete set is stored in final fields.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;

/**
 * Only holds view references; it sets no adapter or layout manager on items and attaches no
 * listeners.
 */
public final class ViewNavigationDrawerUserFooterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout expander;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final RecyclerView items;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView profilePhoto;

  @NonNull
  public final TextView username;

  private ViewNavigationDrawerUserFooterViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout expander, @NonNull ImageView indicator, @NonNull RecyclerView items,
      @NonNull TextView name, @NonNull ImageView profilePhoto, @NonNull TextView username) {
    this.rootView = rootView;
    this.expander = expander;
    this.indicator = indicator;
    this.items = items;
    this.name = name;
    this.profilePhoto = profilePhoto;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNavigationDrawerUserFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNavigationDrawerUserFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the layout root and not parent; parent must be non-null
    // whenever attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.view_navigation_drawer_user_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNavigationDrawerUserFooterViewBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup: with expander and indicator found but items missing, the
    // break leaves id at R.id.items and the remaining three views are not searched.
    missingId: {
      id = R.id.expander;
      LinearLayout expander = ViewBindings.findChildViewById(rootView, id);
      if (expander == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.items;
      RecyclerView items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profile_photo;
      ImageView profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Every child was found; the root cast throws ClassCastException if the top element is not a
      // LinearLayout.
      return new ViewNavigationDrawerUserFooterViewBinding((LinearLayout) rootView, expander,
          indicator, items, name, profilePhoto, username);
    }
    // Reached only through a break, naming the missing view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
