/*
 * Binds the row_filter_options_account layout: a LinearLayout root with a CheckBox named checkIcon
 * and a TextView named text. inflate builds the tree and delegates to bind, which resolves the two
 * children in that order and returns an instance only if both are present.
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

public final class RowFilterOptionsAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkIcon;

  @NonNull
  public final TextView text;

  private RowFilterOptionsAccountBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkIcon,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFilterOptionsAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFilterOptionsAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view equal to this layout's root; parent,
    // when given, is used for its layout params and later for addView, which needs it non-null.
    View root = inflater.inflate(R.layout.row_filter_options_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFilterOptionsAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first; if checkIcon is found but text is not, the break leaves id
    // equal to R.id.text and the message names that resource.
    missingId: {
      id = R.id.checkIcon;
      CheckBox checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new RowFilterOptionsAccountBinding((LinearLayout) rootView, checkIcon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
