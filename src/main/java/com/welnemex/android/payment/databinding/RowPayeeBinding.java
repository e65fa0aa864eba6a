/*
 * Binds one payee row built on a CardSectionView: an icon, a nickname, a name, an account number
 * and a divider. inflate creates the view tree and passes it to bind, and bind also accepts a tree
 * inflated elsewhere. The five lookups run in a fixed order, and the binding is constructed only
 * when all of them return a view. Callers then set the public final fields directly.
 */
package com.welnemex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welnemex.android.common.ui.widget.CardSectionView;
import com.welnemex.android.payment.R;

/**
 * Binds row_payee. Every child view is required, and bind() throws if one is absent.
 */
public final class RowPayeeBinding implements ViewBinding {
  @NonNull
  private final CardSectionView rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final View divider;

  private RowPayeeBinding(@NonNull CardSectionView rootView, @NonNull ImageView icon, @NonNull TextView nickname, @NonNull TextView name, @NonNull TextView accountNumber, @NonNull View divider) {
    this.rootView = rootView;
    this.icon = icon;
    this.nickname = nickname;
    this.name = name;
    this.accountNumber = accountNumber;
    this.divider = divider;
  }

  @Override
  @NonNull
  public CardSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPayeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPayeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, with parent used only for its layout params. It is added
    // afterwards when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.row_payee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPayeeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves the first missing id in it. If nickname
    // and name are both absent, the exception names nickname, since that lookup runs first.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.account_number;
      TextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CardSectionView.
      return new RowPayeeBinding((CardSectionView) rootView, icon, nickname, name, accountNumber, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
