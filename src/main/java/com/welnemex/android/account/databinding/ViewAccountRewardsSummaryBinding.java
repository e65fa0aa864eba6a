/*
 * Binds the rewards summary layout, a LinearLayout holding a title and a description text view.
 * inflate creates the view detached, adds it to the parent only when asked, and delegates to bind,
 * which resolves both children by id and stores them with the root.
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

public final class ViewAccountRewardsSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AccessibleTextView description;

  @NonNull
  public final AccessibleTextView title;

  private ViewAccountRewardsSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull AccessibleTextView description, @NonNull AccessibleTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountRewardsSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountRewardsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching accepts a null parent here; addView below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_account_rewards_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountRewardsSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Description is looked up before title, so if both are missing the error names the
    // description id.
    missingId: {
      id = R.id.description;
      AccessibleTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      AccessibleTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewAccountRewardsSummaryBinding((LinearLayout) rootView, description, title);
    }
    // Reached only through a break, when id is the one whose lookup returned null; the message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
