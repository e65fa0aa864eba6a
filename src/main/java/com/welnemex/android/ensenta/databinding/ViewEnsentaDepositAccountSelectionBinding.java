/*
 * Binds the account selection layout, whose root view is itself a RecyclerView. bind performs no
 * child lookups; both fields refer to that same root object.
 */
package com.welnemex.android.ensenta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.welnemex.android.ensenta.R;

public final class ViewEnsentaDepositAccountSelectionBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView accountList;

  /**
   * accountList and rootView receive the same object from bind.
   */
  private ViewEnsentaDepositAccountSelectionBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView accountList) {
    this.rootView = rootView;
    this.accountList = accountList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEnsentaDepositAccountSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEnsentaDepositAccountSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_ensenta_deposit_account_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEnsentaDepositAccountSelectionBinding bind(@NonNull View rootView) {
    // The only failures here are a null root, reported by this explicit check, and a root that is
    // not a RecyclerView, which throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The list is the root itself, so no id can be missing and no findChildViewById search is
    // needed.
    RecyclerView accountList = (RecyclerView) rootView;

    return new ViewEnsentaDepositAccountSelectionBinding((RecyclerView) rootView, accountList);
  }
}
