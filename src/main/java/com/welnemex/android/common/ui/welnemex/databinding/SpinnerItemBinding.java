/*
 * Wraps a spinner row whose whole layout is one TextView, so the binding's root and its text1
 * field are the same view. inflate builds that view from its layout and hands it to bind, which
 * does no id lookup and only checks and casts the root.
 */
package com.welnemex.android.common.ui.welnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welnemex.android.common.ui.welnemex.R;

/**
 * Binds spinner_item. Its root is the TextView text1 itself.
 */
public final class SpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private SpinnerItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemBinding bind(@NonNull View rootView) {
    // Because bind does no child lookup, this explicit check is what turns a null root into a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a TextView fails this cast with ClassCastException.
    TextView text1 = (TextView) rootView;
    return new SpinnerItemBinding(text1, text1);
  }
}
