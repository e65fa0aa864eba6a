/*
 * Binds the deposit session start layout, with a FrameLayout root, to its three views. Inflating
 * goes through bind, which requires all three ids under the root and otherwise throws, naming the
 * first id not found.
 */
package com.welnemex.android.ensenta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welnemex.android.ensenta.R;

public final class FragmentEnsentaDepositSessionStartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout noAccountsGroup;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button supportButton;

  /**
   * Private and called only from bind, once every view has been found.
   */
  private FragmentEnsentaDepositSessionStartBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout noAccountsGroup, @NonNull ProgressBar progressBar, @NonNull Button supportButton) {
    this.rootView = rootView;
    this.noAccountsGroup = noAccountsGroup;
    this.progressBar = progressBar;
    this.supportButton = supportButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnsentaDepositSessionStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnsentaDepositSessionStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; a supplied parent only
    // contributes LayoutParams.
    View root = inflater.inflate(R.layout.fragment_ensenta_deposit_session_start, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent, which receives the root via addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnsentaDepositSessionStartBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block while id still names the view being sought, e.g.
    // R.id.progress_bar if only the progress bar is absent.
    missingId: {
      id = R.id.no_accounts_group;
      LinearLayout noAccountsGroup = ViewBindings.findChildViewById(rootView, id);
      if (noAccountsGroup == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.support_button;
      Button supportButton = ViewBindings.findChildViewById(rootView, id);
      if (supportButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a FrameLayout.
      return new FragmentEnsentaDepositSessionStartBinding((FrameLayout) rootView, noAccountsGroup, progressBar, supportButton);
    }
    // Converts the id into its resource name for the NullPointerException thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
