/*
 * Binds the twenty-seven required views of the fragment_ach_details_content layout to final fields
 * on a LinearLayout root. Both inflate methods feed the inflated root into bind, which looks up
 * every id in alphabetical order, from approve to reset_amount_switch, and constructs the binding
 * only after all lookups succeed. A single missing view aborts the whole bind with a
 * NullPointerException naming that id, so no partly filled binding is ever returned.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.welnemex.widget.AccessibleTextView;
import com.welnemex.android.common.ui.welnemex.widget.BodyFooterButtonView;
import com.welnemex.android.common.ui.welnemex.widget.ThemableImageView;
import com.welnemex.grip.R;

public final class FragmentAchDetailsContentBinding implements ViewBinding {
  /**
   * The inflated LinearLayout root; it is not one of the looked-up views and is exposed only by
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first, so a layout missing every view reports approve.
   */
  @NonNull
  public final BodyFooterButtonView approve;

  /**
   * A LinearLayout inside the LinearLayout root; it is found by searching descendants, not by
   * position.
   */
  @NonNull
  public final LinearLayout batchControls;

  @NonNull
  public final AccessibleTextView code;

  /**
   * Typed as plain TextView, unlike its AccessibleTextView neighbours, so any TextView subclass
   * under comma_divider binds.
   */
  @NonNull
  public final TextView commaDivider;

  @NonNull
  public final AccessibleTextView companyName;

  @NonNull
  public final AccessibleTextView creditAmount;

  @NonNull
  public final AccessibleTextView creditLabel;

  @NonNull
  public final AccessibleTextView debitAmount;

  /**
   * Declared as View, so whatever class the layout uses under debit_credit_divider is accepted
   * without a cast failure.
   */
  @NonNull
  public final View debitCreditDivider;

  @NonNull
  public final AccessibleTextView debitLabel;

  @NonNull
  public final AccessibleTextView effectiveDate;

  /**
   * Each of the five effective_date views is a separate required lookup; removing any one of them
   * from the layout, even a divider, makes bind throw.
   */
  @NonNull
  public final RelativeLayout effectiveDateContainer;

  @NonNull
  public final View effectiveDateDivider;

  @NonNull
  public final ThemableImageView effectiveDateDropDownArrow;

  @NonNull
  public final AccessibleTextView effectiveDateSelect;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final AccessibleTextView name;

  @NonNull
  public final AccessibleTextView offsetAccount;

  /**
   * Uses the same view types as the effective date group: RelativeLayout container,
   * AccessibleTextView text and select text, ThemableImageView arrow and plain View divider, all
   * required.
   */
  @NonNull
  public final RelativeLayout offsetAccountContainer;

  @NonNull
  public final View offsetAccountDivider;

  @NonNull
  public final ThemableImageView offsetAccountDropDownArrow;

  @NonNull
  public final AccessibleTextView offsetAccountSelect;

  @NonNull
  public final AccessibleTextView preInitMessage;

  @NonNull
  public final AccessibleTextView resetAmount;

  /**
   * A FrameLayout, unlike the RelativeLayout containers of the two groups above; the reset amount
   * text, divider and switch are each required too.
   */
  @NonNull
  public final FrameLayout resetAmountContainer;

  @NonNull
  public final View resetAmountDivider;

  /**
   * Last field and last lookup; reaching its check means all twenty-six earlier views were found.
   */
  @NonNull
  public final SwitchCompat resetAmountSwitch;

  /**
   * Private; arguments arrive in the same alphabetical order as the fields, which is also the
   * order bind finds them, so a new view has to be added to the field list, this parameter list,
   * bind and the final constructor call alike.
   */
  private FragmentAchDetailsContentBinding(@NonNull LinearLayout rootView,
      @NonNull BodyFooterButtonView approve, @NonNull LinearLayout batchControls,
      @NonNull AccessibleTextView code, @NonNull TextView commaDivider,
      @NonNull AccessibleTextView companyName, @NonNull AccessibleTextView creditAmount,
      @NonNull AccessibleTextView creditLabel, @NonNull AccessibleTextView debitAmount,
      @NonNull View debitCreditDivider, @NonNull AccessibleTextView debitLabel,
      @NonNull AccessibleTextView effectiveDate, @NonNull RelativeLayout effectiveDateContainer,
      @NonNull View effectiveDateDivider, @NonNull ThemableImageView effectiveDateDropDownArrow,
      @NonNull AccessibleTextView effectiveDateSelect, @NonNull LinearLayout errorContainer,
      @NonNull AccessibleTextView name, @NonNull AccessibleTextView offsetAccount,
      @NonNull RelativeLayout offsetAccountContainer, @NonNull View offsetAccountDivider,
      @NonNull ThemableImageView offsetAccountDropDownArrow,
      @NonNull AccessibleTextView offsetAccountSelect, @NonNull AccessibleTextView preInitMessage,
      @NonNull AccessibleTextView resetAmount, @NonNull FrameLayout resetAmountContainer,
      @NonNull View resetAmountDivider, @NonNull SwitchCompat resetAmountSwitch) {
    // Plain assignments; since every field is final, the set of views is fixed once construction
    // ends.
    this.rootView = rootView;
    this.approve = approve;
    this.batchControls = batchControls;
    this.code = code;
    this.commaDivider = commaDivider;
    this.companyName = companyName;
    this.creditAmount = creditAmount;
    this.creditLabel = creditLabel;
    this.debitAmount = debitAmount;
    this.debitCreditDivider = debitCreditDivider;
    this.debitLabel = debitLabel;
    this.effectiveDate = effectiveDate;
    this.effectiveDateContainer = effectiveDateContainer;
    this.effectiveDateDivider = effectiveDateDivider;
    this.effectiveDateDropDownArrow = effectiveDateDropDownArrow;
    this.effectiveDateSelect = effectiveDateSelect;
    this.errorContainer = errorContainer;
    this.name = name;
    this.offsetAccount = offsetAccount;
    this.offsetAccountContainer = offsetAccountContainer;
    this.offsetAccountDivider = offsetAccountDivider;
    this.offsetAccountDropDownArrow = offsetAccountDropDownArrow;
    this.offsetAccountSelect = offsetAccountSelect;
    this.preInitMessage = preInitMessage;
    this.resetAmount = resetAmount;
    this.resetAmountContainer = resetAmountContainer;
    this.resetAmountDivider = resetAmountDivider;
    this.resetAmountSwitch = resetAmountSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAchDetailsContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAchDetailsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root rather than parent and bind
    // always receives that root; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_ach_details_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAchDetailsContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id always holds the current lookup's id before it runs, so the break at any null leaves
      // the missing id in place for the message.
      id = R.id.approve;
      BodyFooterButtonView approve = ViewBindings.findChildViewById(rootView, id);
      if (approve == null) {
        break missingId;
      }

      id = R.id.batch_controls;
      LinearLayout batchControls = ViewBindings.findChildViewById(rootView, id);
      if (batchControls == null) {
        break missingId;
      }

      // A view that exists under code but is not an AccessibleTextView fails with
      // ClassCastException at this assignment, not with the missing-view exception.
      id = R.id.code;
      AccessibleTextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.comma_divider;
      TextView commaDivider = ViewBindings.findChildViewById(rootView, id);
      if (commaDivider == null) {
        break missingId;
      }

      id = R.id.company_name;
      AccessibleTextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      // The credit views are checked before the debit views only because checks follow
      // alphabetical id order, which need not match their order in the layout.
      id = R.id.credit_amount;
      AccessibleTextView creditAmount = ViewBindings.findChildViewById(rootView, id);
      if (creditAmount == null) {
        break missingId;
      }

      id = R.id.credit_label;
      AccessibleTextView creditLabel = ViewBindings.findChildViewById(rootView, id);
      if (creditLabel == null) {
        break missingId;
      }

      id = R.id.debit_amount;
      AccessibleTextView debitAmount = ViewBindings.findChildViewById(rootView, id);
      if (debitAmount == null) {
        break missingId;
      }

      id = R.id.debit_credit_divider;
      View debitCreditDivider = ViewBindings.findChildViewById(rootView, id);
      if (debitCreditDivider == null) {
        break missingId;
      }

      id = R.id.debit_label;
      AccessibleTextView debitLabel = ViewBindings.findChildViewById(rootView, id);
      if (debitLabel == null) {
        break missingId;
      }

      id = R.id.effective_date;
      AccessibleTextView effectiveDate = ViewBindings.findChildViewById(rootView, id);
      if (effectiveDate == null) {
        break missingId;
      }

      id = R.id.effective_date_container;
      RelativeLayout effectiveDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (effectiveDateContainer == null) {
        break missingId;
      }

      id = R.id.effective_date_divider;
      View effectiveDateDivider = ViewBindings.findChildViewById(rootView, id);
      if (effectiveDateDivider == null) {
        break missingId;
      }

      id = R.id.effective_date_drop_down_arrow;
      ThemableImageView effectiveDateDropDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (effectiveDateDropDownArrow == null) {
        break missingId;
      }

      id = R.id.effective_date_select;
      AccessibleTextView effectiveDateSelect = ViewBindings.findChildViewById(rootView, id);
      if (effectiveDateSelect == null) {
        break missingId;
      }

      id = R.id.error_container;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      // A view with this id nested anywhere below the root satisfies the lookup, and if several
      // descendants share the id only one of them is bound.
      id = R.id.name;
      AccessibleTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.offset_account;
      AccessibleTextView offsetAccount = ViewBindings.findChildViewById(rootView, id);
      if (offsetAccount == null) {
        break missingId;
      }

      id = R.id.offset_account_container;
      RelativeLayout offsetAccountContainer = ViewBindings.findChildViewById(rootView, id);
      if (offsetAccountContainer == null) {
        break missingId;
      }

      id = R.id.offset_account_divider;
      View offsetAccountDivider = ViewBindings.findChildViewById(rootView, id);
      if (offsetAccountDivider == null) {
        break missingId;
      }

      id = R.id.offset_account_drop_down_arrow;
      ThemableImageView offsetAccountDropDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (offsetAccountDropDownArrow == null) {
        break missingId;
      }

      id = R.id.offset_account_select;
      AccessibleTextView offsetAccountSelect = ViewBindings.findChildViewById(rootView, id);
      if (offsetAccountSelect == null) {
        break missingId;
      }

      id = R.id.pre_init_message;
      AccessibleTextView preInitMessage = ViewBindings.findChildViewById(rootView, id);
      if (preInitMessage == null) {
        break missingId;
      }

      id = R.id.reset_amount;
      AccessibleTextView resetAmount = ViewBindings.findChildViewById(rootView, id);
      if (resetAmount == null) {
        break missingId;
      }

      id = R.id.reset_amount_container;
      FrameLayout resetAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (resetAmountContainer == null) {
        break missingId;
      }

      id = R.id.reset_amount_divider;
      View resetAmountDivider = ViewBindings.findChildViewById(rootView, id);
      if (resetAmountDivider == null) {
        break missingId;
      }

      id = R.id.reset_amount_switch;
      SwitchCompat resetAmountSwitch = ViewBindings.findChildViewById(rootView, id);
      if (resetAmountSwitch == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups succeeded; the root is cast to LinearLayout,
      // which throws ClassCastException if the layout's root is another class.
      return new FragmentAchDetailsContentBinding((LinearLayout) rootView, approve, batchControls,
          code, commaDivider, companyName, creditAmount, creditLabel, debitAmount,
          debitCreditDivider, debitLabel, effectiveDate, effectiveDateContainer,
          effectiveDateDivider, effectiveDateDropDownArrow, effectiveDateSelect, errorContainer,
          name, offsetAccount, offsetAccountContainer, offsetAccountDivider,
          offsetAccountDropDownArrow, offsetAccountSelect, preInitMessage, resetAmount,
          resetAmountContainer, resetAmountDivider, resetAmountSwitch);
    }
    // Example: with only offset_account_select absent, every lookup up to
    // offset_account_drop_down_arrow passes, the break leaves id at offset_account_select, and
    // getResourceName yields the full name ending in id/offset_account_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
