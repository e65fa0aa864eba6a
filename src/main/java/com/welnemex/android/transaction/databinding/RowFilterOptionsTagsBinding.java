/*
 * Binds the row_filter_options_tags layout, whose root is itself the ChipGroup of tags, so no
 * child lookup takes place. bind only checks for null and casts, and the rootView and tagsGroup
 * fields end up referring to the same object.
 */
package com.welnemex.android.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;
import com.welnemex.android.transaction.R;

public final class RowFilterOptionsTagsBinding implements ViewBinding {
  @NonNull
  private final ChipGroup rootView;

  @NonNull
  public final ChipGroup tagsGroup;

  private RowFilterOptionsTagsBinding(@NonNull ChipGroup rootView, @NonNull ChipGroup tagsGroup) {
    this.rootView = rootView;
    this.tagsGroup = tagsGroup;
  }

  @Override
  @NonNull
  public ChipGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFilterOptionsTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFilterOptionsTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_filter_options_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFilterOptionsTagsBinding bind(@NonNull View rootView) {
    // With no lookup to fail, this explicit check is the only guard against a null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ChipGroup throws ClassCastException here.
    ChipGroup tagsGroup = (ChipGroup) rootView;

    return new RowFilterOptionsTagsBinding((ChipGroup) rootView, tagsGroup);
  }
}
