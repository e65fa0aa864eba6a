/*
 * Binds the views of the activity_navigation_drawer layout to final fields. Both inflate methods
 * end in bind, which looks up each required id in turn and builds the object only when all are
 * found; otherwise it throws a NullPointerException with the failing id's resource name. The root
 * DrawerLayout is reachable both through getRoot and as drawer.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;
import com.welnemex.grip.widget.BackgroundImage;

public final class ActivityNavigationDrawerBinding implements ViewBinding {
  /**
   * Same object as drawer; getRoot returns it typed as DrawerLayout rather than plain View.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final BackgroundImage backgroundImage;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final FragmentContainerView fragmentFrame;

  /**
   * Holds the stub itself; once ViewStub.inflate replaces it in the hierarchy, a second bind on
   * the same root would not find navigation_drawer_stub and would throw.
   */
  @NonNull
  public final ViewStub navigationDrawerStub;

  @NonNull
  public final FrameLayout passcodeFrame;

  /** This layout is used for the right drawer. */
  @NonNull
  public final FrameLayout rightDrawer;

  private ActivityNavigationDrawerBinding(@NonNull DrawerLayout rootView,
      @NonNull BackgroundImage backgroundImage, @NonNull CoordinatorLayout coordinator,
      @NonNull DrawerLayout drawer, @NonNull FragmentContainerView fragmentFrame,
      @NonNull ViewStub navigationDrawerStub, @NonNull FrameLayout passcodeFrame,
      @NonNull FrameLayout rightDrawer) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.coordinator = coordinator;
    this.drawer = drawer;
    this.fragmentFrame = fragmentFrame;
    this.navigationDrawerStub = navigationDrawerStub;
    this.passcodeFrame = passcodeFrame;
    this.rightDrawer = rightDrawer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root rather than parent, while
    // parent still supplies layout params; attaching happens below, and with attachToParent true a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_navigation_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavigationDrawerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it holding the failed view's id; checks run
      // in alphabetical id order, so with coordinator and right_drawer both missing, coordinator
      // is reported.
      id = R.id.background_image;
      BackgroundImage backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      // The drawer is the root, not a descendant, so it is cast rather than looked up; a root of
      // another class throws ClassCastException here.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.fragment_frame;
      FragmentContainerView fragmentFrame = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFrame == null) {
        break missingId;
      }

      id = R.id.navigation_drawer_stub;
      ViewStub navigationDrawerStub = ViewBindings.findChildViewById(rootView, id);
      if (navigationDrawerStub == null) {
        break missingId;
      }

      id = R.id.passcode_frame;
      FrameLayout passcodeFrame = ViewBindings.findChildViewById(rootView, id);
      if (passcodeFrame == null) {
        break missingId;
      }

      id = R.id.right_drawer;
      FrameLayout rightDrawer = ViewBindings.findChildViewById(rootView, id);
      if (rightDrawer == null) {
        break missingId;
      }

      return new ActivityNavigationDrawerBinding((DrawerLayout) rootView, backgroundImage,
          coordinator, drawer, fragmentFrame, navigationDrawerStub, passcodeFrame, rightDrawer);
    }
    // Reached only by a break; getResourceName turns the int id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
