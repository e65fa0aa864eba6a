/*
 * Binds the method-selection layout. Both `inflate` overloads create the layout's view tree and
 * pass it to `bind`, which looks up the one required child list. `bind` returns a binding holding
 * that list and the root, or throws if the child is absent, so a binding never holds a null view.
 */
package com.welnemex.android.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welnemex.android.auth.R;

public final class TwoFactorAuthMethodSelectionFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set only by `bind`, from the child found under `enrolled_methods_list`.
   */
  @NonNull
  public final RecyclerView enrolledMethodsList;

  private TwoFactorAuthMethodSelectionFragmentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView enrolledMethodsList) {
    this.rootView = rootView;
    this.enrolledMethodsList = enrolledMethodsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoFactorAuthMethodSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoFactorAuthMethodSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, then added by hand; a true `attachToParent` needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.two_factor_auth_method_selection_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoFactorAuthMethodSelectionFragmentBinding bind(@NonNull View rootView) {
    int id;
    // `id` is set before each lookup, so after a break it still names the child that was not
    // found.
    missingId: {
      id = R.id.enrolled_methods_list;
      RecyclerView enrolledMethodsList = ViewBindings.findChildViewById(rootView, id);
      if (enrolledMethodsList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a `LinearLayout`.
      return new TwoFactorAuthMethodSelectionFragmentBinding((LinearLayout) rootView, enrolledMethodsList);
    }
    // The message uses the failing id's full resource name, which has the form
    // package:id/enrolled_methods_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
