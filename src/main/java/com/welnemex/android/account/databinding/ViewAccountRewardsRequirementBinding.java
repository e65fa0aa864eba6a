/*
 * Binds the rewards requirement row layout: inflate creates a detached view, optionally adds it to
 * a parent, then bind finds the check mark, icon, label and name children under a LinearLayout
 * root and keeps them as public fields. A missing child makes bind fail with that child's resource
 * name, so a partial binding is never returned.
 */
package com.welnemex.android.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.account.R;
import com.welnemex.android.common.ui.welnemex.widget.AccessibleTextView;
import com.welnemex.android.common.ui.welnemex.widget.ThemableImageView;

public final class ViewAccountRewardsRequirementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ThemableImageView checkMark;

  @NonNull
  public final ThemableImageView icon;

  @NonNull
  public final AccessibleTextView label;

  @NonNull
  public final AccessibleTextView name;

  private ViewAccountRewardsRequirementBinding(@NonNull LinearLayout rootView,
      @NonNull ThemableImageView checkMark, @NonNull ThemableImageView icon,
      @NonNull AccessibleTextView label, @NonNull AccessibleTextView name) {
    this.rootView = rootView;
    this.checkMark = checkMark;
    this.icon = icon;
    this.label = label;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountRewardsRequirementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountRewardsRequirementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // while attaching stays with the explicit addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_account_rewards_requirement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountRewardsRequirementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block is left by break on the first null lookup, so id still holds the failing
    // lookup's id; only a full set of four views reaches the return.
    missingId: {
      id = R.id.check_mark;
      ThemableImageView checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
        break missingId;
      }

      id = R.id.icon;
      ThemableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      AccessibleTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.name;
      AccessibleTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException even after all children were found.
      return new ViewAccountRewardsRequirementBinding((LinearLayout) rootView, checkMark, icon,
          label, name);
    }
    // Example: if icon is absent, id is R.id.icon here and the message names that resource, not
    // the check mark that was found before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
