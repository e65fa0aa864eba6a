/*
 * Binds the deposit form layout. Under a ScrollView root, bind finds by id the balance, account
 * selector, capture button, amount field, note, and the endorsement and limit messages together
 * with their enclosing groups. Both inflate overloads call bind, so the form is usable only when
 * all nine children are present; otherwise a NullPointerException names the first missing one. The
 * message groups are held beside their text views, so callers can show or hide a whole group as
 * well as set its text. No fields change after construction, so the binding mirrors one inflated
 * view tree for its whole life.
 */
package com.welnemex.android.ensenta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welnemex.android.ensenta.R;

public final class FragmentEnsentaDepositBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView accountBalance;

  @NonNull
  public final TextView accountSelectionButton;

  @NonNull
  public final Button captureCheckButton;

  @NonNull
  public final EditText checkAmount;

  @NonNull
  public final TextView depositNote;

  @NonNull
  public final TextView endorsementMessage;

  @NonNull
  public final LinearLayout endorsementMessageGroup;

  @NonNull
  public final LinearLayout limitMessageGroup;

  @NonNull
  public final TextView limitMessages;

  /**
   * Private, so a binding can only be made through bind, which has already checked every argument
   * for null.
   */
  private FragmentEnsentaDepositBinding(@NonNull ScrollView rootView, @NonNull TextView accountBalance, @NonNull TextView accountSelectionButton, @NonNull Button captureCheckButton, @NonNull EditText checkAmount, @NonNull TextView depositNote, @NonNull TextView endorsementMessage, @NonNull LinearLayout endorsementMessageGroup, @NonNull LinearLayout limitMessageGroup, @NonNull TextView limitMessages) {
    this.rootView = rootView;
    this.accountBalance = accountBalance;
    this.accountSelectionButton = accountSelectionButton;
    this.captureCheckButton = captureCheckButton;
    this.checkAmount = checkAmount;
    this.depositNote = depositNote;
    this.endorsementMessage = endorsementMessage;
    this.endorsementMessageGroup = endorsementMessageGroup;
    this.limitMessageGroup = limitMessageGroup;
    this.limitMessages = limitMessages;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnsentaDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnsentaDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds root to parent, so bind receives the ScrollView
    // itself rather than the parent that an attaching inflate returns.
    View root = inflater.inflate(R.layout.fragment_ensenta_deposit, parent, false);
    // A null parent with attachToParent true throws here, so callers without a parent should use
    // the one-argument overload.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnsentaDepositBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in field order and stop at the first null. The break leaves id set to
    // that view's id, so with both limit views missing, only limit_message_group is reported.
    missingId: {
      id = R.id.account_balance;
      TextView accountBalance = ViewBindings.findChildViewById(rootView, id);
      if (accountBalance == null) {
        break missingId;
      }

      id = R.id.account_selection_button;
      TextView accountSelectionButton = ViewBindings.findChildViewById(rootView, id);
      if (accountSelectionButton == null) {
        break missingId;
      }

      id = R.id.capture_check_button;
      Button captureCheckButton = ViewBindings.findChildViewById(rootView, id);
      if (captureCheckButton == null) {
        break missingId;
      }

      id = R.id.check_amount;
      EditText checkAmount = ViewBindings.findChildViewById(rootView, id);
      if (checkAmount == null) {
        break missingId;
      }

      id = R.id.deposit_note;
      TextView depositNote = ViewBindings.findChildViewById(rootView, id);
      if (depositNote == null) {
        break missingId;
      }

      id = R.id.endorsement_message;
      TextView endorsementMessage = ViewBindings.findChildViewById(rootView, id);
      if (endorsementMessage == null) {
        break missingId;
      }

      // This and limit_message_group are looked up as LinearLayout, so a layout that wraps the
      // messages in another ViewGroup type fails here at runtime rather than at compile time.
      id = R.id.endorsement_message_group;
      LinearLayout endorsementMessageGroup = ViewBindings.findChildViewById(rootView, id);
      if (endorsementMessageGroup == null) {
        break missingId;
      }

      id = R.id.limit_message_group;
      LinearLayout limitMessageGroup = ViewBindings.findChildViewById(rootView, id);
      if (limitMessageGroup == null) {
        break missingId;
      }

      id = R.id.limit_messages;
      TextView limitMessages = ViewBindings.findChildViewById(rootView, id);
      if (limitMessages == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView, and getRoot returns it with that
      // type.
      return new FragmentEnsentaDepositBinding((ScrollView) rootView, accountBalance, accountSelectionButton, captureCheckButton, checkAmount, depositNote, endorsementMessage, endorsementMessageGroup, limitMessageGroup, limitMessages);
    }
    // Turns the numeric id back into its resource name, so the exception message names the view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
