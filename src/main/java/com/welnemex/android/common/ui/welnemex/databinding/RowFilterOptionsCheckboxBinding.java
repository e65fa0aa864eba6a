/*
 * Wraps an inflated filter-option row in an object holding its LinearLayout root and the checkbox
 * found in it by id. The inflate overloads build the row from its layout and pass it to bind, and
 * bind can also wrap a row inflated elsewhere. The constructor is private, so instances come only
 * from bind.
 */
package com.welnemex.android.common.ui.welnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welnemex.android.common.ui.welnemex.R;

/**
 * Binds row_filter_options_checkbox. The checkbox is required, and bind() throws if it is absent.
 */
public final class RowFilterOptionsCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  private RowFilterOptionsCheckboxBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox) {
    this.rootView = rootView;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFilterOptionsCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFilterOptionsCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the row takes its layout params; the explicit addView below
    // attaches it when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_filter_options_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFilterOptionsCheckboxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      return new RowFilterOptionsCheckboxBinding((LinearLayout) rootView, checkbox);
    }
    // This line is reached only when the checkbox is absent, and the resource name of its id goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
