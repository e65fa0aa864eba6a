/*
 * Binds one delivery-method row: a checkable icon, three text views and a divider. `inflate`
 * builds the row from its layout and passes it to `bind`. `bind` finds the five children in order
 * and builds the binding only when all of them exist; otherwise it throws, naming the first id
 * that was not found.
 */
package com.welnemex.android.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welnemex.android.auth.R;
import com.welnemex.android.common.ui.welnemex.widget.CheckableIconView;

public final class TwoFactorDeliveryMethodItemModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckableIconView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  /**
   * Found under `disclosure`; a plain `TextView` like `title` and `description`.
   */
  @NonNull
  public final TextView disclosure;

  /**
   * Typed as a plain `View`, so `bind` accepts any view found under `divider`.
   */
  @NonNull
  public final View divider;

  private TwoFactorDeliveryMethodItemModelBinding(@NonNull LinearLayout rootView, @NonNull CheckableIconView icon, @NonNull TextView title, @NonNull TextView description, @NonNull TextView disclosure, @NonNull View divider) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.description = description;
    this.disclosure = disclosure;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoFactorDeliveryMethodItemModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoFactorDeliveryMethodItemModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the row's own root comes back; when `attachToParent` is true it is
    // added to the parent by hand, which must then not be null.
    View root = inflater.inflate(R.layout.two_factor_delivery_method_item_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoFactorDeliveryMethodItemModelBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of the block with `id` left at that child's id.
    missingId: {
      id = R.id.icon;
      CheckableIconView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.disclosure;
      TextView disclosure = ViewBindings.findChildViewById(rootView, id);
      if (disclosure == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // All five children were found; the cast needs the row's root to be a `LinearLayout`.
      return new TwoFactorDeliveryMethodItemModelBinding((LinearLayout) rootView, icon, title, description, disclosure, divider);
    }
    // Resolves the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
