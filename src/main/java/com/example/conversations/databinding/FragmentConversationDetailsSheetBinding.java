/*
 * Gives typed access to a single child view, the agents RecyclerView, in the
 * fragment_conversation_details_sheet layout, under a LinearLayout root. inflate builds the tree
 * and calls bind, which finds that one view by ID or throws. Any other views in the layout are
 * reached only through getRoot.
 */
package com.example.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.conversations.R;

/**
 * Views of fragment_conversation_details_sheet.xml: The conversation details sheet: the agents who joined and the institution's hours.
 */
public final class FragmentConversationDetailsSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView agents;

  /**
   * Private; bind creates the only instances, after confirming agents is present.
   */
  private FragmentConversationDetailsSheetBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView agents) {
    this.rootView = rootView;
    this.agents = agents;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationDetailsSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationDetailsSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is used for the root's LayoutParams only; attaching, when requested, happens in the
    // next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_conversation_details_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationDetailsSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, any failure of the labelled block always reports the agents ID.
      id = R.id.agents;
      RecyclerView agents = ViewBindings.findChildViewById(rootView, id);
      if (agents == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after agents has
      // been found.
      return new FragmentConversationDetailsSheetBinding((LinearLayout) rootView, agents);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
