/*
 * Binds the views of the eula_dialog_fragment layout, a LinearLayout root holding five required
 * children, to final fields. inflate always routes through bind, which returns an instance only
 * when every child is found and otherwise throws with the name of the id that failed.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.welnemex.widget.CallToActionButton;
import com.welnemex.grip.R;

public final class EulaDialogFragmentBinding implements ViewBinding {
  /**
   * Private; only getRoot exposes it, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /** The button which accepts the EULA. */
  @NonNull
  public final CallToActionButton acceptButton;

  /** The checkbox which toggles acceptance. */
  @NonNull
  public final CheckBox acceptCheckbox;

  @NonNull
  public final TextView acceptLink;

  /** Contains the text of the EULA. */
  @NonNull
  public final TextView eulaText;

  @NonNull
  public final TextView updatedText;

  /**
   * Private, so instances come only from bind, which has checked every argument for null.
   */
  private EulaDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CallToActionButton acceptButton, @NonNull CheckBox acceptCheckbox,
      @NonNull TextView acceptLink, @NonNull TextView eulaText, @NonNull TextView updatedText) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.acceptCheckbox = acceptCheckbox;
    this.acceptLink = acceptLink;
    this.eulaText = eulaText;
    this.updatedText = updatedText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EulaDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root keeps no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EulaDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below instead of by the inflater, so the returned view is the
    // layout root; attachToParent true needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.eula_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EulaDialogFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow the id order accept_button, accept_checkbox, accept_link, eula_text,
      // updated_text, so when several are missing the earliest in that order is named; a view
      // found under an id but of another class throws ClassCastException at the assignment.
      id = R.id.accept_button;
      CallToActionButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.accept_checkbox;
      CheckBox acceptCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (acceptCheckbox == null) {
        break missingId;
      }

      id = R.id.accept_link;
      TextView acceptLink = ViewBindings.findChildViewById(rootView, id);
      if (acceptLink == null) {
        break missingId;
      }

      id = R.id.eula_text;
      TextView eulaText = ViewBindings.findChildViewById(rootView, id);
      if (eulaText == null) {
        break missingId;
      }

      id = R.id.updated_text;
      TextView updatedText = ViewBindings.findChildViewById(rootView, id);
      if (updatedText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root throws
      // ClassCastException.
      return new EulaDialogFragmentBinding((LinearLayout) rootView, acceptButton, acceptCheckbox,
          acceptLink, eulaText, updatedText);
    }
    // Runs only after a break, so id is definitely assigned and names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
