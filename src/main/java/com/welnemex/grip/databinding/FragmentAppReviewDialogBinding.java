/*
 * Binds the fragment_app_review_dialog layout's four required children, two Buttons, a
 * CallToActionButton and a TextView title, to final fields on a LinearLayout root. inflate always
 * hands the root to bind, which constructs the binding once all four lookups succeed and otherwise
 * throws naming the id that failed.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.welnemex.widget.CallToActionButton;
import com.welnemex.grip.R;

public final class FragmentAppReviewDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as Button, so any Button subclass under no_thanks binds, while rate_now must be a
   * CallToActionButton.
   */
  @NonNull
  public final Button noThanks;

  @NonNull
  public final CallToActionButton rateNow;

  @NonNull
  public final Button remindMeLater;

  /** The view which presents the title of the dialog. */
  @NonNull
  public final TextView title;

  /**
   * Private; only bind creates instances, after every argument was checked for null.
   */
  private FragmentAppReviewDialogBinding(@NonNull LinearLayout rootView, @NonNull Button noThanks,
      @NonNull CallToActionButton rateNow, @NonNull Button remindMeLater, @NonNull TextView title) {
    this.rootView = rootView;
    this.noThanks = noThanks;
    this.rateNow = rateNow;
    this.remindMeLater = remindMeLater;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppReviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppReviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and done by hand below, keeping the returned view the layout root;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_app_review_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppReviewDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups go no_thanks, rate_now, remind_me_later, title; with rate_now and title both
      // missing, rate_now is named.
      id = R.id.no_thanks;
      Button noThanks = ViewBindings.findChildViewById(rootView, id);
      if (noThanks == null) {
        break missingId;
      }

      id = R.id.rate_now;
      CallToActionButton rateNow = ViewBindings.findChildViewById(rootView, id);
      if (rateNow == null) {
        break missingId;
      }

      id = R.id.remind_me_later;
      Button remindMeLater = ViewBindings.findChildViewById(rootView, id);
      if (remindMeLater == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentAppReviewDialogBinding((LinearLayout) rootView, noThanks, rateNow,
          remindMeLater, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
