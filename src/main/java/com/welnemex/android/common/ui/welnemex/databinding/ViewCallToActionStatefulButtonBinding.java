/*
 * Wraps an inflated call-to-action button in an object holding its FrameLayout root and four
 * children found by id: the label text, a progress bar, a success image and a success background
 * view. The inflate overloads build the view from its layout and pass it to bind, which is the
 * only maker of instances and can also wrap a view already inflated. The binding sets no
 * visibility itself, so which child is shown at a time is left to the code that holds it.
 */
package com.welnemex.android.common.ui.welnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welnemex.android.common.ui.welnemex.R;

/**
 * Binds view_call_to_action_stateful_button. All four child views are required, and bind() throws if any is absent.
 */
public final class ViewCallToActionStatefulButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView success;

  @NonNull
  public final View successBackground;

  private ViewCallToActionStatefulButtonBinding(@NonNull FrameLayout rootView, @NonNull TextView label, @NonNull ProgressBar progress, @NonNull ImageView success, @NonNull View successBackground) {
    this.rootView = rootView;
    this.label = label;
    this.progress = progress;
    this.success = success;
    this.successBackground = successBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCallToActionStatefulButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCallToActionStatefulButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only at inflate time, and attaching is done separately
    // below so the returned root is the button itself. For that reason attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_call_to_action_stateful_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCallToActionStatefulButtonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run label, progress, success, success_background. If progress is missing, for
    // example, label passes, the break leaves id at R.id.progress, and the thrown message names
    // that id.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.success;
      ImageView success = ViewBindings.findChildViewById(rootView, id);
      if (success == null) {
        break missingId;
      }

      id = R.id.success_background;
      View successBackground = ViewBindings.findChildViewById(rootView, id);
      if (successBackground == null) {
        break missingId;
      }

      return new ViewCallToActionStatefulButtonBinding((FrameLayout) rootView, label, progress, success, successBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
