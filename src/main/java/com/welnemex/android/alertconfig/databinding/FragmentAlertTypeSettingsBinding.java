/*
 * Inflates the fragment_alert_type_settings layout and binds six children of its ConstraintLayout
 * root: a RecyclerView, two TextViews, a FrameLayout, a ProgressBar from the common ui widget
 * package and a CallToActionStatefulButton. Creation always goes through bind, either directly on
 * an existing view or through the inflate overloads. Bind checks the children in declaration order
 * and throws a NullPointerException for the first one missing. The constructor is private and is
 * called only after every check passes, so each public field of a returned binding is non-null.
 */
package com.welnemex.android.alertconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.alertconfig.R;
import com.welnemex.android.common.ui.welnemex.widget.CallToActionStatefulButton;
import com.welnemex.android.common.ui.widget.ProgressBar;

public final class FragmentAlertTypeSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView alertChannelList;

  @NonNull
  public final TextView alertTypeDescription;

  @NonNull
  public final TextView alertTypeName;

  @NonNull
  public final FrameLayout loadingLayout;

  /**
   * This is the common ui ProgressBar type, not android.widget.ProgressBar, so the element with id
   * progress_bar must be of this class, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CallToActionStatefulButton saveButton;

  private FragmentAlertTypeSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView alertChannelList, @NonNull TextView alertTypeDescription,
      @NonNull TextView alertTypeName, @NonNull FrameLayout loadingLayout,
      @NonNull ProgressBar progressBar, @NonNull CallToActionStatefulButton saveButton) {
    this.rootView = rootView;
    this.alertChannelList = alertChannelList;
    this.alertTypeDescription = alertTypeDescription;
    this.alertTypeName = alertTypeName;
    this.loadingLayout = loadingLayout;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertTypeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertTypeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the layout root; the caller's
    // attachToParent choice is carried out by the addView call below instead.
    View root = inflater.inflate(R.layout.fragment_alert_type_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertTypeSettingsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one shared error path, and id is updated
    // before each lookup so that path knows which view was absent. If alert_channel_list and
    // alert_type_description are found but alert_type_name is not, the message names
    // alert_type_name.
    missingId: {
      id = R.id.alert_channel_list;
      RecyclerView alertChannelList = ViewBindings.findChildViewById(rootView, id);
      if (alertChannelList == null) {
        break missingId;
      }

      id = R.id.alert_type_description;
      TextView alertTypeDescription = ViewBindings.findChildViewById(rootView, id);
      if (alertTypeDescription == null) {
        break missingId;
      }

      id = R.id.alert_type_name;
      TextView alertTypeName = ViewBindings.findChildViewById(rootView, id);
      if (alertTypeName == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.save_button;
      CallToActionStatefulButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout, matching the type
      // getRoot returns.
      return new FragmentAlertTypeSettingsBinding((ConstraintLayout) rootView, alertChannelList,
          alertTypeDescription, alertTypeName, loadingLayout, progressBar, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
