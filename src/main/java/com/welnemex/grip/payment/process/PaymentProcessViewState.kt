/*
 * Gathers into one interface everything the payment process screen renders. It extends the view
 * states of the payee filter, pay-from account, frequency, start date, end and notes steps, so one
 * state object can feed each step's view. It adds the current step, header texts, the
 * configuration and success states, dialog states and the payee list state.
 */
package com.welnemex.grip.payment.process

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.payee.presentation.PaymentFromAccountViewModel
import com.welnemex.android.payment.presentation.payeelist.PayeeListController
import com.welnemex.android.payment.view.PayeeFilterDialogFragment
import com.welnemex.android.payment.view.PaymentDetailSuccessViewState
import com.welnemex.grip.payment.process.configuration.PaymentConfigurationViewState
import com.welnemex.grip.payment.process.end.PaymentEndStateProvider
import com.welnemex.grip.payment.process.frequency.PaymentFrequencyStateProvider
import com.welnemex.grip.payment.process.notes.PaymentNotesStateProvider
import com.welnemex.grip.payment.process.startdate.PaymentStartDateStateProvider

/** Everything the payment process screen and its step dialogs show. */
interface PaymentProcessViewState :
    PayeeFilterDialogFragment.PayeeFilterViewState,
    PaymentFromAccountViewModel.ViewState,
    PaymentFrequencyStateProvider,
    PaymentStartDateStateProvider,
    PaymentEndStateProvider,
    PaymentNotesStateProvider {
    /**
     * Decides which page, or which dialog over the configuration page, is shown.
     */
    val step: PaymentProcessStep
    val title: StringProvider?
    val subtitle: StringProvider?
    val paymentConfigurationState: PaymentConfigurationViewState
    val paymentSuccessState: PaymentDetailSuccessViewState
    val progressDialogMessage: StringProvider?
    val dialogState: ConfirmationDialogViewState?
    val showFilterDialog: Boolean
    val showAddPayee: Boolean
    /**
     * A function rather than a property, so an implementation may build the controller state on
     * each call.
     */
    fun payeeListState(): PayeeListController.ControllerState
}
