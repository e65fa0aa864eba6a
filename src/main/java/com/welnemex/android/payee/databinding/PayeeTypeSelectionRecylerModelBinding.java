/*
 * Gives typed access to the icon, text and subtext views of the payee_type_selection_recyler_model
 * layout. Both inflate overloads inflate the layout, add its root to the parent only when asked,
 * and hand the root to bind(). bind() checks the three ids in order, icon first; the first lookup
 * that returns null breaks out of the labeled block with id still holding that view's id, and the
 * thrown NullPointerException names it. The root is cast to LinearLayout, so any other root type
 * fails with a ClassCastException.
 */
package com.welnemex.android.payee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welnemex.android.payee.R;

/**
 * Binds payee_type_selection_recyler_model. Every child view is required, and bind() throws if one is absent.
 */
public final class PayeeTypeSelectionRecylerModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView subtext;

  private PayeeTypeSelectionRecylerModelBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView text, @NonNull TextView subtext) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
    this.subtext = subtext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayeeTypeSelectionRecylerModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayeeTypeSelectionRecylerModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent still supplies layout params, and the add below
    // stays under the caller's control.
    View root = inflater.inflate(R.layout.payee_type_selection_recyler_model, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayeeTypeSelectionRecylerModelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.subtext;
      TextView subtext = ViewBindings.findChildViewById(rootView, id);
      if (subtext == null) {
        break missingId;
      }

      return new PayeeTypeSelectionRecylerModelBinding((LinearLayout) rootView, icon, text, subtext);
    }
    // The message carries the full resource name of the missing view, not its raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
