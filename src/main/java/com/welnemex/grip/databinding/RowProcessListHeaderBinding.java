/*
 * Turns the process list header layout into one object with six typed view fields: two
 * CardSectionView containers, three TextViews and a MainActionButton. The inflate overloads
 * inflate the layout and pass the root to bind, which searches for each child in alphabetical ID
 * order and stops at the first one absent. Only a complete lookup calls the private constructor,
 * so every public field is set and final once an instance exists.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.welnemex.widget.MainActionButton;
import com.welnemex.android.common.ui.widget.CardSectionView;
import com.welnemex.grip.R;

/**
 * Holds the views of the row_process_list_header layout: the card with the start button and the
 * list's title, and the external accounts row under it.
 */
public final class RowProcessListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countIndicator;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final CardSectionView primaryHeaderContainer;

  @NonNull
  public final TextView secondaryHeaderAction;

  @NonNull
  public final CardSectionView secondaryHeaderContainer;

  @NonNull
  public final MainActionButton startProcessButton;

  private RowProcessListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countIndicator, @NonNull TextView headerTitle,
      @NonNull CardSectionView primaryHeaderContainer, @NonNull TextView secondaryHeaderAction,
      @NonNull CardSectionView secondaryHeaderContainer,
      @NonNull MainActionButton startProcessButton) {
    this.rootView = rootView;
    this.countIndicator = countIndicator;
    this.headerTitle = headerTitle;
    this.primaryHeaderContainer = primaryHeaderContainer;
    this.secondaryHeaderAction = secondaryHeaderAction;
    this.secondaryHeaderContainer = secondaryHeaderContainer;
    this.startProcessButton = startProcessButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProcessListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProcessListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout root, not parent; parent still
    // shapes the layout params, and the later addView needs it non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.row_process_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProcessListHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the ID about to be looked up, so when a break exits this
    // block, id names the first missing view. For instance, if count_indicator and header_title
    // exist but primary_header_container does not, the error reports primary_header_container.
    missingId: {
      id = R.id.count_indicator;
      TextView countIndicator = ViewBindings.findChildViewById(rootView, id);
      if (countIndicator == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.primary_header_container;
      // findChildViewById returns its result cast to the assigned type, so a view with this ID of
      // another class throws ClassCastException instead of counting as missing.
      CardSectionView primaryHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (primaryHeaderContainer == null) {
        break missingId;
      }

      id = R.id.secondary_header_action;
      TextView secondaryHeaderAction = ViewBindings.findChildViewById(rootView, id);
      if (secondaryHeaderAction == null) {
        break missingId;
      }

      id = R.id.secondary_header_container;
      CardSectionView secondaryHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondaryHeaderContainer == null) {
        break missingId;
      }

      id = R.id.start_process_button;
      MainActionButton startProcessButton = ViewBindings.findChildViewById(rootView, id);
      if (startProcessButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new RowProcessListHeaderBinding((LinearLayout) rootView, countIndicator, headerTitle,
          primaryHeaderContainer, secondaryHeaderAction, secondaryHeaderContainer,
          startProcessButton);
    }
    // Only a break gets here; the exception text ends with the resource name of that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
