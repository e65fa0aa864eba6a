/*
 * Binds fragment_edit_payee, whose single required child payee_info is itself bound as an
 * EditPayeeInfoBinding, so the edit form's views are reached through payeeInfo. A missing
 * payee_info throws here with its own name, while a view missing inside it throws from the nested
 * bind instead.
 */
package com.welnemex.android.payee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welnemex.android.payee.R;

/**
 * Binds fragment_edit_payee; every view is required, and bind() throws naming the first one missing.
 */
public final class FragmentEditPayeeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditPayeeInfoBinding payeeInfo;

  private FragmentEditPayeeBinding(@NonNull FrameLayout rootView, @NonNull EditPayeeInfoBinding payeeInfo) {
    this.rootView = rootView;
    this.payeeInfo = payeeInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditPayeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditPayeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root, which bind needs for its FrameLayout
    // cast.
    View root = inflater.inflate(R.layout.fragment_edit_payee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditPayeeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.payee_info;
      // Fetched as a plain View, because the nested bind checks its type by casting it to
      // FrameLayout.
      View payeeInfoView = ViewBindings.findChildViewById(rootView, id);
      if (payeeInfoView == null) {
        break missingId;
      }
      // A failure inside the form comes from EditPayeeInfoBinding.bind and names the inner view,
      // not payee_info.
      EditPayeeInfoBinding payeeInfo = EditPayeeInfoBinding.bind(payeeInfoView);

      return new FragmentEditPayeeBinding((FrameLayout) rootView, payeeInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
