/*
 * Binds the check image layout, a FrameLayout root, to five views: the image itself, a progress
 * bar, a retry container with its button, and a text view. bind resolves all five ids under the
 * root and builds the binding only when each is found, throwing with the first absent id
 * otherwise. Both inflate overloads end in bind.
 */
package com.welnemex.android.ensenta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.ensenta.R;

public final class ViewEnsentaCheckImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final LinearLayout retryView;

  @NonNull
  public final Button tryAgainButton;

  @NonNull
  public final TextView missingView;

  /**
   * Private; only bind calls it, with the views in this parameter order.
   */
  private ViewEnsentaCheckImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView checkImage, @NonNull ProgressBar loadingView, @NonNull LinearLayout retryView, @NonNull Button tryAgainButton, @NonNull TextView missingView) {
    this.rootView = rootView;
    this.checkImage = checkImage;
    this.loadingView = loadingView;
    this.retryView = retryView;
    this.tryAgainButton = tryAgainButton;
    this.missingView = missingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEnsentaCheckImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEnsentaCheckImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root; any parent given only supplies
    // LayoutParams until it is added below.
    View root = inflater.inflate(R.layout.view_ensenta_check_image, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEnsentaCheckImageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so after a break id names the view that was not found.
    missingId: {
      id = R.id.check_image;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.retry_view;
      LinearLayout retryView = ViewBindings.findChildViewById(rootView, id);
      if (retryView == null) {
        break missingId;
      }

      id = R.id.try_again_button;
      // Looked up from the root, not from retryView; because the search covers all descendants, it
      // is found wherever it sits in the tree.
      Button tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      id = R.id.missing_view;
      TextView missingView = ViewBindings.findChildViewById(rootView, id);
      if (missingView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires a FrameLayout root.
      return new ViewEnsentaCheckImageBinding((FrameLayout) rootView, checkImage, loadingView, retryView, tryAgainButton, missingView);
    }
    // Converts the numeric id into its resource name, <package>:id/..., for the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
