/*
 * Wraps the notifications layout, exposing the row that contains the switch and the switch itself.
 * Both inflate overloads end in bind. bind checks that each view is present under the root, so a
 * returned binding holds non-null references to all of them. getRoot hands back the root
 * LinearLayout for use as the fragment's view.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welnemex.android.settings.R;

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout notificationsSwitchRow;

  @NonNull
  public final SwitchCompat notificationsSwitch;

  private FragmentNotificationsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout notificationsSwitchRow, @NonNull SwitchCompat notificationsSwitch) {
    this.rootView = rootView;
    this.notificationsSwitchRow = notificationsSwitchRow;
    this.notificationsSwitch = notificationsSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters are generated for the root, so its layout_
    // attributes take no effect.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; a true attachToParent with a null parent makes addView fail.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // Holds the id being searched so the error path can name it.
    int id;
    missingId: {
      // The row is checked before the switch; if both are absent only the row's id appears in the
      // exception.
      id = R.id.notifications_switch_row;
      LinearLayout notificationsSwitchRow = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSwitchRow == null) {
        break missingId;
      }

      id = R.id.notifications_switch;
      SwitchCompat notificationsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSwitch == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; another root type throws ClassCastException.
      return new FragmentNotificationsBinding((LinearLayout) rootView, notificationsSwitchRow, notificationsSwitch);
    }
    // Builds the error text from the resource name of the id stored at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
