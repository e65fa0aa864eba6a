/*
 * Binds view_account_meta_data_header, whose LinearLayout root holds an alert ImageView, a label
 * TextView and a loading ProgressBar. inflate builds the tree and calls bind, which resolves
 * alert, label, then loading, and constructs the binding only when all three exist. The fields are
 * final, so a binding always points at the views found at bind time.
 */
package com.welnemex.android.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.account.R;

public final class ViewAccountMetaDataHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alert;

  @NonNull
  public final TextView label;

  @NonNull
  public final ProgressBar loading;

  private ViewAccountMetaDataHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView alert, @NonNull TextView label, @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.alert = alert;
    this.label = label;
    this.loading = loading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountMetaDataHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountMetaDataHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only shapes layout params. Adding the root by hand keeps bind working on
    // the header rather than on parent, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_account_meta_data_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountMetaDataHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alert;
      ImageView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.loading;
      // ProgressBar is the declared type, so a view with id loading of another class throws
      // ClassCastException here rather than the NullPointerException used for absent ids.
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      return new ViewAccountMetaDataHeaderBinding((LinearLayout) rootView, alert, label, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
