/*
 * Binds the row_tag layout, a LinearLayout root with a tag_checked CheckBox and a tag_name
 * TextView, to final fields. bind resolves tag_checked before tag_name and only then casts the
 * root, so every returned instance holds all three views.
 */
package com.welnemex.android.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.transaction.R;

public final class RowTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox tagChecked;

  @NonNull
  public final TextView tagName;

  private RowTagBinding(@NonNull LinearLayout rootView, @NonNull CheckBox tagChecked, @NonNull TextView tagName) {
    this.rootView = rootView;
    this.tagChecked = tagChecked;
    this.tagName = tagName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the inflater never attaches; the flag is honoured below by addView, and
    // passing parent still lets the root take layout params from it.
    View root = inflater.inflate(R.layout.row_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tag_checked;
      // Assigning to CheckBox casts the found view, so a tag_checked of another type throws
      // ClassCastException.
      CheckBox tagChecked = ViewBindings.findChildViewById(rootView, id);
      if (tagChecked == null) {
        break missingId;
      }

      id = R.id.tag_name;
      TextView tagName = ViewBindings.findChildViewById(rootView, id);
      if (tagName == null) {
        break missingId;
      }

      return new RowTagBinding((LinearLayout) rootView, tagChecked, tagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The labeled block's break lands just above; reaching this line means one lookup returned
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
