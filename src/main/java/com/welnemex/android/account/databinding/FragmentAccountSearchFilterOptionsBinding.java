/*
 * Binds the filter options panel: a clear-all text, a close image and a RecyclerView of options.
 * inflate creates the tree from fragment_account_search_filter_options, attaches it only when
 * asked and hands it to bind. bind fetches clear_all, close and recycler_view in that order and
 * stops at the first one absent, throwing with its name, so a returned binding always has all
 * three.
 */
package com.welnemex.android.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.account.R;

public final class FragmentAccountSearchFilterOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clearAll;

  @NonNull
  public final ImageView close;

  /**
   * bind only finds this list; it sets no adapter on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentAccountSearchFilterOptionsBinding(@NonNull LinearLayout rootView, @NonNull TextView clearAll, @NonNull ImageView close, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.clearAll = clearAll;
    this.close = close;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSearchFilterOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is built without a parent's layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSearchFilterOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_account_search_filter_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSearchFilterOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Example: a tree with clear_all and close but no recycler_view breaks out on the third lookup
    // with id at recycler_view.
    missingId: {
      id = R.id.clear_all;
      TextView clearAll = ViewBindings.findChildViewById(rootView, id);
      if (clearAll == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentAccountSearchFilterOptionsBinding((LinearLayout) rootView, clearAll, close, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
