/*
 * Wraps the inflated attachment-chip layout and keeps typed references to its two title lines, its
 * two info lines and its delete icon, so callers reach them without their own lookups. Both
 * inflate overloads end in bind. bind resolves every child ID up front and builds the instance
 * only when all five are found; otherwise it throws, so a returned binding never holds a null
 * view.
 */
package com.example.conversations.databinding;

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
import com.example.conversations.R;

/**
 * Views of item_attachment_chip.xml: A chip for a file or noun waiting to be sent.
 */
public final class ItemAttachmentChipBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the passed view to LinearLayout, so a root of any other type
   * fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleSubtext;

  @NonNull
  public final TextView additionalInfo;

  @NonNull
  public final TextView additionalInfoSubtext;

  @NonNull
  public final ImageView deleteChip;

  private ItemAttachmentChipBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView titleSubtext, @NonNull TextView additionalInfo, @NonNull TextView additionalInfoSubtext, @NonNull ImageView deleteChip) {
    this.rootView = rootView;
    this.title = title;
    this.titleSubtext = titleSubtext;
    this.additionalInfo = additionalInfo;
    this.additionalInfoSubtext = additionalInfoSubtext;
    this.deleteChip = deleteChip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttachmentChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent is given to the inflater only for its layout parameters, and attaching is done as a
   * separate step. When attachToParent is true, parent must be non-null, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ItemAttachmentChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_attachment_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachmentChipBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id naming the first missing view.
    // For example, if title is found but title_subtext is not, the message names title_subtext and
    // the later IDs are never searched.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_subtext;
      TextView titleSubtext = ViewBindings.findChildViewById(rootView, id);
      if (titleSubtext == null) {
        break missingId;
      }

      id = R.id.additional_info;
      TextView additionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfo == null) {
        break missingId;
      }

      id = R.id.additional_info_subtext;
      TextView additionalInfoSubtext = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoSubtext == null) {
        break missingId;
      }

      id = R.id.delete_chip;
      ImageView deleteChip = ViewBindings.findChildViewById(rootView, id);
      if (deleteChip == null) {
        break missingId;
      }

      return new ItemAttachmentChipBinding((LinearLayout) rootView, title, titleSubtext, additionalInfo, additionalInfoSubtext, deleteChip);
    }
    // getResourceName turns the int ID into its full resource name, so the message is readable
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
