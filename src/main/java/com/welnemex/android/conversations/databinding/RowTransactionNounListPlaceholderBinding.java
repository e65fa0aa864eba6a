/*
 * Inflates and wraps the placeholder row of the transaction picker; the layout has no child views
 * to bind, so bind needs only the root.
 */
package com.welnemex.android.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welnemex.android.conversations.R;

/**
 * The placeholder row the transaction picker shows for a position not loaded yet.
 */
public final class RowTransactionNounListPlaceholderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private RowTransactionNounListPlaceholderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTransactionNounListPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTransactionNounListPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the row itself; the caller's
    // attachToParent flag is applied by the addView below.
    View root = inflater.inflate(R.layout.row_transaction_noun_list_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTransactionNounListPlaceholderBinding bind(@NonNull View rootView) {
    // Despite the annotation, a null root is checked here and throws a NullPointerException whose
    // message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new RowTransactionNounListPlaceholderBinding((View) rootView);
  }
}
