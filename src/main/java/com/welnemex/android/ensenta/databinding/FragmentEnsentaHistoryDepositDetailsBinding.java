/*
 * Binds the history deposit details layout, a LinearLayout root holding one RecyclerView, to typed
 * fields. Inflating goes through bind, which throws if the list id is not found under the root.
 */
package com.welnemex.android.ensenta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.ensenta.R;

public final class FragmentEnsentaHistoryDepositDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView depositDetailsList;

  /**
   * Private; bind supplies both views once the list has been found.
   */
  private FragmentEnsentaHistoryDepositDetailsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView depositDetailsList) {
    this.rootView = rootView;
    this.depositDetailsList = depositDetailsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnsentaHistoryDepositDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnsentaHistoryDepositDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; a given parent only provides
    // LayoutParams, and a non-null parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ensenta_history_deposit_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnsentaHistoryDepositDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.deposit_details_list;
      // Searched among the root's descendants; null sends control to the error path, and a view
      // that is not a RecyclerView throws ClassCastException here.
      RecyclerView depositDetailsList = ViewBindings.findChildViewById(rootView, id);
      if (depositDetailsList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentEnsentaHistoryDepositDetailsBinding((LinearLayout) rootView, depositDetailsList);
    }
    // Names the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
