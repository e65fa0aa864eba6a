package com.welnemex.android.institution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.account.R;

public final class RowAddAccountOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addAccountOptionDescription;

  @NonNull
  public final TextView addAccountOptionTitle;

  private RowAddAccountOptionBinding(@NonNull LinearLayout rootView, @NonNull TextView addAccountOptionDescription, @NonNull TextView addAccountOptionTitle) {
    this.rootView = rootView;
    this.addAccountOptionDescription = addAccountOptionDescription;
    this.addAccountOptionTitle = addAccountOptionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAddAccountOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAddAccountOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_add_account_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAddAccountOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_account_option_description;
      TextView addAccountOptionDescription = ViewBindings.findChildViewById(rootView, id);
      if (addAccountOptionDescription == null) {
        break missingId;
      }

      id = R.id.add_account_option_title;
      TextView addAccountOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (addAccountOptionTitle == null) {
        break missingId;
      }

      return new RowAddAccountOptionBinding((LinearLayout) rootView, addAccountOptionDescription, addAccountOptionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
