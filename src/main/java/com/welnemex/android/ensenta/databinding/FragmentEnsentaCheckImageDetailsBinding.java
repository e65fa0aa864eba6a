/*
 * Binds the check image details layout. inflate builds the view tree, and bind finds the label and
 * image children by id and holds them as final fields beside the LinearLayout root. Both inflate
 * overloads end in bind. A layout lacking either id therefore fails at once, with a
 * NullPointerException that names the missing resource, rather than later when a field is used.
 */
package com.welnemex.android.ensenta.databinding;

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

import com.welnemex.android.ensenta.R;

public final class FragmentEnsentaCheckImageDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView image;

  private FragmentEnsentaCheckImageDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView label, @NonNull ImageView image) {
    this.rootView = rootView;
    this.label = label;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnsentaCheckImageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnsentaCheckImageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand. With attach true, inflate would
    // return parent, and bind would then search parent instead of this layout's own root.
    View root = inflater.inflate(R.layout.fragment_ensenta_check_image_details, parent, false);
    // When attachToParent is true, parent must not be null; the one-argument overload avoids this
    // by passing null with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnsentaCheckImageDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check, so breaking out of this block leaves id
    // naming the first view that was absent.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Casts the root view, which must be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentEnsentaCheckImageDetailsBinding((LinearLayout) rootView, label, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
