/*
 * Defines one view model contract for the bill-pay flow by combining the interfaces of each step
 * screen, plus the payee filter dialog's parent. The steps cover payee selection and address,
 * configuration, funding account, frequency, start and end dates, notes and success. Every step
 * can therefore be handed the same object and share one view state. Exit signals and actions for
 * navigation, deletion and dialogs are added on top. The nested Factory keeps the injected use
 * cases and dispatcher provider and, given optional payee and payment IDs, builds a
 * BasePaymentProcessViewModel through viewModelFactory.
 */
package com.welnemex.grip.payment.process

import com.welnemex.android.appreview.persistence.AppEventManager
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payee.presentation.PaymentFromAccountViewModel
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.payment.usecase.CreatePaymentUseCase
import com.welnemex.android.payment.usecase.DeletePaymentUseCase
import com.welnemex.android.payment.usecase.GetAddRecurringPaymentsConfigurationUseCase
import com.welnemex.android.payment.usecase.GetAvailableDeliveryOptionsUseCase
import com.welnemex.android.payment.usecase.GetManageRecurringPaymentsConfigurationUseCase
import com.welnemex.android.payment.usecase.GetPaymentUseCase
import com.welnemex.android.payment.usecase.ObservePaymentFromAccountsUseCase
import com.welnemex.android.payment.usecase.ObservePaymentLandingListsUseCase
import com.welnemex.android.payment.usecase.UpdatePaymentUseCase
import com.welnemex.android.payment.view.PayeeFilterDialogFragment
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.grip.payment.process.configuration.PaymentConfigurationViewModel
import com.welnemex.grip.payment.process.end.PaymentEndViewModel
import com.welnemex.grip.payment.process.frequency.PaymentFrequencyViewModel
import com.welnemex.grip.payment.process.notes.PaymentNotesViewModel
import com.welnemex.grip.payment.process.payee.PaymentPayeeAddressViewModel
import com.welnemex.grip.payment.process.payee.PaymentPayeeSelectionViewModel
import com.welnemex.grip.payment.process.startdate.PaymentStartDateViewModel
import com.welnemex.grip.payment.process.success.PaymentSuccessViewModel

interface PaymentProcessViewModel : PaymentPayeeSelectionViewModel,
        PaymentPayeeAddressViewModel,
        PaymentConfigurationViewModel,
        PaymentFromAccountViewModel,
        PaymentFrequencyViewModel,
        PaymentStartDateViewModel,
        PaymentEndViewModel,
        PaymentNotesViewModel,
        PaymentSuccessViewModel,
        PayeeFilterDialogFragment.PayeeFilterDialogParentViewModel {
    /**
     * Overrides the inherited viewState members with one live data. The out projection lets
     * callers read any PaymentProcessViewState subtype but blocks setting a value through this
     * reference.
     */
    override val viewState: NonNullMutableLiveData<out PaymentProcessViewState>
    /**
     * Three separate Unit events let the screen tell leaving the flow, going back to the dashboard
     * and leaving after a deletion apart by which one fires.
     */
    val exitProcess: SingleLiveEvent<Unit>
    val exitToDashboard: SingleLiveEvent<Unit>
    val exitDeletedPayment: SingleLiveEvent<Unit>
    fun onUpClicked()
    fun onBackClicked()
    fun onDeletePaymentClicked()
    fun onDialogClicked(type: DialogButton)
    fun onDialogCancelled()

    /**
     * Holds every dependency except the per-screen IDs, so callers supply only those at create
     * time.
     */
    class Factory(
        private val getAddRecurringPaymentsConfigurationUseCase: GetAddRecurringPaymentsConfigurationUseCase,
        private val getManageRecurringPaymentsConfigurationUseCase: GetManageRecurringPaymentsConfigurationUseCase,
        private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        private val observePaymentFromAccountsUseCase: ObservePaymentFromAccountsUseCase,
        private val observePaymentLandingListsUseCase: ObservePaymentLandingListsUseCase,
        private val appEventManager: AppEventManager,
        private val dispatchers: DispatcherProvider,
        private val getAvailableDeliveryOptionsUseCase: GetAvailableDeliveryOptionsUseCase,
        private val createPaymentUseCase: CreatePaymentUseCase,
        private val updatePaymentUseCase: UpdatePaymentUseCase,
        private val deletePaymentUseCase: DeletePaymentUseCase,
        private val getPaymentUseCase: GetPaymentUseCase
    ) {
        // Both IDs may be null; the block captures them and forwards them unchanged to the view
        // model's constructor.
        fun create(
            payeeId: PayeeId?,
            paymentId: PaymentId?
        ) = viewModelFactory {
            // Arguments are positional, with payeeId and paymentId placed between the landing-list
            // use case and the app event manager, as the constructor expects.
            BasePaymentProcessViewModel(
                getAddRecurringPaymentsConfigurationUseCase,
                getManageRecurringPaymentsConfigurationUseCase,
                observePrimaryInstitutionUseCase,
                observePaymentFromAccountsUseCase,
                observePaymentLandingListsUseCase,
                payeeId,
                paymentId,
                appEventManager,
                dispatchers,
                getAvailableDeliveryOptionsUseCase,
                createPaymentUseCase,
                updatePaymentUseCase,
                deletePaymentUseCase,
                getPaymentUseCase
            )
        }
    }
}
