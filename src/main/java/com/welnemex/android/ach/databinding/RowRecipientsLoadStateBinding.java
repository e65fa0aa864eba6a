/*
 * Wraps the row_recipients_load_state layout, whose root is a LinearLayout and which exposes no
 * child views, so callers only use getRoot. Both inflate overloads inflate the row detached,
 * attach it only when asked, and end in bind.
 */
package com.welnemex.android.ach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.android.ach.R;

public final class RowRecipientsLoadStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RowRecipientsLoadStateBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRecipientsLoadStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRecipientsLoadStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the row's own root rather than the parent, so
    // bind receives the LinearLayout; the row is added to the parent afterwards only when
    // requested.
    View root = inflater.inflate(R.layout.row_recipients_load_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRecipientsLoadStateBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the view is not a LinearLayout.
    return new RowRecipientsLoadStateBinding((LinearLayout) rootView);
  }
}
