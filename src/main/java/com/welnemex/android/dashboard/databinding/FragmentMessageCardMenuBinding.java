/*
 * Wraps the inflated messages-card menu sheet, giving typed access to its header view and three
 * action views. Inflation always goes through bind, which looks each view up by id in a fixed
 * order, header first, and throws on the first one missing, so a returned binding never holds a
 * null field. The root is cast to LinearLayout.
 */
package com.welnemex.android.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welnemex.android.dashboard.R;
import com.welnemex.android.dashboard.view.DashboardCardMenuActionView;
import com.welnemex.android.dashboard.view.DashboardCardMenuHeaderView;

/**
 * Holds typed references to the views of the messages card's menu sheet.
 */
public final class FragmentMessageCardMenuBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is also the view that bind searched.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DashboardCardMenuHeaderView headerView;

  @NonNull
  public final DashboardCardMenuActionView organizeActionView;

  @NonNull
  public final DashboardCardMenuActionView sizeActionView;

  @NonNull
  public final DashboardCardMenuActionView startConversationActionView;

  private FragmentMessageCardMenuBinding(@NonNull LinearLayout rootView, @NonNull DashboardCardMenuHeaderView headerView, @NonNull DashboardCardMenuActionView organizeActionView, @NonNull DashboardCardMenuActionView sizeActionView, @NonNull DashboardCardMenuActionView startConversationActionView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.organizeActionView = organizeActionView;
    this.sizeActionView = sizeActionView;
    this.startConversationActionView = startConversationActionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attach.
   */
  @NonNull
  public static FragmentMessageCardMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageCardMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument stays false so this call never attaches; attaching happens only through
    // the flag check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_message_card_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageCardMenuBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the first view that was missing.
    int id;
    // A break from anywhere inside skips the constructor call and lands on the throw; the block
    // cannot simply fall through because it ends in return.
    missingId: {
      id = R.id.header_view;
      // The header is a DashboardCardMenuHeaderView while the others are action views; a view with
      // the right id but another type fails with ClassCastException at this assignment.
      DashboardCardMenuHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.organize_action_view;
      DashboardCardMenuActionView organizeActionView = ViewBindings.findChildViewById(rootView, id);
      if (organizeActionView == null) {
        break missingId;
      }

      id = R.id.size_action_view;
      DashboardCardMenuActionView sizeActionView = ViewBindings.findChildViewById(rootView, id);
      if (sizeActionView == null) {
        break missingId;
      }

      id = R.id.start_conversation_action_view;
      DashboardCardMenuActionView startConversationActionView = ViewBindings.findChildViewById(rootView, id);
      if (startConversationActionView == null) {
        break missingId;
      }

      return new FragmentMessageCardMenuBinding((LinearLayout) rootView, headerView, organizeActionView, sizeActionView, startConversationActionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a broken layout as a NullPointerException carrying the resource name, in the form
    // package:id/size_action_view when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
