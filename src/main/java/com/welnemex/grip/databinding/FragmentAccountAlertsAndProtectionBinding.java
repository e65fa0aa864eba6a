/*
 * Binds fragment_account_alerts_and_protection in two levels. bind() finds the child with id
 * content and passes it to FragmentAccountAlertsAndProtectionContentBinding.bind(), which resolves
 * the list and progress views inside it. Only the three-argument inflate() exists, so callers
 * always state the parent and whether to attach.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;

/**
 * Holds the views of the fragment_account_alerts_and_protection layout, whose content is an
 * included layout of its own.
 */
public final class FragmentAccountAlertsAndProtectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentAccountAlertsAndProtectionContentBinding content;

  private FragmentAccountAlertsAndProtectionBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentAccountAlertsAndProtectionContentBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountAlertsAndProtectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent can still supply layout params; attaching needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_account_alerts_and_protection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountAlertsAndProtectionBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block: the check and the throw sit inline.
    int id = R.id.content;
    View content = ViewBindings.findChildViewById(rootView, id);
    if (content == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // If a view inside content is missing, the exception comes from the content binding's bind()
    // and names that inner id, not content.
    return new FragmentAccountAlertsAndProtectionBinding((FrameLayout) rootView,
        FragmentAccountAlertsAndProtectionContentBinding.bind(content));
  }
}
