/*
 * Holds typed references to the views of the fragment_change_passcode layout under a LinearLayout
 * root: a header, an error banner with its message and action button, four passcode circles, ten
 * digit keys, a backspace button and a forgot-passcode button. inflate creates the layout and
 * passes it to bind, which checks all twenty ids in a fixed order. Only a complete set yields an
 * instance, and the first absent id is named in a NullPointerException.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welnemex.android.settings.R;

/**
 * Implements ViewBinding, so code holding any binding can reach this layout's root through
 * getRoot.
 */
public final class FragmentChangePasscodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView passcodeHeader;

  /**
   * The banner, its message and its action button are three separate lookups, each needing its own
   * id inside the layout.
   */
  @NonNull
  public final LinearLayout passcodeErrorBanner;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final Button errorAction;

  /**
   * Typed only as View, so any view class is accepted at each passcode_circle id.
   */
  @NonNull
  public final View passcodeCircle1;

  @NonNull
  public final View passcodeCircle2;

  @NonNull
  public final View passcodeCircle3;

  @NonNull
  public final View passcodeCircle4;

  /**
   * Digit keys are typed as LinearLayout rather than Button, so each key id must mark a
   * LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout button0;

  @NonNull
  public final LinearLayout button1;

  @NonNull
  public final LinearLayout button2;

  @NonNull
  public final LinearLayout button3;

  @NonNull
  public final LinearLayout button4;

  @NonNull
  public final LinearLayout button5;

  @NonNull
  public final LinearLayout button6;

  @NonNull
  public final LinearLayout button7;

  @NonNull
  public final LinearLayout button8;

  @NonNull
  public final LinearLayout button9;

  /**
   * Backspace is looked up as a Button, unlike the digit keys.
   */
  @NonNull
  public final Button buttonBackspace;

  @NonNull
  public final Button forgotPasscode;

  /**
   * Private, and every field is final, so a binding's references never change after bind creates
   * it.
   */
  private FragmentChangePasscodeBinding(@NonNull LinearLayout rootView, @NonNull TextView passcodeHeader, @NonNull LinearLayout passcodeErrorBanner, @NonNull TextView errorMessage, @NonNull Button errorAction, @NonNull View passcodeCircle1, @NonNull View passcodeCircle2, @NonNull View passcodeCircle3, @NonNull View passcodeCircle4, @NonNull LinearLayout button0, @NonNull LinearLayout button1, @NonNull LinearLayout button2, @NonNull LinearLayout button3, @NonNull LinearLayout button4, @NonNull LinearLayout button5, @NonNull LinearLayout button6, @NonNull LinearLayout button7, @NonNull LinearLayout button8, @NonNull LinearLayout button9, @NonNull Button buttonBackspace, @NonNull Button forgotPasscode) {
    this.rootView = rootView;
    this.passcodeHeader = passcodeHeader;
    this.passcodeErrorBanner = passcodeErrorBanner;
    this.errorMessage = errorMessage;
    this.errorAction = errorAction;
    this.passcodeCircle1 = passcodeCircle1;
    this.passcodeCircle2 = passcodeCircle2;
    this.passcodeCircle3 = passcodeCircle3;
    this.passcodeCircle4 = passcodeCircle4;
    this.button0 = button0;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.buttonBackspace = buttonBackspace;
    this.forgotPasscode = forgotPasscode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always saying false gives the root LayoutParams from the parent without
    // attaching it twice.
    View root = inflater.inflate(R.layout.fragment_change_passcode, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached, so a missing id fails either
    // way.
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasscodeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; the throw below reads it to name the missing view.
    int id;
    // Labeled block: each failed lookup breaks out past the return straight to the throw.
    missingId: {
      id = R.id.passcode_header;
      TextView passcodeHeader = ViewBindings.findChildViewById(rootView, id);
      if (passcodeHeader == null) {
        break missingId;
      }

      id = R.id.passcode_error_banner;
      LinearLayout passcodeErrorBanner = ViewBindings.findChildViewById(rootView, id);
      if (passcodeErrorBanner == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.error_action;
      Button errorAction = ViewBindings.findChildViewById(rootView, id);
      if (errorAction == null) {
        break missingId;
      }

      // The four circles are checked 1 to 4, after the error views.
      id = R.id.passcode_circle_1;
      View passcodeCircle1 = ViewBindings.findChildViewById(rootView, id);
      if (passcodeCircle1 == null) {
        break missingId;
      }

      id = R.id.passcode_circle_2;
      View passcodeCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (passcodeCircle2 == null) {
        break missingId;
      }

      id = R.id.passcode_circle_3;
      View passcodeCircle3 = ViewBindings.findChildViewById(rootView, id);
      if (passcodeCircle3 == null) {
        break missingId;
      }

      id = R.id.passcode_circle_4;
      View passcodeCircle4 = ViewBindings.findChildViewById(rootView, id);
      if (passcodeCircle4 == null) {
        break missingId;
      }

      // Keys are checked 0 through 9, so if button_3 and button_7 were both missing, the message
      // would name only button_3.
      id = R.id.button_0;
      LinearLayout button0 = ViewBindings.findChildViewById(rootView, id);
      if (button0 == null) {
        break missingId;
      }

      id = R.id.button_1;
      LinearLayout button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button_2;
      LinearLayout button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button_3;
      LinearLayout button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button_4;
      LinearLayout button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button_5;
      LinearLayout button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.button_6;
      LinearLayout button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.button_7;
      LinearLayout button7 = ViewBindings.findChildViewById(rootView, id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.button_8;
      LinearLayout button8 = ViewBindings.findChildViewById(rootView, id);
      if (button8 == null) {
        break missingId;
      }

      id = R.id.button_9;
      LinearLayout button9 = ViewBindings.findChildViewById(rootView, id);
      if (button9 == null) {
        break missingId;
      }

      id = R.id.button_backspace;
      Button buttonBackspace = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackspace == null) {
        break missingId;
      }

      id = R.id.forgot_passcode;
      Button forgotPasscode = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasscode == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found a view; the cast requires the root to be a
      // LinearLayout.
      return new FragmentChangePasscodeBinding((LinearLayout) rootView, passcodeHeader, passcodeErrorBanner, errorMessage, errorAction, passcodeCircle1, passcodeCircle2, passcodeCircle3, passcodeCircle4, button0, button1, button2, button3, button4, button5, button6, button7, button8, button9, buttonBackspace, forgotPasscode);
    }
    // For a layout lacking forgot_passcode, this yields a name ending in id/forgot_passcode, which
    // the message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try; a layout that drops one of these ids fails at every bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
