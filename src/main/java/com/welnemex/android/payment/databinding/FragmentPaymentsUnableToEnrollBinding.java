/*
 * Gives typed access to the views of the unable-to-enroll page, under a LinearLayout root: a
 * title, a message and three buttons. Both inflate overloads end in bind. bind looks up each id in
 * a fixed order and builds the binding only when every lookup succeeds. Callers then read the
 * public fields and pass getRoot() to whatever hosts the page. The fields are final, so a binding
 * stays tied to the one view tree it was built from.
 */
package com.welnemex.android.payment.databinding;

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
import com.welnemex.android.payment.R;

/**
 * Binds fragment_payments_unable_to_enroll. Every child view is required, and bind() throws if one is absent.
 */
public final class FragmentPaymentsUnableToEnrollBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button startConversation;

  @NonNull
  public final Button call;

  @NonNull
  public final Button done;

  private FragmentPaymentsUnableToEnrollBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView message, @NonNull Button startConversation, @NonNull Button call, @NonNull Button done) {
    this.rootView = rootView;
    this.title = title;
    this.message = message;
    this.startConversation = startConversation;
    this.call = call;
    this.done = done;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentsUnableToEnrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentsUnableToEnrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attaching is asked for, so parent only
    // supplies layout params. The view is added by hand below, which means attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_payments_unable_to_enroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentsUnableToEnrollBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the first id that was not
    // found. If both message and done are absent, the lookup stops at message and only message is
    // named in the exception.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.start_conversation;
      Button startConversation = ViewBindings.findChildViewById(rootView, id);
      if (startConversation == null) {
        break missingId;
      }

      id = R.id.call;
      Button call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.done;
      Button done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentPaymentsUnableToEnrollBinding((LinearLayout) rootView, title, message, startConversation, call, done);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
