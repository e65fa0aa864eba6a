/*
 * Holds typed references to the seven required children of the
 * fragment_active_ach_batch_recipients layout, whose root must be a LinearLayout. inflate reads
 * the layout and hands its root to bind. bind looks up each child by id and calls the private
 * constructor only once all seven are found. A missing child ends the lookup with a
 * NullPointerException that names it, so a returned binding has every view filled in.
 */
package com.welnemex.android.ach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.ach.R;

public final class FragmentActiveAchBatchRecipientsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView creditAmount;

  @NonNull
  public final TextView debitAmount;

  @NonNull
  public final View error;

  @NonNull
  public final Button errorRetryButton;

  @NonNull
  public final View loading;

  @NonNull
  public final TextView recipientsCount;

  @NonNull
  public final RecyclerView recipientsList;

  /**
   * The constructor is private, so instances come only from bind, with every view already found.
   */
  private FragmentActiveAchBatchRecipientsBinding(@NonNull LinearLayout rootView, @NonNull TextView creditAmount, @NonNull TextView debitAmount, @NonNull View error, @NonNull Button errorRetryButton, @NonNull View loading, @NonNull TextView recipientsCount, @NonNull RecyclerView recipientsList) {
    this.rootView = rootView;
    this.creditAmount = creditAmount;
    this.debitAmount = debitAmount;
    this.error = error;
    this.errorRetryButton = errorRetryButton;
    this.loading = loading;
    this.recipientsCount = recipientsCount;
    this.recipientsList = recipientsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveAchBatchRecipientsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout attributes on the root have no container to resolve against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveAchBatchRecipientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the result is the layout root, not the parent. The
    // parent only lends layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.fragment_active_ach_batch_recipients, parent, false);
    // Passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveAchBatchRecipientsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it naming the missing
    // child. Lookups run in field order, so the first absent child is the one reported.
    missingId: {
      id = R.id.credit_amount;
      TextView creditAmount = ViewBindings.findChildViewById(rootView, id);
      if (creditAmount == null) {
        break missingId;
      }

      id = R.id.debit_amount;
      TextView debitAmount = ViewBindings.findChildViewById(rootView, id);
      if (debitAmount == null) {
        break missingId;
      }

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.error_retry_button;
      Button errorRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (errorRetryButton == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recipients_count;
      TextView recipientsCount = ViewBindings.findChildViewById(rootView, id);
      if (recipientsCount == null) {
        break missingId;
      }

      id = R.id.recipients_list;
      RecyclerView recipientsList = ViewBindings.findChildViewById(rootView, id);
      if (recipientsList == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups succeeded. The cast throws if the root is
      // not a LinearLayout.
      return new FragmentActiveAchBatchRecipientsBinding((LinearLayout) rootView, creditAmount, debitAmount, error, errorRetryButton, loading, recipientsCount, recipientsList);
    }
    // If error_retry_button were absent, the message would end with its full resource name, in the
    // form package:id/error_retry_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
