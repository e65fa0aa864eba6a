/*
 * Binds the tag-editing screen's layout to typed view references. inflate builds the
 * fragment_edit_tags tree and hands the root to bind. bind looks up twelve required children by
 * id, in a fixed order, and creates the binding only when all are present. A missing child ends
 * binding with a NullPointerException naming that id. getRoot returns the top-level LinearLayout.
 */
package com.welnemex.android.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.transaction.R;
import com.welnemex.android.transaction.view.ErrorBannerView;

/**
 * Instances exist only after a successful bind, so every public view field is non-null for the
 * binding's lifetime.
 */
public final class FragmentEditTagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addATag;

  @NonNull
  public final LinearLayout addTags;

  @NonNull
  public final Button cancelAdd;

  @NonNull
  public final Button cancelSelection;

  @NonNull
  public final ErrorBannerView errorBanner;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final EditText newTagEditText;

  @NonNull
  public final Button okAdd;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button saveSelection;

  @NonNull
  public final LinearLayout tags;

  @NonNull
  public final RecyclerView tagsList;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private FragmentEditTagsBinding(@NonNull LinearLayout rootView, @NonNull Button addATag, @NonNull LinearLayout addTags, @NonNull Button cancelAdd, @NonNull Button cancelSelection, @NonNull ErrorBannerView errorBanner, @NonNull ProgressBar loading, @NonNull EditText newTagEditText, @NonNull Button okAdd, @NonNull ProgressBar progress, @NonNull Button saveSelection, @NonNull LinearLayout tags, @NonNull RecyclerView tagsList) {
    this.rootView = rootView;
    this.addATag = addATag;
    this.addTags = addTags;
    this.cancelAdd = cancelAdd;
    this.cancelSelection = cancelSelection;
    this.errorBanner = errorBanner;
    this.loading = loading;
    this.newTagEditText = newTagEditText;
    this.okAdd = okAdd;
    this.progress = progress;
    this.saveSelection = saveSelection;
    this.tags = tags;
    this.tagsList = tagsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching.
   */
  @NonNull
  public static FragmentEditTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and then added only if attachToParent is true. A null parent
   * with true fails at addView with a NullPointerException.
   */
  @NonNull
  public static FragmentEditTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditTagsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error path can name whichever lookup failed.
    int id;
    // Each failed lookup breaks out of this block to the throw below; falling through to the
    // return means all twelve views were found.
    missingId: {
      // The resource name is add_atag, matching the field addATag.
      id = R.id.add_atag;
      Button addATag = ViewBindings.findChildViewById(rootView, id);
      if (addATag == null) {
        break missingId;
      }

      id = R.id.add_tags;
      LinearLayout addTags = ViewBindings.findChildViewById(rootView, id);
      if (addTags == null) {
        break missingId;
      }

      id = R.id.cancel_add;
      Button cancelAdd = ViewBindings.findChildViewById(rootView, id);
      if (cancelAdd == null) {
        break missingId;
      }

      id = R.id.cancel_selection;
      Button cancelSelection = ViewBindings.findChildViewById(rootView, id);
      if (cancelSelection == null) {
        break missingId;
      }

      id = R.id.error_banner;
      // findChildViewById is generic, so its result is cast to ErrorBannerView on assignment. A
      // different view class at this id throws ClassCastException here.
      ErrorBannerView errorBanner = ViewBindings.findChildViewById(rootView, id);
      if (errorBanner == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.new_tag_edit_text;
      EditText newTagEditText = ViewBindings.findChildViewById(rootView, id);
      if (newTagEditText == null) {
        break missingId;
      }

      id = R.id.ok_add;
      Button okAdd = ViewBindings.findChildViewById(rootView, id);
      if (okAdd == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.save_selection;
      Button saveSelection = ViewBindings.findChildViewById(rootView, id);
      if (saveSelection == null) {
        break missingId;
      }

      id = R.id.tags;
      LinearLayout tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.tags_list;
      RecyclerView tagsList = ViewBindings.findChildViewById(rootView, id);
      if (tagsList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, the type the layout's top element must have.
      return new FragmentEditTagsBinding((LinearLayout) rootView, addATag, addTags, cancelAdd, cancelSelection, errorBanner, loading, newTagEditText, okAdd, progress, saveSelection, tags, tagsList);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
