/*
 * Binds the check image screen's layout to typed view references. inflate builds the
 * fragment_check_image view tree and passes its root to bind. bind looks up each of the fourteen
 * required children by id and creates the binding only when every one is found. getRoot then
 * returns the CoordinatorLayout at the top. If any child is absent, binding stops with a
 * NullPointerException that names the missing id, so no half-filled binding ever exists.
 */
package com.welnemex.android.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.transaction.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every view field is final and set once by the private constructor, which only bind calls, and
 * only after each lookup returned a view.
 */
public final class FragmentCheckImageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the layout's top-level CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetContent;

  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final LinearLayout bottomSheetPeeked;

  @NonNull
  public final RecyclerView bottomSheetResultList;

  @NonNull
  public final TextView checkAmount;

  @NonNull
  public final TextView checkTitle;

  @NonNull
  public final ImageView close;

  @NonNull
  public final Button flipImageButton;

  @NonNull
  public final TextView imageIndex;

  @NonNull
  public final TextView imageNotAvailable;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button retry;

  @NonNull
  public final TextInputLayout searchInputLayout;

  @NonNull
  public final ImageView viewImage;

  /**
   * Takes the already checked views in the same order bind found them; it does no lookups or
   * checks of its own.
   */
  private FragmentCheckImageBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout bottomSheetContent, @NonNull LinearLayout bottomSheetLayout, @NonNull LinearLayout bottomSheetPeeked, @NonNull RecyclerView bottomSheetResultList, @NonNull TextView checkAmount, @NonNull TextView checkTitle, @NonNull ImageView close, @NonNull Button flipImageButton, @NonNull TextView imageIndex, @NonNull TextView imageNotAvailable, @NonNull ProgressBar progress, @NonNull Button retry, @NonNull TextInputLayout searchInputLayout, @NonNull ImageView viewImage) {
    this.rootView = rootView;
    this.bottomSheetContent = bottomSheetContent;
    this.bottomSheetLayout = bottomSheetLayout;
    this.bottomSheetPeeked = bottomSheetPeeked;
    this.bottomSheetResultList = bottomSheetResultList;
    this.checkAmount = checkAmount;
    this.checkTitle = checkTitle;
    this.close = close;
    this.flipImageButton = flipImageButton;
    this.imageIndex = imageIndex;
    this.imageNotAvailable = imageNotAvailable;
    this.progress = progress;
    this.retry = retry;
    this.searchInputLayout = searchInputLayout;
    this.viewImage = viewImage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and isn't attached
   * anywhere.
   */
  @NonNull
  public static FragmentCheckImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates unattached, then adds the root by hand when attachToParent is true, so bind
   * sees the same root either way. Passing true with a null parent throws a NullPointerException
   * at addView.
   */
  @NonNull
  public static FragmentCheckImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_check_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckImageBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the id of the failed lookup is still known after the
    // break.
    int id;
    // The labeled block gives a single exit: any null lookup breaks to the error path below and
    // skips construction.
    missingId: {
      id = R.id.bottom_sheet_content;
      // findChildViewById searches the root's descendants for the id and returns null when the
      // inflated layout has no view with it.
      LinearLayout bottomSheetContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContent == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_layout;
      LinearLayout bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayout == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_peeked;
      LinearLayout bottomSheetPeeked = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetPeeked == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_result_list;
      RecyclerView bottomSheetResultList = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetResultList == null) {
        break missingId;
      }

      id = R.id.check_amount;
      TextView checkAmount = ViewBindings.findChildViewById(rootView, id);
      if (checkAmount == null) {
        break missingId;
      }

      id = R.id.check_title;
      TextView checkTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkTitle == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.flip_image_button;
      Button flipImageButton = ViewBindings.findChildViewById(rootView, id);
      if (flipImageButton == null) {
        break missingId;
      }

      id = R.id.image_index;
      TextView imageIndex = ViewBindings.findChildViewById(rootView, id);
      if (imageIndex == null) {
        break missingId;
      }

      id = R.id.image_not_available;
      TextView imageNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (imageNotAvailable == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.retry;
      Button retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.search_input_layout;
      // TextInputLayout comes from the Material components library, not the platform widget set.
      TextInputLayout searchInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchInputLayout == null) {
        break missingId;
      }

      id = R.id.view_image;
      ImageView viewImage = ViewBindings.findChildViewById(rootView, id);
      if (viewImage == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new FragmentCheckImageBinding((CoordinatorLayout) rootView, bottomSheetContent, bottomSheetLayout, bottomSheetPeeked, bottomSheetResultList, checkAmount, checkTitle, close, flipImageButton, imageIndex, imageNotAvailable, progress, retry, searchInputLayout, viewImage);
    }
    // Reached only through a break; getResourceName gives the failing id's full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
