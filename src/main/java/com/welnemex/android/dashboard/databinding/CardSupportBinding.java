package com.welnemex.android.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.welnemex.android.dashboard.R;

/**
 * Holds the buttons of card_support.
 */
public final class CardSupportBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatButton call;

  @NonNull
  public final AppCompatButton email;

  @NonNull
  public final AppCompatButton info;

  @NonNull
  public final AppCompatButton locations;

  @NonNull
  public final AppCompatButton message;

  private CardSupportBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatButton call, @NonNull AppCompatButton email, @NonNull AppCompatButton info, @NonNull AppCompatButton locations, @NonNull AppCompatButton message) {
    this.rootView = rootView;
    this.call = call;
    this.email = email;
    this.info = info;
    this.locations = locations;
    this.message = message;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSupportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.call;
      AppCompatButton call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.email;
      AppCompatButton email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.info;
      AppCompatButton info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.locations;
      AppCompatButton locations = ViewBindings.findChildViewById(rootView, id);
      if (locations == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatButton message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new CardSupportBinding((MaterialCardView) rootView, call, email, info, locations, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
