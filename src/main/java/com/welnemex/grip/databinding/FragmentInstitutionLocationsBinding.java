/*
 * Binds fragment_institution_locations, a FrameLayout root holding five required children: a
 * DropDownOverlayView, two TextViews, the RecyclerView of locations and a FragmentContainerView
 * for the map. inflate() builds the tree, and bind() resolves the children in alphabetical order
 * of id. It returns a binding only when all five are present; otherwise it throws a
 * NullPointerException naming the first id not found.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;
import com.welnemex.grip.widget.DropDownOverlayView;

public final class FragmentInstitutionLocationsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DropDownOverlayView dropDownOverlay;

  /**
   * emptyView and layoutPlayServices are both TextViews, so binding succeeds even if their ids are
   * swapped in the layout; only the ids tell them apart.
   */
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView layoutPlayServices;

  @NonNull
  public final RecyclerView listInstitutionLocations;

  /**
   * Only the container view is held; the fragment it hosts is not part of this binding.
   */
  @NonNull
  public final FragmentContainerView mapFragment;

  private FragmentInstitutionLocationsBinding(@NonNull FrameLayout rootView,
      @NonNull DropDownOverlayView dropDownOverlay, @NonNull TextView emptyView,
      @NonNull TextView layoutPlayServices, @NonNull RecyclerView listInstitutionLocations,
      @NonNull FragmentContainerView mapFragment) {
    this.rootView = rootView;
    this.dropDownOverlay = dropDownOverlay;
    this.emptyView = emptyView;
    this.layoutPlayServices = layoutPlayServices;
    this.listInstitutionLocations = listInstitutionLocations;
    this.mapFragment = mapFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstitutionLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so the root's layout_
    // attributes are not applied until some parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstitutionLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so layout params still come from the parent; attaching
    // follows by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_institution_locations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstitutionLocationsBinding bind(@NonNull View rootView) {
    // id records the lookup in progress, so it names the missing view after a break.
    int id;
    // Each failed lookup breaks out of this block to the single throw at its end.
    missingId: {
      id = R.id.drop_down_overlay;
      // findChildViewById has an unchecked generic return, so a view of another type at this id
      // fails with a ClassCastException on assignment, not with the missing-id message.
      DropDownOverlayView dropDownOverlay = ViewBindings.findChildViewById(rootView, id);
      if (dropDownOverlay == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.layout_play_services;
      TextView layoutPlayServices = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayServices == null) {
        break missingId;
      }

      id = R.id.list_institution_locations;
      RecyclerView listInstitutionLocations = ViewBindings.findChildViewById(rootView, id);
      if (listInstitutionLocations == null) {
        break missingId;
      }

      id = R.id.map_fragment;
      FragmentContainerView mapFragment = ViewBindings.findChildViewById(rootView, id);
      if (mapFragment == null) {
        break missingId;
      }

      // The root is cast, so the layout's root must be a FrameLayout.
      return new FragmentInstitutionLocationsBinding((FrameLayout) rootView, dropDownOverlay,
          emptyView, layoutPlayServices, listInstitutionLocations, mapFragment);
    }
    // The numeric id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
