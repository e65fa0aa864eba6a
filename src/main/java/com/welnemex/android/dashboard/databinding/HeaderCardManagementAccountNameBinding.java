/*
 * Binds the single accountName TextView inside the header_card_management_account_name layout,
 * whose root is a FrameLayout. inflate builds the layout and passes it to bind, which throws a
 * NullPointerException naming the ID if the text view is absent.
 */
package com.welnemex.android.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.dashboard.R;

public final class HeaderCardManagementAccountNameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView accountName;

  private HeaderCardManagementAccountNameBinding(@NonNull FrameLayout rootView,
      @NonNull TextView accountName) {
    this.rootView = rootView;
    this.accountName = accountName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCardManagementAccountNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCardManagementAccountNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only sizes the root here; attaching happens with addView below and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.header_card_management_account_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCardManagementAccountNameBinding bind(@NonNull View rootView) {
    // With only one lookup no labeled block is needed, so the failure is raised inline.
    int id = R.id.accountName;
    TextView accountName = ViewBindings.findChildViewById(rootView, id);
    if (accountName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a FrameLayout fails this cast with ClassCastException.
    return new HeaderCardManagementAccountNameBinding((FrameLayout) rootView, accountName);
  }
}
