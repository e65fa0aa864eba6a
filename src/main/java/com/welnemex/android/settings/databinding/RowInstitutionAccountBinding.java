/*
 * Binds one institution-account row: name and number text, a type icon, a divider, a
 * selected-background view, and the row itself. bind looks up five child IDs in order and throws,
 * naming the first one missing. row is not looked up but taken from the root, so row and getRoot()
 * return the same ConstraintLayout.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.welnemex.widget.ThemableImageView;
import com.welnemex.android.settings.R;

public final class RowInstitutionAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final ThemableImageView accountTypeIcon;

  @NonNull
  public final View divider;

  /**
   * The same object as rootView, so changing layout or listeners through row changes the root
   * view.
   */
  @NonNull
  public final ConstraintLayout row;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View selectedBackground;

  /**
   * Receives the root twice, once as rootView and once as row; both fields end up referring to one
   * view.
   */
  private RowInstitutionAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountName, @NonNull TextView accountNumber,
      @NonNull ThemableImageView accountTypeIcon, @NonNull View divider,
      @NonNull ConstraintLayout row, @NonNull View selectedBackground) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.accountNumber = accountNumber;
    this.accountTypeIcon = accountTypeIcon;
    this.divider = divider;
    this.row = row;
    this.selectedBackground = selectedBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowInstitutionAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowInstitutionAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the row root even when a parent is given.
    View root = inflater.inflate(R.layout.row_institution_account, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowInstitutionAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.account_name;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.account_number;
      TextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.account_type_icon;
      // Cast to ThemableImageView on assignment. An ordinary ImageView with this ID throws
      // ClassCastException here.
      ThemableImageView accountTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeIcon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Taken from rootView because findChildViewById searches only the root's children. The cast
      // comes before the selected_background check, so a root that is not a ConstraintLayout
      // throws ClassCastException even if that ID is also missing.
      ConstraintLayout row = (ConstraintLayout) rootView;

      // Checked last, after the row cast.
      id = R.id.selected_background;
      View selectedBackground = ViewBindings.findChildViewById(rootView, id);
      if (selectedBackground == null) {
        break missingId;
      }

      // This casts rootView again. It is the same object already stored as row.
      return new RowInstitutionAccountBinding((ConstraintLayout) rootView, accountName,
          accountNumber, accountTypeIcon, divider, row, selectedBackground);
    }
    // For example, if the divider is absent, id equals R.id.divider, and the message ends in
    // ":id/divider".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
