/*
 * Gives typed access to four children of the fragment_image_details layout under a FrameLayout
 * root: the image, a progress bar, a LinearLayout named retryContent and a Button named
 * actionButton. The inflate overloads create the tree and pass its root to bind. bind finds the
 * four views by ID in that order and throws at the first one that is absent. The object holds only
 * these references; how the views are shown or hidden is left to the code that uses them.
 */
package com.example.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.conversations.R;

/**
 * Views of fragment_image_details.xml: A picture attachment shown full screen, with a retry when it can't be loaded.
 */
public final class FragmentImageDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageDetails;

  /**
   * A ProgressBar field, so the view found under the progress ID must be a ProgressBar or a
   * subclass.
   */
  @NonNull
  public final ProgressBar progress;

  /**
   * Held as a LinearLayout container; the button inside it is reached separately through
   * actionButton.
   */
  @NonNull
  public final LinearLayout retryContent;

  @NonNull
  public final Button actionButton;

  /**
   * Private; only bind constructs it, after all four lookups return non-null views.
   */
  private FragmentImageDetailsBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageDetails, @NonNull ProgressBar progress, @NonNull LinearLayout retryContent, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.imageDetails = imageDetails;
    this.progress = progress;
    this.retryContent = retryContent;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is never left to the inflater; it is done below with addView so that inflate
    // always returns the inflated root, whether or not it is attached.
    View root = inflater.inflate(R.layout.fragment_image_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_details;
      ImageView imageDetails = ViewBindings.findChildViewById(rootView, id);
      if (imageDetails == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.retry_content;
      LinearLayout retryContent = ViewBindings.findChildViewById(rootView, id);
      if (retryContent == null) {
        break missingId;
      }

      // action_button is also an ID in other layouts, but the search starts from this root only,
      // so the view found here is a Button from this tree.
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The cast to FrameLayout runs after the four lookups; a root of another type fails here
      // with ClassCastException.
      return new FragmentImageDetailsBinding((FrameLayout) rootView, imageDetails, progress, retryContent, actionButton);
    }
    // If imageDetails and progress are found but retry_content is not, id still holds
    // retry_content and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
