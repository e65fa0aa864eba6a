/*
 * Binds a single-row layout holding one TextView for a credentials rule. bind requires that text
 * view to exist under the root and otherwise throws naming its id. The inflate overloads inflate
 * the row and then pass it to bind.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welnemex.android.settings.R;

public final class RowCredentialsRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rule;

  private RowCredentialsRuleBinding(@NonNull LinearLayout rootView, @NonNull TextView rule) {
    this.rootView = rootView;
    this.rule = rule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCredentialsRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCredentialsRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Given a non-null parent, the row gets layout parameters from it without being attached;
    // attachToParent true then adds it, which fails if parent is null.
    View root = inflater.inflate(R.layout.row_credentials_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCredentialsRuleBinding bind(@NonNull View rootView) {
    // With only one lookup, a failure always reports the rule id.
    int id;
    missingId: {
      id = R.id.rule;
      TextView rule = ViewBindings.findChildViewById(rootView, id);
      if (rule == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new RowCredentialsRuleBinding((LinearLayout) rootView, rule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
