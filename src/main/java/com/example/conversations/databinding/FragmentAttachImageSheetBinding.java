/*
 * Gives typed access to the two text views of the fragment_attach_image_sheet layout, takePhoto
 * and choosePhoto, under a LinearLayout root. inflate creates the view tree and calls bind, which
 * finds both views by ID and either builds the object or throws a NullPointerException naming the
 * first ID it could not find.
 */
package com.example.conversations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.conversations.R;

/**
 * Views of fragment_attach_image_sheet.xml: The sheet that adds a picture to the conversation.
 */
public final class FragmentAttachImageSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView takePhoto;

  @NonNull
  public final TextView choosePhoto;

  /**
   * Private; the two views passed in have already been checked for null in bind.
   */
  private FragmentAttachImageSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView takePhoto, @NonNull TextView choosePhoto) {
    this.rootView = rootView;
    this.takePhoto = takePhoto;
    this.choosePhoto = choosePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttachImageSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from its XML layout attributes during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttachImageSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach; when attachToParent is true the root is added below with
    // addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_attach_image_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttachImageSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // take_photo is looked up first: if both IDs are absent, only take_photo appears in the
      // error.
      id = R.id.take_photo;
      TextView takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      id = R.id.choose_photo;
      TextView choosePhoto = ViewBindings.findChildViewById(rootView, id);
      if (choosePhoto == null) {
        break missingId;
      }

      // Casting to LinearLayout comes after both lookups, so a root of another type fails here
      // with ClassCastException.
      return new FragmentAttachImageSheetBinding((LinearLayout) rootView, takePhoto, choosePhoto);
    }
    // id holds the ID that was not found; its full package:id/entry name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
