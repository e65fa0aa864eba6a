/*
 * Inflates fragment_payment_landing and finds its tab layout and its two recycler views, the
 * activity list and the payee list, by id. Both inflate overloads end in bind, which looks the
 * views up in order and builds the binding only once all three are found.
 */
package com.welnemex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.welnemex.android.payment.R;

/**
 * Binds fragment_payment_landing. Every child view is required, and bind() throws if one is absent.
 */
public final class FragmentPaymentLandingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final RecyclerView activityList;

  @NonNull
  public final RecyclerView payeeList;

  /**
   * The constructor is private, so a binding only comes from inflate or bind, after every lookup
   * has succeeded.
   */
  private FragmentPaymentLandingBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabs, @NonNull RecyclerView activityList, @NonNull RecyclerView payeeList) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.activityList = activityList;
    this.payeeList = payeeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then adding the view here means the parent's layout
    // params still apply.
    View root = inflater.inflate(R.layout.fragment_payment_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentLandingBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so a break reports the first view that is missing. The
    // lookups run in the order tabs, activity_list, payee_list.
    missingId: {
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.activity_list;
      RecyclerView activityList = ViewBindings.findChildViewById(rootView, id);
      if (activityList == null) {
        break missingId;
      }

      id = R.id.payee_list;
      RecyclerView payeeList = ViewBindings.findChildViewById(rootView, id);
      if (payeeList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type throws
      // ClassCastException here.
      return new FragmentPaymentLandingBinding((LinearLayout) rootView, tabs, activityList, payeeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
