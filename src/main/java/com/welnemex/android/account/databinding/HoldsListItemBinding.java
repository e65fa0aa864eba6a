/*
 * Binds a holds list row made of an amount text and a label text. inflate builds the tree and
 * passes it to bind, which resolves hold_amount before hold_label. It either returns a binding
 * with both or throws NullPointerException with the first missing ID's resource name.
 */
package com.welnemex.android.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.account.R;

public final class HoldsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView holdAmount;

  @NonNull
  public final TextView holdLabel;

  /**
   * Called only from bind, after both lookups returned non-null views.
   */
  private HoldsListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView holdAmount, @NonNull TextView holdLabel) {
    this.rootView = rootView;
    this.holdAmount = holdAmount;
    this.holdLabel = holdLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HoldsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HoldsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here; it is needed only when attachToParent is true, since addView is
    // then called on it.
    View root = inflater.inflate(R.layout.holds_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HoldsListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hold_amount;
      TextView holdAmount = ViewBindings.findChildViewById(rootView, id);
      if (holdAmount == null) {
        break missingId;
      }

      id = R.id.hold_label;
      TextView holdLabel = ViewBindings.findChildViewById(rootView, id);
      if (holdLabel == null) {
        break missingId;
      }

      return new HoldsListItemBinding((LinearLayout) rootView, holdAmount, holdLabel);
    }
    // Reached only after a break; getResourceName looks the ID up in rootView's resources and
    // throws Resources.NotFoundException instead if it is not there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
