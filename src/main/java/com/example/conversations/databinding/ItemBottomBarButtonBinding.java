/*
 * Pairs the bottom bar button's icon with its text label under one LinearLayout root. Inflating
 * and binding an existing view both pass through bind, which requires both children and throws,
 * naming the first one that is absent.
 */
package com.example.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.conversations.R;

/**
 * Views of item_bottom_bar_button.xml: One button of the composer's bottom bar.
 */
public final class ItemBottomBarButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView button;

  @NonNull
  public final TextView label;

  private ItemBottomBarButtonBinding(@NonNull LinearLayout rootView, @NonNull ImageView button, @NonNull TextView label) {
    this.rootView = rootView;
    this.button = button;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomBarButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent only shapes the layout parameters during inflation. The view is attached afterwards
   * when attachToParent is true, and that step needs a non-null parent.
   */
  @NonNull
  public static ItemBottomBarButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bottom_bar_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomBarButtonBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search so the code after the block can name the one that failed.
    // For example, it names label when button exists but label does not.
    missingId: {
      id = R.id.button;
      ImageView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to pass.
      return new ItemBottomBarButtonBinding((LinearLayout) rootView, button, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
