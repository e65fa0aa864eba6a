package com.welnemex.android.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.Carousel;
import com.welnemex.android.dashboard.R;
import com.welnemex.android.dashboard.view.CirclePagingIndicator;

/**
 * Holds the views of dashboard_fragment; the root is the swipe-to-refresh layout.
 */
public final class DashboardFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageButton accountMenu;

  @NonNull
  public final LinearLayout accountPagingIndicator;

  @NonNull
  public final TextView accountSectionTitle;

  @NonNull
  public final Carousel accountsList;

  @NonNull
  public final RecyclerView dashboardRecycler;

  @NonNull
  public final CirclePagingIndicator dotPagingIndicator;

  @NonNull
  public final TextView greeting;

  @NonNull
  public final View heroBackground;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final ImageView nextAccountPage;

  @NonNull
  public final TextView numericPagingIndicator;

  @NonNull
  public final FrameLayout organizeButton;

  @NonNull
  public final TextView organizeButtonText;

  @NonNull
  public final ImageView previousAccountPage;

  @NonNull
  public final RecyclerView quickActions;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final Button viewAllAccountsButton;

  private DashboardFragmentBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ImageButton accountMenu, @NonNull LinearLayout accountPagingIndicator, @NonNull TextView accountSectionTitle, @NonNull Carousel accountsList, @NonNull RecyclerView dashboardRecycler, @NonNull CirclePagingIndicator dotPagingIndicator, @NonNull TextView greeting, @NonNull View heroBackground, @NonNull Guideline leftGuideline, @NonNull ImageView nextAccountPage, @NonNull TextView numericPagingIndicator, @NonNull FrameLayout organizeButton, @NonNull TextView organizeButtonText, @NonNull ImageView previousAccountPage, @NonNull RecyclerView quickActions, @NonNull Guideline rightGuideline, @NonNull NestedScrollView scrollView, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ImageView userAvatar, @NonNull Button viewAllAccountsButton) {
    this.rootView = rootView;
    this.accountMenu = accountMenu;
    this.accountPagingIndicator = accountPagingIndicator;
    this.accountSectionTitle = accountSectionTitle;
    this.accountsList = accountsList;
    this.dashboardRecycler = dashboardRecycler;
    this.dotPagingIndicator = dotPagingIndicator;
    this.greeting = greeting;
    this.heroBackground = heroBackground;
    this.leftGuideline = leftGuideline;
    this.nextAccountPage = nextAccountPage;
    this.numericPagingIndicator = numericPagingIndicator;
    this.organizeButton = organizeButton;
    this.organizeButtonText = organizeButtonText;
    this.previousAccountPage = previousAccountPage;
    this.quickActions = quickActions;
    this.rightGuideline = rightGuideline;
    this.scrollView = scrollView;
    this.swipeRefresh = swipeRefresh;
    this.userAvatar = userAvatar;
    this.viewAllAccountsButton = viewAllAccountsButton;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.accountMenu;
      ImageButton accountMenu = ViewBindings.findChildViewById(rootView, id);
      if (accountMenu == null) {
        break missingId;
      }

      id = R.id.accountPagingIndicator;
      LinearLayout accountPagingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (accountPagingIndicator == null) {
        break missingId;
      }

      id = R.id.accountSectionTitle;
      TextView accountSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountSectionTitle == null) {
        break missingId;
      }

      id = R.id.accountsList;
      Carousel accountsList = ViewBindings.findChildViewById(rootView, id);
      if (accountsList == null) {
        break missingId;
      }

      id = R.id.dashboardRecycler;
      RecyclerView dashboardRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dashboardRecycler == null) {
        break missingId;
      }

      id = R.id.dotPagingIndicator;
      CirclePagingIndicator dotPagingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotPagingIndicator == null) {
        break missingId;
      }

      id = R.id.greeting;
      TextView greeting = ViewBindings.findChildViewById(rootView, id);
      if (greeting == null) {
        break missingId;
      }

      id = R.id.heroBackground;
      View heroBackground = ViewBindings.findChildViewById(rootView, id);
      if (heroBackground == null) {
        break missingId;
      }

      id = R.id.leftGuideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.nextAccountPage;
      ImageView nextAccountPage = ViewBindings.findChildViewById(rootView, id);
      if (nextAccountPage == null) {
        break missingId;
      }

      id = R.id.numericPagingIndicator;
      TextView numericPagingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (numericPagingIndicator == null) {
        break missingId;
      }

      id = R.id.organizeButton;
      FrameLayout organizeButton = ViewBindings.findChildViewById(rootView, id);
      if (organizeButton == null) {
        break missingId;
      }

      id = R.id.organizeButtonText;
      TextView organizeButtonText = ViewBindings.findChildViewById(rootView, id);
      if (organizeButtonText == null) {
        break missingId;
      }

      id = R.id.previousAccountPage;
      ImageView previousAccountPage = ViewBindings.findChildViewById(rootView, id);
      if (previousAccountPage == null) {
        break missingId;
      }

      id = R.id.quickActions;
      RecyclerView quickActions = ViewBindings.findChildViewById(rootView, id);
      if (quickActions == null) {
        break missingId;
      }

      id = R.id.rightGuideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.viewAllAccountsButton;
      Button viewAllAccountsButton = ViewBindings.findChildViewById(rootView, id);
      if (viewAllAccountsButton == null) {
        break missingId;
      }

      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new DashboardFragmentBinding((SwipeRefreshLayout) rootView, accountMenu, accountPagingIndicator, accountSectionTitle, accountsList, dashboardRecycler, dotPagingIndicator, greeting, heroBackground, leftGuideline, nextAccountPage, numericPagingIndicator, organizeButton, organizeButtonText, previousAccountPage, quickActions, rightGuideline, scrollView, swipeRefresh, userAvatar, viewAllAccountsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
