/*
 * Backs the manage-autopay screen. An initial load on the io dispatcher fills one
 * ManageAutopayViewState with the card's current autopay, source account and destination account,
 * or sends the user back when nothing is returned. Option taps and amount edits rewrite that
 * state. Saving turns the selected option and amount into a CreditCardAutoPayType and sends it
 * through the edit use case, while turning autopay off goes through a confirmation dialog and then
 * the delete use case. Each request sets its own in-progress flag, which the back and up handlers
 * use to consume presses; results show a failure dialog or navigate away.
 */
package com.welnemex.android.fscc.presentation

import arrow.core.Either

import com.welnemex.android.fscc.model.CreditCardAutoPayType
import com.welnemex.android.fscc.model.CreditCardAutoPayment
import com.welnemex.android.fscc.model.SelectableAutoPayType
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.navigation.EmptyArgs
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.fscc.model.ManageAutopayDialogType
import com.welnemex.android.fscc.model.ManageAutopayViewState
import com.welnemex.android.fscc.model.SelectableAccount
import com.welnemex.android.fscc.model.toValidAutopayTypeOrNull
import com.welnemex.android.fscc.navigation.FSCCDestinations
import com.welnemex.android.fscc.usecase.DeleteAutopayUseCase
import com.welnemex.android.fscc.usecase.EditAutopayUseCase
import com.welnemex.android.fscc.usecase.GetInitialManageAutoPayStateUseCase
import com.welnemex.android.fscc.view.account_selection.FsccAccountSelectionArgs
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.safeToBigDecimal
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Converts a [CreditCardAutoPayment] to a [SelectableAutoPayType]
 */
fun CreditCardAutoPayment.selectableAutoPayType(): SelectableAutoPayType? =
    when (val autopayType = this.autopayType) {
        is Either.Left -> null
        is Either.Right -> when (val value = autopayType.value) {
            is CreditCardAutoPayType.MinimumPayment -> SelectableAutoPayType.MINIMUM_PAYMENT
            is CreditCardAutoPayType.StatementBalance -> SelectableAutoPayType.STATEMENT_BALANCE
            is CreditCardAutoPayType.OtherAmount -> SelectableAutoPayType.OTHER_AMOUNT
            else -> null
        }
    }

/**
 * Holds the destination account id for its whole life; every use case call and account-selection
 * request uses it.
 */
