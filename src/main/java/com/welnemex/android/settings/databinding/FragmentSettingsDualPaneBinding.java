/*
 * Binds the dual-pane settings layout, exposing two frame containers: one for the settings list
 * and one for the selected item's details. Instances come from inflate, which defers to bind, or
 * straight from bind. bind requires both frames under the root and throws naming the first one
 * missing.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welnemex.android.settings.R;

public final class FragmentSettingsDualPaneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout settingsListFrame;

  @NonNull
  public final FrameLayout settingsDetailsFrame;

  private FragmentSettingsDualPaneBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout settingsListFrame, @NonNull FrameLayout settingsDetailsFrame) {
    this.rootView = rootView;
    this.settingsListFrame = settingsListFrame;
    this.settingsDetailsFrame = settingsDetailsFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsDualPaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsDualPaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater fit the root's layout parameters to parent;
    // attachment, if asked for, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings_dual_pane, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsDualPaneBinding bind(@NonNull View rootView) {
    // Records the id under lookup so the exception below names it.
    int id;
    missingId: {
      // The list frame is searched first, so when both frames are absent settings_list_frame is
      // the id reported.
      id = R.id.settings_list_frame;
      FrameLayout settingsListFrame = ViewBindings.findChildViewById(rootView, id);
      if (settingsListFrame == null) {
        break missingId;
      }

      id = R.id.settings_details_frame;
      FrameLayout settingsDetailsFrame = ViewBindings.findChildViewById(rootView, id);
      if (settingsDetailsFrame == null) {
        break missingId;
      }

      // Assumes the root is a LinearLayout; any other type throws ClassCastException.
      return new FragmentSettingsDualPaneBinding((LinearLayout) rootView, settingsListFrame, settingsDetailsFrame);
    }
    // Converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
