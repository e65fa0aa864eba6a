/*
 * Drives the one-off credit card payment screen through a LiveData state that starts as Loading
 * and becomes an ImmediatePayment once the initial state is fetched on the io dispatcher. User
 * actions such as typing an amount, choosing a pay option, choosing a source account or dismissing
 * an error rewrite that state through one helper, which ignores them while the state is still
 * Loading. Submitting reads the amount through the selectedAmount extension and calls the submit
 * use case off the main thread. It then either shows an error or navigates to the success screen
 * with a summary. Source account changes go out through navigateToAccountSelection and come back
 * through onFromAccountSelected.
 */
package com.welnemex.android.fscc.presentation

import com.welnemex.android.fscc.view.immediate.ImmediatePayType
import com.welnemex.android.fscc.view.immediate.ImmediatePaymentState

import java.math.BigDecimal
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.fscc.model.SelectableAccount
import com.welnemex.android.fscc.navigation.FSCCDestinations
import com.welnemex.android.fscc.usecase.GetInitialFsccStateUseCase
import com.welnemex.android.fscc.usecase.SubmitImmediatePaymentUseCase
import com.welnemex.android.fscc.view.account_selection.FsccAccountSelectionArgs
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.safeToBigDecimal
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Convenience function that translates the data between the PayType enum and the accompanying dollar amount all in one place.
 */
val ImmediatePaymentState.ImmediatePayment.selectedAmount: BigDecimal? get() =
    when (selectedPayOption) {
        // Each option reads its own field, so the amount follows the option: MINIMUM_DUE with
        // minimumAmountDue 25 gives 25 even if otherAmount is set. With no option chosen the
        // result is null, which blocks submission.
        ImmediatePayType.STATEMENT_BALANCE -> statementBalance
        ImmediatePayType.CURRENT_BALANCE -> currentBalance
        ImmediatePayType.MINIMUM_DUE -> minimumAmountDue
        ImmediatePayType.OTHER -> otherAmount
        null -> null
    }