class ManageAutoPayViewModel(
    private val toAccountId: AccountId,
    private val getInitialManageAutoPayStateUseCase: GetInitialManageAutoPayStateUseCase,
    private val deleteAutopayUseCase: DeleteAutopayUseCase,
    private val editAutoPayUseCase: EditAutopayUseCase,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {
    /**
     * Every field starts empty or false until the init load completes. Until then saving does
     * nothing, because the source and destination accounts are still null.
     */
    val viewState =
        NonNullMutableLiveData(ManageAutopayViewState(null, null, null, null, false, false, false, null, null, null))
    val navigation = NavigationLiveEvent()
    val navigateToAccountSelection = SingleLiveEvent<FsccAccountSelectionArgs>()

    /**
     * The load starts on construction. A null result means there is nothing to manage, and the
     * screen navigates back.
     */
    init {
        viewModelScope.launch {
            val initialState = withContext(dispatcherProvider.io) {
                getInitialManageAutoPayStateUseCase.run(toAccountId)
            }
            if (initialState == null) {
                navigation.navigateBack()
            } else {
                // The selected option and the other amount are prefilled from the existing
                // autopay, and initialOtherAmount keeps the original amount so that choosing Other
                // Amount again can restore it. For example, an existing OtherAmount of 50 gives
                // OTHER_AMOUNT with both amounts at 50, and a StatementBalance autopay gives
                // STATEMENT_BALANCE with both amounts null.
                viewState.update {
                    it.copy(
                        initialAutoPayment = initialState.cardDetails.autopay,
                        selectedAutoPayType = initialState.cardDetails.autopay?.selectableAutoPayType(),
                        selectedFromAccount = initialState.currentAutoPayAccount,
                        externalPaymentInProgress = initialState.cardDetails.externalPaymentInProgress,
                        toAccount = initialState.toAccount,
                        initialOtherAmount = initialState.cardDetails.autopay?.otherAmount(),
                        otherAmount = initialState.cardDetails.autopay?.otherAmount()
                    )
                }
            }
        }
    }

    /**
     * Passes the current source account id, or null if none is chosen, so the picker can show it
     * as selected.
     */
    fun onFromAccountClicked() {
        navigateToAccountSelection.value = FsccAccountSelectionArgs(
            launchedFor = FsccAccountSelectionArgs.LaunchedFor.AUTOPAY,
            toAccountId = toAccountId,
            selectedFromAccountId = viewState.value.selectedFromAccount?.id
        )
    }

    fun onFromAccountSelected(account: SelectableAccount) {
        viewState.update { it.copy(selectedFromAccount = account) }
    }

    /**
     * The fixed options clear otherAmount, so a typed amount is lost; choosing Other Amount later
     * restores only initialOtherAmount.
     */
    fun onStatementBalanceClicked() {
        viewState.update {
            it.copy(
                selectedAutoPayType = SelectableAutoPayType.STATEMENT_BALANCE,
                otherAmount = null
            )
        }
    }

    fun onMinimumAmountDueClicked() {
        viewState.update {
            it.copy(
                selectedAutoPayType = SelectableAutoPayType.MINIMUM_PAYMENT,
                otherAmount = null
            )
        }
    }

    /**
     * Restores the amount from the loaded autopay rather than any earlier typed value: 50 if the
     * existing autopay paid 50, or null if it paid another way.
     */
    fun onOtherAmountClicked() {
        viewState.update {
            it.copy(
                selectedAutoPayType = SelectableAutoPayType.OTHER_AMOUNT,
                otherAmount = it.initialOtherAmount
            )
        }
    }

    /**
     * Typing also selects Other Amount. Text that doesn't parse is ignored, and the previous
     * amount and option are kept.
     */
    fun onOtherAmountUpdated(amount: String) {
        val parsedAmount = amount.safeToBigDecimal()
        if (parsedAmount != null) {
            viewState.update {
                it.copy(
                    selectedAutoPayType = SelectableAutoPayType.OTHER_AMOUNT,
                    otherAmount = parsedAmount
                )
            }
        }
    }

    fun onSaveClicked() {
        // toValidAutopayTypeOrNull combines the option with otherAmount. A null result makes the
        // tap do nothing, as does a missing source or destination account.
        val type = viewState.value.selectedAutoPayType?.toValidAutopayTypeOrNull(viewState.value.otherAmount)
        val from = viewState.value.selectedFromAccount
        val to = viewState.value.toAccount

        if (type == null || from == null || to == null)
            return

        viewModelScope.launch {
            // isSubmitting is raised before the request, so navigateBack consumes presses until
            // the result arrives.
            viewState.update { it.copy(isSubmitting = true) }

            when (val result = withContext(dispatcherProvider.io) {
                editAutoPayUseCase.run(toAccountId, type, from.id)
            }) {
                is EditAutopayUseCase.Result.FailedToEditAutopay -> {
                    // On failure the failure dialog is shown and the flag is cleared, so the user
                    // can retry.
                    viewState.update {
                        it.copy(
                            manageAutopayDialogType = ManageAutopayDialogType.FailureDialog,
                            isSubmitting = false
                        )
                    }
                }

                is EditAutopayUseCase.Result.Success -> {
                    // The dialog and the flag are cleared before leaving for the success screen.
                    viewState.update { it.copy(manageAutopayDialogType = null, isSubmitting = false) }
                    // The payment type mirrors the saved CreditCardAutoPayType and carries the
                    // amount only for OtherAmount; the source info keeps the fields each account
                    // kind has.
                    navigation.navigate(
                        FSCCDestinations.ManageAutoPay.toAutoPaySuccess,
                        FSCCDestinations.AutoPaySuccess.Args(
                            fromAccountInfo = when (from) {
                                is SelectableAccount.External -> FSCCDestinations.AutoPaySuccess.Args.FromAccountInfo.External(
                                    from.name,
                                    from.maskedAccountNumbers,
                                    from.institutionName
                                )

                                is SelectableAccount.Internal -> FSCCDestinations.AutoPaySuccess.Args.FromAccountInfo.Internal(
                                    name = from.name,
                                    numbers = from.numbers
                                )
                            },
                            toAccountName = to.name,
                            toAccountNumbers = to.numbers,
                            toAccountId = to.id.id,
                            autoPayType = FSCCDestinations.AutoPaySuccess.AutoPayType.MANAGE,
                            paymentType = when (type) {
                                is CreditCardAutoPayType.MinimumPayment -> FSCCDestinations.AutoPaySuccess.PaymentType.MinimumAmountDue
                                is CreditCardAutoPayType.OtherAmount -> FSCCDestinations.AutoPaySuccess.PaymentType.OtherAmount(
                                    type.amount
                                )

                                is CreditCardAutoPayType.StatementBalance -> FSCCDestinations.AutoPaySuccess.PaymentType.StatementBalance
                            }
                        )
                    )
                }
            }
        }
    }

    /**
     * Only opens the confirmation dialog; nothing is deleted until onTurnOffAutopayConfirmed.
     */
    fun onTurnOffAutopayClicked() {
        viewState.update { it.copy(manageAutopayDialogType = ManageAutopayDialogType.TurnOffConfirmationDialog) }
    }

    /**
     * Returns the launched Job. isTurningOffAutoPay is raised first, so onDismissTurnOffAutoPay
     * ignores dismissals and back and up presses are consumed while the delete runs.
     */
    fun onTurnOffAutopayConfirmed() = viewModelScope.launch {
        viewState.update { it.copy(isTurningOffAutoPay = true) }

        when (val result = withContext(dispatcherProvider.io) {
            deleteAutopayUseCase.run(toAccountId)
        }) {
            // On failure the confirmation dialog is replaced by the failure dialog.
            DeleteAutopayUseCase.Result.FailedToEditAutopay -> {
                viewState.update {
                    it.copy(
                        manageAutopayDialogType = ManageAutopayDialogType.FailureDialog,
                        isTurningOffAutoPay = false
                    )
                }
            }

            is DeleteAutopayUseCase.Result.Success -> {
                // Success leaves the autopay flow entirely, popping back to account details
                // instead of showing a success screen.
                viewState.update { it.copy(manageAutopayDialogType = null, isTurningOffAutoPay = false) }
                navigation.navigate(
                    FSCCDestinations.popUpToAccountDetails,
                    EmptyArgs
                )
            }
        }
    }

    /**
     * Gives the amount only when the stored autopay type is a Right holding OtherAmount; a Left or
     * any other type gives null.
     */
    private fun CreditCardAutoPayment.otherAmount() = when (autopayType) {
        is Either.Left -> null
        is Either.Right -> (autopayType.value as? CreditCardAutoPayType.OtherAmount)?.amount
    }

    /**
     * Acknowledging and dismissing both just close the current dialog.
     */
    fun onErrorAcknowledged() {
        onErrorDismissed()
    }

    fun onErrorDismissed() {
        viewState.update { it.copy(manageAutopayDialogType = null) }
    }

    /**
     * Dismissals are ignored while the delete is in flight, so the dialog stays up until the
     * result replaces or clears it.
     */
    fun onDismissTurnOffAutoPay() {
        if (viewState.value.isTurningOffAutoPay)
            return
        viewState.update { it.copy(manageAutopayDialogType = null) }
    }

    /**
     * Returns true if the back button press should be consumed, false if not.
     */
    fun navigateBack(): Boolean = viewState.value.isSubmitting || viewState.value.isTurningOffAutoPay

    /**
     * Returns true if the up button press should be consumed, false if not.
     */
    fun navigateUp(): Boolean = navigateBack()
}
