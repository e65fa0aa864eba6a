/*
 * Puts a submit-payment-failure dialog into the payment process state. The message comes from the
 * caller, and the button reads OK.
 */
package com.welnemex.grip.payment.process

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.grip.R

internal class PaymentProcessModelStateUpdatesShowSubmitPaymentErrorDialog1(
    private val titleRes: Int?,
    private val message: StringProvider
) :
    (PaymentProcessModelState) -> PaymentProcessModelState {

    override fun invoke(it: PaymentProcessModelState): PaymentProcessModelState {
        return it.copy(
            paymentProcessDialog = PaymentProcessDialog(
                type = PaymentProcessDialogType.SUBMIT_PAYMENT_FAILURE,
                state = ConfirmationDialogViewState(
                    title = titleRes?.let { res -> StringProvider.stringProviderForResource(res) },
                    message = message,
                    positiveButtonText = StringProvider.stringProviderForResource(R.string.ok)
                )
            )
        )
    }
}
