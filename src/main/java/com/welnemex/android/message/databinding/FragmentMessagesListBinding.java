/*
 * Binds the fragment_messages_list layout: a filter spinner above a RecyclerView, under a
 * LinearLayout root. inflate inflates the layout without attaching it, adds it to parent only when
 * asked, and then calls bind. bind needs both children to be present and throws with the missing
 * one's resource name otherwise.
 */
package com.welnemex.android.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.message.R;

public final class FragmentMessagesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the AppCompat spinner, so the layout's filter_spinner must be that class or a
   * subclass.
   */
  @NonNull
  public final AppCompatSpinner filterSpinner;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentMessagesListBinding(@NonNull LinearLayout rootView, @NonNull AppCompatSpinner filterSpinner, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.filterSpinner = filterSpinner;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessagesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_messages_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessagesListBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so the error after the labelled block names the
    // absent view.
    int id;
    missingId: {
      id = R.id.filter_spinner;
      AppCompatSpinner filterSpinner = ViewBindings.findChildViewById(rootView, id);
      if (filterSpinner == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root other than LinearLayout throws ClassCastException here.
      return new FragmentMessagesListBinding((LinearLayout) rootView, filterSpinner, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
