/*
 * Binds one row of the message list, a title, summary and date under a LinearLayout root. inflate
 * with a parent and attachToParent false lets parent supply layout params but leaves adding the
 * row to the caller. bind finds the three texts by id. It throws with the first missing one's
 * resource name instead of returning a binding with a null field.
 */
package com.welnemex.android.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.message.R;

public final class RowMessageListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView date;

  /**
   * Private, so every instance comes from bind, where each view has already been found.
   */
  private RowMessageListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull TextView summary, @NonNull TextView date) {
    this.rootView = rootView;
    this.title = title;
    this.summary = summary;
    this.date = date;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMessageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMessageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_message_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMessageListItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // Requires the row layout's root to be a LinearLayout.
      return new RowMessageListItemBinding((LinearLayout) rootView, title, summary, date);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