class ImmediatePaymentViewModel(
  private val dispatcherProvider: DispatcherProvider,
  private val getInitialFsccStateUseCase: GetInitialFsccStateUseCase,
  private val submitImmediatePaymentUseCase: SubmitImmediatePaymentUseCase,
  private val toAccountId: AccountId,
  private val developerOptionsManager: DeveloperOptionsManager,
) : ViewModel() {
  /**
   * Screen navigation events, also used to leave the screen when no initial state is returned.
   */
  val navigation = NavigationLiveEvent()
  /**
   * One-shot request to open the account picker, carrying the currently selected source account.
   */
  val navigateToAccountSelection = SingleLiveEvent<FsccAccountSelectionArgs>()

  /**
   * The fetch is launched while this LiveData is being built, so loading begins as soon as the
   * view model exists.
   */
  val viewState =
    NonNullMutableLiveData<ImmediatePaymentState>(ImmediatePaymentState.Loading).apply {
      viewModelScope.launch {
        val immediatePaymentState =
          withContext(dispatcherProvider.io) { getInitialFsccStateUseCase.run(toAccountId) }
        // A null result leaves the state at Loading and sends the user back.
        if (immediatePaymentState == null) {
          navigation.navigateBack()
        } else {
          // No pay option or other amount is preselected, so selectedAmount stays null until the
          // user picks one. hasExistingAutopay is true whenever the card details carry any
          // autopay.
          update {
            ImmediatePaymentState.ImmediatePayment(
              toAccountName = immediatePaymentState.toAccount.name,
              toAccountNumbers = immediatePaymentState.toAccount.numbers,
              selectedAccount = immediatePaymentState.defaultAccount,
              externalPaymentInProgress = immediatePaymentState.cardDetails.externalPaymentInProgress,
              hasExistingAutopay = immediatePaymentState.cardDetails.autopay != null,
              selectedPayOption = null,
              otherAmount = null,
              currentBalance = immediatePaymentState.cardDetails.currentBalance,
              statementBalance = immediatePaymentState.cardDetails.lastStatementBalance,
              statementBalanceAsOfDate = immediatePaymentState.cardDetails.lastStatementDate,
              minimumAmountDue = immediatePaymentState.cardDetails.minimumPayment,
              showingError = false,
              isSubmitting = false,
            )
          }
        }
      }
    }

  /**
   * Text that doesn't parse is ignored and the last good amount is kept. The amount is stored
   * without changing selectedPayOption, so it only counts for submission once OTHER is chosen.
   */
  fun onAmountChanged(amount: String) {
    safeToBigDecimal(amount)?.let { decimal -> updateImmediatePaymentState { it.copy(otherAmount = decimal) } }
  }

  /**
   * Up and back share one rule: the return value tells the caller whether to consume the press.
   */
  fun navigateUp() = navigateBack()

  // Back navigation is held off while a payment is being submitted.
  fun navigateBack() = (viewState.value as? ImmediatePaymentState.ImmediatePayment)?.isSubmitting == true

  /**
   * Switching to any option other than OTHER drops the typed amount, so returning to OTHER starts
   * empty. Reselecting OTHER keeps the amount.
   */
  fun onPayOptionSelected(payOption: ImmediatePayType) {
    updateImmediatePaymentState {
      it.copy(
        selectedPayOption = payOption,
        otherAmount = if (payOption == ImmediatePayType.OTHER) it.otherAmount else null,
      )
    }
  }

  fun onFromAccountSelected(account: SelectableAccount) {
    updateImmediatePaymentState { currentState ->
      currentState.copy(
        selectedAccount = account,
      )
    }
  }

  fun onErrorAcknowledged() = onErrorDismiss()

  fun onErrorDismiss() = updateImmediatePaymentState { it.copy(showingError = false) }

  /**
   * The state is read once here. Nothing happens unless it is loaded, a source account is chosen
   * and the selected option yields an amount.
   */
  fun onSubmitClicked() {
    val currentState = viewState.value as? ImmediatePaymentState.ImmediatePayment
    val account = currentState?.selectedAccount
    val selectedAmount = currentState?.let { it.selectedAmount }

    if (currentState != null && account != null && selectedAmount != null) {
      viewModelScope.launch {
        // isSubmitting is set before the call, so back and up presses are consumed while the
        // request runs.
        updateImmediatePaymentState { it.copy(isSubmitting = true) }
        val result =
          withContext(dispatcherProvider.io) {
            submitImmediatePaymentUseCase.run(
              toAccountId = toAccountId,
              fromAccountId = account.id,
              amount = selectedAmount,
            )
          }

        // On failure the submitting flag is cleared and the error is shown, so the user can retry.
        if (result == SubmitImmediatePaymentUseCase.Result.FailedToSubmitPayment) {
          updateImmediatePaymentState { it.copy(isSubmitting = false, showingError = true) }
        } else if (result is SubmitImmediatePaymentUseCase.Result.Success) {
          // The success arguments come from the state captured at click time, not from any later
          // state. The source info keeps only the fields each account kind has: masked numbers and
          // institution for external accounts, plain numbers for internal ones. The date and
          // confirmation number come from the use case result.
          navigation.navigate(
            FSCCDestinations.ImmediatePayment.toImmediatePaymentSuccess,
            FSCCDestinations.ImmediatePaymentSuccess.Args(
              hasExistingAutopay = currentState.hasExistingAutopay,
              toAccountId = toAccountId.id,
              fromAccountInfo = when (account) {
                is SelectableAccount.External -> FSCCDestinations.ImmediatePaymentSuccess.Args.FromAccountInfo.External(
                  name = account.name,
                  maskedNumbers = account.maskedAccountNumbers,
                  institutionName = account.institutionName,
                )
                is SelectableAccount.Internal -> FSCCDestinations.ImmediatePaymentSuccess.Args.FromAccountInfo.Internal(
                  name = account.name,
                  numbers = account.numbers,
                )
              },
              toAccountName = currentState.toAccountName,
              toAccountNumbers = currentState.toAccountNumbers,
              amount = selectedAmount,
              effectiveDate = result.effectiveDate,
              confirmationNumber = result.confirmationNumber,
            )
          )
        }
      }
    }
  }

  /**
   * Sends the current source account id, or null when none is chosen or the state is still
   * loading, so the picker can mark it.
   */
  fun onFromClicked() {
    val currentState = viewState.value as? ImmediatePaymentState.ImmediatePayment
    val accountId = currentState?.selectedAccount?.id

    navigateToAccountSelection.value =
      FsccAccountSelectionArgs(
        launchedFor = FsccAccountSelectionArgs.LaunchedFor.PAYMENT,
        toAccountId = toAccountId,
        selectedFromAccountId = accountId,
      )
  }

  /**
   * Every user-driven state change goes through here. While the state is Loading the update lambda
   * is not run, so early taps are dropped rather than building a partial payment state.
   */
  private fun updateImmediatePaymentState(
    update: (ImmediatePaymentState.ImmediatePayment) -> ImmediatePaymentState.ImmediatePayment,
  ) {
    viewState.update { currentState ->
      when (currentState) {
        is ImmediatePaymentState.Loading -> currentState
        is ImmediatePaymentState.ImmediatePayment -> update(currentState)
      }
    }
  }
}
