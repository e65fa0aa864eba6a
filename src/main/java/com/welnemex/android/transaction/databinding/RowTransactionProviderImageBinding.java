/*
 * Binds the row_transaction_provider_image layout: a LinearLayout root with a count TextView and
 * an image ImageView. bind searches for count and then image under the root, and a missing one
 * ends in a NullPointerException carrying its resource name instead of a half-built instance.
 */
package com.welnemex.android.transaction.databinding;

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

import com.welnemex.android.transaction.R;

public final class RowTransactionProviderImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView image;

  private RowTransactionProviderImageBinding(@NonNull LinearLayout rootView, @NonNull TextView count, @NonNull ImageView image) {
    this.rootView = rootView;
    this.count = count;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTransactionProviderImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTransactionProviderImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets the root pick up parent's layout params
    // while the returned view stays the root; the manual addView needs parent non-null.
    View root = inflater.inflate(R.layout.row_transaction_provider_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTransactionProviderImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.count;
      // findChildViewById returns null when no descendant has the id; the result is cast to
      // TextView on assignment.
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new RowTransactionProviderImageBinding((LinearLayout) rootView, count, image);
    }
    // id holds whichever of count or image was being searched when the break occurred.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
