/*
 * Binds the activity_sign_in layout. inflate() builds the view tree and hands it to bind(), which
 * finds each required child by id and wraps the toolbar view in a ViewToolbarBinding. It returns
 * an object holding typed references. The root itself serves as baseContainer, so the layout's
 * root must be a CoordinatorLayout. A missing child makes bind() throw instead of returning a
 * partial binding.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;
import com.welnemex.grip.widget.BackgroundImage;

public final class ActivitySignInBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BackgroundImage backgroundImage;

  @NonNull
  public final CoordinatorLayout baseContainer;

  @NonNull
  public final FrameLayout fragmentFrame;

  @NonNull
  public final ViewToolbarBinding toolbar;

  private ActivitySignInBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BackgroundImage backgroundImage, @NonNull CoordinatorLayout baseContainer,
      @NonNull FrameLayout fragmentFrame, @NonNull ViewToolbarBinding toolbar) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.baseContainer = baseContainer;
    this.fragmentFrame = fragmentFrame;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when the caller asks to attach, so the
    // parent still supplies layout params; the view is added by hand below.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      // Passing attachToParent true requires a non-null parent, since the add is done on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    // Labeled block: any missing view breaks out to the throw below, which avoids nesting the
    // lookups.
    missingId: {
      id = R.id.background_image;
      BackgroundImage backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // The root is not looked up, because findChildViewById searches only below rootView. It is
      // cast directly, so a root of another type fails with a ClassCastException rather than the
      // missing-id message.
      CoordinatorLayout baseContainer = (CoordinatorLayout) rootView;

      id = R.id.fragment_frame;
      FrameLayout fragmentFrame = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFrame == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is fetched as a plain View and handed to ViewToolbarBinding.bind(), which then
      // does the lookups inside that view.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ViewToolbarBinding binding_toolbar = ViewToolbarBinding.bind(toolbar);

      return new ActivitySignInBinding((CoordinatorLayout) rootView, backgroundImage, baseContainer,
          fragmentFrame, binding_toolbar);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
