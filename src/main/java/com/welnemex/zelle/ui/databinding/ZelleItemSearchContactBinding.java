/*
 * Collects the four required views of a contact row into one holder with a LinearLayout root.
 * inflate always inflates without attaching and then delegates to bind. bind looks up the avatar,
 * name, enrolled name and token views in that order and stops at the first one absent, reporting
 * it by resource name. The fields are final and set only by the private constructor, so each
 * binding refers to one row hierarchy for its whole life.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.zelle.ui.R;
import com.welnemex.zelle.ui.activity.ActivityAvatarView;

/**
 * Binds zelle_item_search_contact. A contact row: avatar, name, the name enrolled with Zelle and the token.
 */
public final class ZelleItemSearchContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under this id must be an ActivityAvatarView, or bind fails with ClassCastException
   * instead of the missing-view message.
   */
  @NonNull
  public final ActivityAvatarView avatar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView enrolledNameText;

  @NonNull
  public final TextView tokenText;

  private ZelleItemSearchContactBinding(@NonNull LinearLayout rootView, @NonNull ActivityAvatarView avatar, @NonNull TextView nameText, @NonNull TextView enrolledNameText, @NonNull TextView tokenText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nameText = nameText;
    this.enrolledNameText = enrolledNameText;
    this.tokenText = tokenText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleItemSearchContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZelleItemSearchContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.zelle_item_search_contact, parent, false);
    if (attachToParent) {
      // Adding the view after inflation, instead of inflating with attachToRoot true, keeps root
      // as this layout's own view; the other way would return the parent and hand it to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZelleItemSearchContactBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.avatar;
      ActivityAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.enrolled_name_text;
      TextView enrolledNameText = ViewBindings.findChildViewById(rootView, id);
      if (enrolledNameText == null) {
        break missingId;
      }

      id = R.id.token_text;
      TextView tokenText = ViewBindings.findChildViewById(rootView, id);
      if (tokenText == null) {
        break missingId;
      }

      return new ZelleItemSearchContactBinding((LinearLayout) rootView, avatar, nameText, enrolledNameText, tokenText);
    }
    // getResourceName gives a package:type/entry string, so a missing token view yields a message
    // ending in id/token_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
