/*
 * Binds one channel row of a user alert type's settings: the contact, label and required texts and
 * the on/off switch, under a LinearLayout root. Callers either inflate the row layout, optionally
 * adding it to a parent, or bind an existing view. Both paths end in bind, which checks the four
 * views in order. The first one that is absent throws NullPointerException with its resource name.
 */
package com.welnemex.android.alertconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.alertconfig.R;

public final class ViewAlertConfigUserAlertTypeSetingsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView channelContact;

  @NonNull
  public final TextView channelLabel;

  @NonNull
  public final TextView channelRequired;

  @NonNull
  public final SwitchCompat channelToggle;

  private ViewAlertConfigUserAlertTypeSetingsItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView channelContact, @NonNull TextView channelLabel,
      @NonNull TextView channelRequired, @NonNull SwitchCompat channelToggle) {
    this.rootView = rootView;
    this.channelContact = channelContact;
    this.channelLabel = channelLabel;
    this.channelRequired = channelRequired;
    this.channelToggle = channelToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAlertConfigUserAlertTypeSetingsItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the row's XML layout params are ignored, which matters once the row is
    // placed in a list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAlertConfigUserAlertTypeSetingsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so bind gets the row itself and never the parent.
    View root = inflater.inflate(R.layout.view_alert_config_user_alert_type_setings_item, parent, false);
    if (attachToParent) {
      // The parent must be non-null here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAlertConfigUserAlertTypeSetingsItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the view that wasn't found, so the error names exactly that
    // view.
    missingId: {
      id = R.id.channel_contact;
      TextView channelContact = ViewBindings.findChildViewById(rootView, id);
      if (channelContact == null) {
        break missingId;
      }

      id = R.id.channel_label;
      TextView channelLabel = ViewBindings.findChildViewById(rootView, id);
      if (channelLabel == null) {
        break missingId;
      }

      id = R.id.channel_required;
      TextView channelRequired = ViewBindings.findChildViewById(rootView, id);
      if (channelRequired == null) {
        break missingId;
      }

      id = R.id.channel_toggle;
      // The lookup is typed as SwitchCompat, so a different view type under this id fails with
      // ClassCastException rather than returning null.
      SwitchCompat channelToggle = ViewBindings.findChildViewById(rootView, id);
      if (channelToggle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ViewAlertConfigUserAlertTypeSetingsItemBinding((LinearLayout) rootView,
          channelContact, channelLabel, channelRequired, channelToggle);
    }
    // Resolves the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
