/*
 * Binds a card menu action row whose views are inflated straight into a caller-supplied parent, so
 * the parent acts as the root. Each of the eight children, from icon and titles to a RadioGroup in
 * a HorizontalScrollView and the project's ProgressBar, is looked up by ID in a fixed order. The
 * first missing ID makes bind throw a NullPointerException naming it. Because nothing is cast,
 * rootView can be any View that contains these children.
 */
package com.welnemex.android.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.welnemex.widget.ThemableImageView;
import com.welnemex.android.common.ui.widget.ProgressBar;
import com.welnemex.android.dashboard.R;

public final class ViewDashboardCardMenuActionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RadioGroup enumSelectionGroup;

  @NonNull
  public final HorizontalScrollView enumSelectionGroupContainer;

  @NonNull
  public final ThemableImageView icon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleContainer;

  private ViewDashboardCardMenuActionBinding(@NonNull View rootView,
      @NonNull LinearLayout container, @NonNull RadioGroup enumSelectionGroup,
      @NonNull HorizontalScrollView enumSelectionGroupContainer, @NonNull ThemableImageView icon,
      @NonNull ProgressBar progressBar, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.container = container;
    this.enumSelectionGroup = enumSelectionGroup;
    this.enumSelectionGroupContainer = enumSelectionGroupContainer;
    this.icon = icon;
    this.progressBar = progressBar;
    this.subtitle = subtitle;
    this.title = title;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDashboardCardMenuActionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at run time, so a null parent is rejected explicitly,
    // with "parent" as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate adds the layout's views to parent itself, so the inflater returns
    // no separate root to keep.
    inflater.inflate(R.layout.view_dashboard_card_menu_action, parent);
    // Binding against the parent means getRoot returns the caller's own container, not a view
    // created by this layout.
    return bind(parent);
  }

  @NonNull
  public static ViewDashboardCardMenuActionBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check skips the return and goes to the exception, with id left at the view
    // that was not found.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.enum_selection_group;
      // The RadioGroup is bound empty of any meaning here; filling it with options is left to
      // callers.
      RadioGroup enumSelectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (enumSelectionGroup == null) {
        break missingId;
      }

      id = R.id.enum_selection_group_container;
      HorizontalScrollView enumSelectionGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (enumSelectionGroupContainer == null) {
        break missingId;
      }

      id = R.id.icon;
      ThemableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The type is the project's ProgressBar; a view with this ID of another class fails at this
      // assignment with ClassCastException.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // rootView is stored uncast, as a plain View, since the parent may be any container type.
      return new ViewDashboardCardMenuActionBinding(rootView, container, enumSelectionGroup,
          enumSelectionGroupContainer, icon, progressBar, subtitle, title, titleContainer);
    }
    // Turns the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
