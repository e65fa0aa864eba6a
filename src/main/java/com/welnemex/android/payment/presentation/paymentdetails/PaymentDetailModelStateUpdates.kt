/*
 * Builds state reducers. Each function returns a lambda that takes the current
 * PaymentDetailModelState and returns a copy with some fields changed and the rest kept. Nothing
 * here mutates state; callers apply the lambdas to the state they hold. Dialog fields pair a
 * RecurringPaymentDetailsDialogType with a ConfirmationDialogViewState. The delete reducers follow
 * the steps confirmation, progress, then success or failure, and both outcomes clear
 * progressDialogMessage.
 */
package com.welnemex.android.payment.presentation.paymentdetails

import androidx.annotation.StringRes
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.payee.model.PayeeType
import com.welnemex.android.payment.R
import com.welnemex.android.payment.model.FuturePaymentId
import com.welnemex.android.payment.model.Payment
import com.welnemex.android.payment.model.PaymentSchedule
import com.welnemex.android.payment.presentation.paymentdetails.PaymentDetailModelState.RecurringPaymentDetailsDialog
import com.welnemex.android.payment.presentation.paymentdetails.PaymentDetailModelState.RecurringPaymentDetailsDialogType
import java.math.BigDecimal

internal object PaymentDetailModelStateUpdates {

  /**
   * Replaces all the loaded payment data in one copy. The dialog, progress and futurePayment
   * fields are left unchanged, so applying this on a reload does not close an open dialog.
   */
  fun updatePaymentAndDependencies(
    payment: Payment,
    serviceFee: BigDecimal?,
    payeeName: String?,
    payeeType: PayeeType?,
    accountName: String?,
    conversationsEnabled: Boolean
  ): (PaymentDetailModelState) -> PaymentDetailModelState = {
    it.copy(
      payment = payment,
      serviceFee = serviceFee,
      payeeName = payeeName,
      payeeType = payeeType,
      accountName = accountName,
      conversationsEnabled = conversationsEnabled
    )
  }

  fun dismissDialog(): (PaymentDetailModelState) -> PaymentDetailModelState = {
    it.copy(dialog = null)
  }

  /**
   * Only a positive button is given, so the dialog offers a single acknowledgement.
   */
  fun showLoadPaymentFailure(): (PaymentDetailModelState) -> PaymentDetailModelState = {
    it.copy(dialog = RecurringPaymentDetailsDialog(RecurringPaymentDetailsDialogType.LOAD_PAYMENT_FAILURE, ConfirmationDialogViewState(title = R.string.we_re_sorry.asStringProvider(), message = R.string.oops_something_went_wrong_on_our_end_please_try_again.asStringProvider(), positiveButtonText = R.string.ok.asStringProvider())))
  }

  fun showDeletePaymentConfirmation(): (PaymentDetailModelState) -> PaymentDetailModelState = {
    it.copy(dialog = RecurringPaymentDetailsDialog(RecurringPaymentDetailsDialogType.DELETE_PAYMENT_CONFIRMATION, ConfirmationDialogViewState(title = R.string.delete_payment.asStringProvider(), message = R.string.are_you_sure_you_want_to_delete_this_payment.asStringProvider(), positiveButtonText = R.string.delete.asStringProvider(), negativeButtonText = R.string.cancel.asStringProvider())))
  }

  /**
   * Uses the same DELETE_PAYMENT_CONFIRMATION type as the one-off case, so anything keyed on the
   * type handles both alike; only the message text differs.
   */
  fun showDeleteRecurringPaymentConfirmation(): (PaymentDetailModelState) -> PaymentDetailModelState = {
    it.copy(dialog = RecurringPaymentDetailsDialog(RecurringPaymentDetailsDialogType.DELETE_PAYMENT_CONFIRMATION, ConfirmationDialogViewState(title = R.string.delete_payment.asStringProvider(), message = R.string.are_you_sure_you_want_to_delete_this_recurring_payment.asStringProvider(), positiveButtonText = R.string.delete.asStringProvider(), negativeButtonText = R.string.cancel.asStringProvider())))
  }

  /**
   * The dialog field is not touched, so a confirmation dialog that is still set stays set unless
   * dismissDialog is also applied.
   */
  fun showDeletePaymentProgress(): (PaymentDetailModelState) -> PaymentDetailModelState = {
    it.copy(progressDialogMessage = R.string.deleting_payment.asStringProvider())
  }

  /**
   * A null titleRes gives a null title. The message arrives as a ready StringProvider, not a
   * resource id, so the caller chooses its source.
   */
  fun showDeletePaymentFailure(
    @StringRes titleRes: Int?,
    message: StringProvider
  ): (PaymentDetailModelState) -> PaymentDetailModelState {
    return {
      // Clears the progress message in the same copy that sets the failure dialog, so the two are
      // never shown together from this update.
      it.copy(
        progressDialogMessage = null,
        dialog = RecurringPaymentDetailsDialog(
          RecurringPaymentDetailsDialogType.DELETE_PAYMENT_FAILURE,
          ConfirmationDialogViewState(
            title = titleRes?.asStringProvider(),
            message = message,
            positiveButtonText = StringProvider.stringProviderForResource(R.string.ok)
          )
        )
      )
    }
  }

  /**
   * Clears progress and raises showingDeleteSuccess but leaves dialog as it was.
   */
  fun showDeletePaymentSuccess(): (PaymentDetailModelState) -> PaymentDetailModelState = {
    it.copy(progressDialogMessage = null, showingDeleteSuccess = true)
  }

  /**
   * Searches the payment already in state. futurePayment becomes null when the payment is null,
   * the schedule is not a RecurringSchedule, or no id matches. With futurePayments [A, B] and B's
   * id, the result is B; if ids repeat, the first match wins.
   */
  fun showFuturePaymentDetails(futurePaymentId: FuturePaymentId): (PaymentDetailModelState) -> PaymentDetailModelState = {
    it.copy(futurePayment = (it.payment?.schedule as? PaymentSchedule.RecurringSchedule)?.futurePayments?.firstOrNull { future -> future.id == futurePaymentId })
  }

  fun hideFuturePaymentDetails(): (PaymentDetailModelState) -> PaymentDetailModelState = {
    it.copy(futurePayment = null)
  }
}
