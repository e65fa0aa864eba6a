/*
 * Backs a payee details screen by streaming one payee's view state from a use case into LiveData
 * and turning user taps into navigation events, a phone-call event or a delete flow. The delete
 * flow runs across three steps: onDeletePayeeClicked opens a confirmation dialog,
 * onDeleteConfirmed reads which dialog is open to decide whether pending payments go too, and
 * deletePayee marks the dialog as loading, runs the use case off the main thread, then maps the
 * result to a success event, a second confirmation or an error dialog. Both the observed stream
 * and the delete flow write the same viewState.
 */
package com.welnemex.android.payment.presentation.payeedetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.common.ui.navigation.NavDslDirection
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payee.usecase.DeletePayeeUseCase
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.payment.navigation.PaymentDestinations
import com.welnemex.android.payment.usecase.ObservePayeeDetailsViewStateUseCase
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PayeeDetailsViewModel(
    private val payeeId: PayeeId,
    observePayeeDetailsViewStateUseCase: ObservePayeeDetailsViewStateUseCase,
    private val deletePayeeUseCase: DeletePayeeUseCase,
    private val dispatcherProvider: DispatcherProvider,
) : ViewModel() {

    /**
     * Starts with placeholder values (no payee, an empty list, nulls, false) until the first
     * emission arrives; being non-null, the state itself never needs a null check when read.
     */
    val viewState =
        NonNullMutableLiveData(
            PayeeDetailsViewState(
                null,
                emptyList(),
                null,
                null,
                false,
            )
        )

    /**
     * Carries the payee's primary name after a successful delete; it can be null if no payee was
     * loaded when the delete finished.
     */
    val navigateToSuccessScreen = SingleLiveEvent<String?>()
    /**
     * Holds the number passed to onCallClicked for the view to act on.
     */
    val makeCall = SingleLiveEvent<String?>()
    val navigation = NavigationLiveEvent()

    /**
     * Observation starts at construction, and each emission replaces the whole viewState,
     * including whatever showDialog it carries.
     */
    init {
        observePayeeDetailsViewStateUseCase
            .observe(payeeId)
            .observeWithViewModel(this, dispatcherProvider) { state -> viewState.value = state }
    }

    fun onPaymentClicked(paymentId: PaymentId) {
        navigation.navigate(
            NavDslDirection(
                PaymentDestinations.Payments.PayeeDetails.toPaymentDetails,
                PaymentDestinations.Payments.PaymentDetails.Args(paymentId.id),
            )
        )
    }

    fun onMakeAPayment() {
        navigation.navigate(
            NavDslDirection(
                PaymentDestinations.Payments.PayeeDetails.toPaymentProcess,
                PaymentDestinations.Payments.PaymentProcess.Args(payeeId.id),
            )
        )
    }

    /**
     * Does nothing unless a payee is loaded and every step of the recurringPayment chain is
     * non-null; otherwise it opens the same payment details destination as onPaymentClicked, using
     * the id found under first.
     */
    fun onEditRecurringPayment() {
        viewState.value.payee
            ?.recurringPayment
            ?.first
            ?.id
            ?.id
            ?.let { id ->
                navigation.navigate(
                    NavDslDirection(
                        PaymentDestinations.Payments.PayeeDetails.toPaymentDetails,
                        PaymentDestinations.Payments.PaymentDetails.Args(id),
                    )
                )
            }
    }

    fun onEditPayeeClicked() {
        navigation.navigate(
            NavDslDirection(
                PaymentDestinations.Payments.PayeeDetails.toEditPayee,
                PaymentDestinations.Payments.EditPayee.Args(payeeId.id),
            )
        )
    }

    fun onCallClicked(phoneNumber: String) {
        makeCall.value = phoneNumber
    }

    fun onDeletePayeeClicked() {
        viewState.applyUpdate { copy(showDialog = PayeeDetailsViewState.DialogType.DeletePayee(false)) }
    }

    /**
     * The open dialog chooses the flag: the first confirmation deletes with false, the follow-up
     * shown after a pending-payments refusal deletes with true, and any other dialog or none does
     * nothing.
     */
    fun onDeleteConfirmed() {
        when (viewState.value.showDialog) {
            is PayeeDetailsViewState.DialogType.DeletePayee -> deletePayee(false)
            is PayeeDetailsViewState.DialogType.DeletePayeeWithPendingPayments -> deletePayee(true)
            else -> Unit
        }
    }

    fun onDismissDialog() {
        viewState.applyUpdate { copy(showDialog = null) }
    }

    private fun deletePayee(deletePendingPayments: Boolean) {
        // Put the open delete dialog into its loading state
        viewState.applyUpdate {
            // Both dialog variants are copied with true to show loading; if no delete dialog is
            // open, the state is left unchanged.
            when (showDialog) {
                is PayeeDetailsViewState.DialogType.DeletePayee -> {
                    copy(showDialog = showDialog.copy(true))
                }

                is PayeeDetailsViewState.DialogType.DeletePayeeWithPendingPayments -> {
                    copy(showDialog = showDialog.copy(true))
                }

                else -> this
            }
        }
        viewModelScope.launch {
            // The use case runs on the io dispatcher, and the result is handled back in
            // viewModelScope's context.
            val response = withContext(dispatcherProvider.io) {
                deletePayeeUseCase(payeeId, deletePendingPayments)
            }
            // Clearing the dialog first means each branch starts from no dialog, and the success
            // branch leaves it closed.
            onDismissDialog()
            when (response) {
                DeletePayeeUseCase.Result.Success -> {
                    // The name is read when the delete finishes, not when it was confirmed.
                    navigateToSuccessScreen.value =
                        viewState.value.payee?.primaryName()
                }
                // Example: the first confirm sends false, the server reports pending payments,
                // this opens the second dialog, and confirming it calls deletePayee(true).
                DeletePayeeUseCase.Result.PaymentsPendingError -> {
                    viewState.applyUpdate {
                        copy(
                            showDialog =
                                PayeeDetailsViewState.DialogType.DeletePayeeWithPendingPayments(false)
                        )
                    }
                }
                is DeletePayeeUseCase.Result.NoAbilityError -> {
                    // Each of the following error results opens an Error dialog with the message
                    // it carries.
                    viewState.applyUpdate {
                        copy(showDialog = PayeeDetailsViewState.DialogType.Error(response.message))
                    }
                }
                is DeletePayeeUseCase.Result.SubscriberNotActiveError -> {
                    viewState.applyUpdate {
                        copy(showDialog = PayeeDetailsViewState.DialogType.Error(response.message))
                    }
                }
                is DeletePayeeUseCase.Result.SubscriberDoesNotExistError -> {
                    viewState.applyUpdate {
                        copy(showDialog = PayeeDetailsViewState.DialogType.Error(response.message))
                    }
                }
                is DeletePayeeUseCase.Result.SubscriberLockedError -> {
                    viewState.applyUpdate {
                        copy(showDialog = PayeeDetailsViewState.DialogType.Error(response.message))
                    }
                }
                is DeletePayeeUseCase.Result.NotFoundError -> {
                    viewState.applyUpdate {
                        copy(showDialog = PayeeDetailsViewState.DialogType.Error(response.message))
                    }
                }
                is DeletePayeeUseCase.Result.InternalError -> {
                    viewState.applyUpdate {
                        copy(showDialog = PayeeDetailsViewState.DialogType.Error(response.message))
                    }
                }
                // GenericError carries no message, so the Error dialog gets null.
                DeletePayeeUseCase.Result.GenericError -> {
                    viewState.applyUpdate {
                        copy(showDialog = PayeeDetailsViewState.DialogType.Error(null))
                    }
                }
            }
        }
    }
}
