/*
 * Binds fragment_travel_notice_editing, a FrameLayout root holding twelve required views. They
 * include card and account texts, a card status row, a date selector, a destination input layout
 * and its text field, a disclaimer, a ProgressBar, a save footer button and a ScrollView. The ids
 * are camelCase, so each field name matches its id exactly. bind() resolves them from the root in
 * alphabetical order of id, and any miss stops the build.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welnemex.android.common.ui.welnemex.widget.BodyFooterButtonView;
import com.welnemex.grip.R;

/**
 * Binds fragment_travel_notice_editing; every view is required, and bind() throws naming the first one missing.
 */
public final class FragmentTravelNoticeEditingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView cardStatus;

  @NonNull
  public final LinearLayout cardStatusContainer;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final LinearLayout dateSelection;

  @NonNull
  public final TextView dateSelectionText;

  /**
   * The input layout and its text field are separate fields, each found on its own from the root;
   * the binding does not check that one contains the other.
   */
  @NonNull
  public final TextInputLayout destinationInputLayout;

  @NonNull
  public final TextInputEditText destinationInputText;

  @NonNull
  public final TextView internationalBlockDisclaimer;

  /**
   * Typed ProgressBar; the view at id loadingStateGroup must be a ProgressBar, or the assignment
   * in bind() throws a ClassCastException.
   */
  @NonNull
  public final ProgressBar loadingStateGroup;

  @NonNull
  public final BodyFooterButtonView saveButton;

  @NonNull
  public final ScrollView scrollContent;

  /**
   * The constructor performs no checks; the non-null guarantee on every field comes from bind()
   * throwing before it gets here.
   */
  private FragmentTravelNoticeEditingBinding(@NonNull FrameLayout rootView, @NonNull TextView accountName, @NonNull TextView cardStatus, @NonNull LinearLayout cardStatusContainer, @NonNull TextView cardTitle, @NonNull LinearLayout dateSelection, @NonNull TextView dateSelectionText, @NonNull TextInputLayout destinationInputLayout, @NonNull TextInputEditText destinationInputText, @NonNull TextView internationalBlockDisclaimer, @NonNull ProgressBar loadingStateGroup, @NonNull BodyFooterButtonView saveButton, @NonNull ScrollView scrollContent) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.cardStatus = cardStatus;
    this.cardStatusContainer = cardStatusContainer;
    this.cardTitle = cardTitle;
    this.dateSelection = dateSelection;
    this.dateSelectionText = dateSelectionText;
    this.destinationInputLayout = destinationInputLayout;
    this.destinationInputText = destinationInputText;
    this.internationalBlockDisclaimer = internationalBlockDisclaimer;
    this.loadingStateGroup = loadingStateGroup;
    this.saveButton = saveButton;
    this.scrollContent = scrollContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTravelNoticeEditingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout_ attributes wait until a parent
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTravelNoticeEditingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the parent still provides layout params; attaching is
    // done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_travel_notice_editing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTravelNoticeEditingBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break it holds the id of the missing view.
    int id;
    // Labeled block: each failed lookup jumps to the single throw below instead of building a
    // partial binding.
    missingId: {
      id = R.id.accountName;
      // findChildViewById has an unchecked generic return, so a view of the wrong type at an id
      // fails with a ClassCastException here, not with the missing-id message.
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.cardStatus;
      TextView cardStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardStatus == null) {
        break missingId;
      }

      id = R.id.cardStatusContainer;
      LinearLayout cardStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardStatusContainer == null) {
        break missingId;
      }

      id = R.id.cardTitle;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.dateSelection;
      LinearLayout dateSelection = ViewBindings.findChildViewById(rootView, id);
      if (dateSelection == null) {
        break missingId;
      }

      id = R.id.dateSelectionText;
      TextView dateSelectionText = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectionText == null) {
        break missingId;
      }

      id = R.id.destinationInputLayout;
      TextInputLayout destinationInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (destinationInputLayout == null) {
        break missingId;
      }

      // Looked up from the root, not from destinationInputLayout, so it is found at any depth
      // below the root.
      id = R.id.destinationInputText;
      TextInputEditText destinationInputText = ViewBindings.findChildViewById(rootView, id);
      if (destinationInputText == null) {
        break missingId;
      }

      id = R.id.internationalBlockDisclaimer;
      TextView internationalBlockDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (internationalBlockDisclaimer == null) {
        break missingId;
      }

      id = R.id.loadingStateGroup;
      ProgressBar loadingStateGroup = ViewBindings.findChildViewById(rootView, id);
      if (loadingStateGroup == null) {
        break missingId;
      }

      id = R.id.saveButton;
      BodyFooterButtonView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout, so the layout's root must be a FrameLayout.
      return new FragmentTravelNoticeEditingBinding((FrameLayout) rootView, accountName, cardStatus, cardStatusContainer, cardTitle, dateSelection, dateSelectionText, destinationInputLayout, destinationInputText, internationalBlockDisclaimer, loadingStateGroup, saveButton, scrollContent);
    }
    // getResourceName converts the int id into its package:type/name form so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
