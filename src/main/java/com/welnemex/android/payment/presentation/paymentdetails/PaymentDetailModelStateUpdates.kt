package com.welnemex.android.payment.presentation.paymentdetails

import androidx.annotation.StringRes
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.payee.model.PayeeType
import com.welnemex.android.payment.R
import com.welnemex.android.payment.model.FuturePaymentId
import com.welnemex.android.payment.model.Payment
import com.welnemex.android.payment.presentation.paymentdetails.PaymentDetailModelState.RecurringPaymentDetailsDialog
import com.welnemex.android.payment.presentation.paymentdetails.PaymentDetailModelState.RecurringPaymentDetailsDialogType
import java.math.BigDecimal

/**
 * Each function returns a reducer that copies the current state and changes only the named fields,
 * leaving every other field as it was.
 */
internal object PaymentDetailModelStateUpdates {

  /**
   * All six fields are replaced together, so a null argument clears any earlier payee, account or
   * fee value.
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

  /**
   * Only clears recurringPaymentDetailsDialog; confirmation and progress flags keep their values.
   */
  fun dismissDialog(): (PaymentDetailModelState) -> PaymentDetailModelState = {
    it.copy(recurringPaymentDetailsDialog = null)
  }

  fun showLoadPaymentFailure(): (PaymentDetailModelState) -> PaymentDetailModelState = {
    it.copy(loadPaymentFailed = true)
  }

  fun showDeletePaymentConfirmation(): (PaymentDetailModelState) -> PaymentDetailModelState = {
    it.copy(showDeleteConfirmation = true)
  }

  fun showDeleteRecurringPaymentConfirmation(): (PaymentDetailModelState) -> PaymentDetailModelState = {
    it.copy(showDeleteRecurringConfirmation = true)
  }

  fun showDeletePaymentProgress(): (PaymentDetailModelState) -> PaymentDetailModelState = {
    it.copy(deletingPayment = true)
  }

  fun showDeletePaymentFailure(
    @StringRes titleRes: Int?,
    message: StringProvider
  ): (PaymentDetailModelState) -> PaymentDetailModelState {
    // Clearing progressViewState removes the progress indicator in the same update that shows the
    // failure dialog. A null titleRes gives a dialog with no title.
    return {
      it.copy(
        progressViewState = null,
        recurringPaymentDetailsDialog = RecurringPaymentDetailsDialog(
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

  fun showDeletePaymentSuccess(): (PaymentDetailModelState) -> PaymentDetailModelState = {
    it.copy(deleteSucceeded = true)
  }

  /**
   * A non-null futurePaymentId means future payment details are shown; hideFuturePaymentDetails
   * sets it back to null.
   */
  fun showFuturePaymentDetails(futurePaymentId: FuturePaymentId): (PaymentDetailModelState) -> PaymentDetailModelState = {
    it.copy(futurePaymentId = futurePaymentId)
  }

  fun hideFuturePaymentDetails(): (PaymentDetailModelState) -> PaymentDetailModelState = {
    it.copy(futurePaymentId = null)
  }
}
