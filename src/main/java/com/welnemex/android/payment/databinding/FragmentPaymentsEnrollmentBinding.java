/*
 * Inflates fragment_payments_enrollment and finds its single required child, the enroll footer
 * button view, which it holds with the root LinearLayout. Both inflate overloads end in bind.
 */
package com.welnemex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welnemex.android.common.ui.welnemex.widget.BodyFooterButtonView;
import com.welnemex.android.payment.R;

/**
 * Binds fragment_payments_enrollment. Every child view is required, and bind() throws if one is absent.
 */
public final class FragmentPaymentsEnrollmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BodyFooterButtonView enroll;

  private FragmentPaymentsEnrollmentBinding(@NonNull LinearLayout rootView, @NonNull BodyFooterButtonView enroll) {
    this.rootView = rootView;
    this.enroll = enroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentsEnrollmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentsEnrollmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to the parent only when asked, so the parent's
    // layout params apply either way.
    View root = inflater.inflate(R.layout.fragment_payments_enrollment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentsEnrollmentBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a break here always means enroll is missing, and id then holds
    // R.id.enroll for the message.
    missingId: {
      id = R.id.enroll;
      BodyFooterButtonView enroll = ViewBindings.findChildViewById(rootView, id);
      if (enroll == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is of
      // another type.
      return new FragmentPaymentsEnrollmentBinding((LinearLayout) rootView, enroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
