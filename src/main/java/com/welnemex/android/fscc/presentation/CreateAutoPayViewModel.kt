/*
 * Runs the autopay enrollment screen for the card account given by toAccountId. At creation it
 * loads the starting state on the io dispatcher, then either navigates back or fills viewState
 * with the default source account, the target account and the external-payment flag. User actions
 * change the one viewState, and onEnrollClicked reads it. Enrolling runs the create use case off
 * the main thread, then shows a failure or navigates to the success screen with details built from
 * the chosen accounts and payment type.
 */
package com.welnemex.android.fscc.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.fscc.model.CreateAutoPayViewState
import com.welnemex.android.fscc.model.CreditCardAutoPayType
import com.welnemex.android.fscc.model.SelectableAccount
import com.welnemex.android.fscc.model.SelectableAutoPayType
import com.welnemex.android.fscc.model.toValidAutopayTypeOrNull
import com.welnemex.android.fscc.navigation.FSCCDestinations
import com.welnemex.android.fscc.usecase.CreateAutoPayUseCase
import com.welnemex.android.fscc.usecase.GetInitialFsccStateUseCase
import com.welnemex.android.fscc.view.account_selection.FsccAccountSelectionArgs
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.safeToBigDecimal
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CreateAutoPayViewModel(
  private val toAccountId: AccountId,
  private val getInitialFsccStateUseCase: GetInitialFsccStateUseCase,
  private val createAutoPayUseCase: CreateAutoPayUseCase,
  private val dispatcherProvider: DispatcherProvider,
) : ViewModel() {
  /**
   * Starts with every field null or false, so onEnrollClicked returns early until init supplies
   * the accounts and the user picks a payment type.
   */
  val viewState = NonNullMutableLiveData(CreateAutoPayViewState(null, null, null, false, false, false, null))
  val navigation = NavigationLiveEvent()
  val navigateToAccountSelection = SingleLiveEvent<FsccAccountSelectionArgs>()

  init {
    viewModelScope.launch {
      val initialState = withContext(dispatcherProvider.io) {
        getInitialFsccStateUseCase.run(toAccountId)
      }
      // A null starting state leaves the screen nothing to show, so it goes back without touching
      // viewState.
      if (initialState == null) {
        navigation.navigateBack()
      } else {
        viewState.update {
          copy(
            selectedFromAccount = initialState.defaultAccount,
            externalPaymentInProgress = initialState.cardDetails.externalPaymentInProgress,
            toAccount = initialState.toAccount,
          )
        }
      }
    }
  }

  fun onFromAccountClicked() {
    // Passes the current source id, or null when none is chosen yet, along with the target
    // account.
    navigateToAccountSelection.value = FsccAccountSelectionArgs(
      launchedFor = FsccAccountSelectionArgs.LaunchedFor.AUTOPAY,
      toAccountId = toAccountId,
      selectedFromAccountId = viewState.value.selectedFromAccount?.id,
    )
  }

  fun onFromAccountSelected(fromAccount: SelectableAccount) {
    viewState.update { copy(selectedFromAccount = fromAccount) }
  }

  fun onStatementBalanceClicked() {
    // Clears any typed amount, so switching back to OTHER_AMOUNT later leaves otherAmount null
    // until the user types again.
    viewState.update { copy(selectedAutoPayType = SelectableAutoPayType.STATEMENT_BALANCE, otherAmount = null) }
  }

  fun onMinimumAmountDueClicked() {
    viewState.update { copy(selectedAutoPayType = SelectableAutoPayType.MINIMUM_PAYMENT, otherAmount = null) }
  }

  fun onOtherAmountClicked() {
    // Keeps any earlier otherAmount, unlike the two fixed-amount choices.
    viewState.update { copy(selectedAutoPayType = SelectableAutoPayType.OTHER_AMOUNT) }
  }

  fun onOtherAmountUpdated(amount: String) {
    // Input that safeToBigDecimal cannot turn into a number, such as "12.a", changes nothing and
    // keeps the last valid amount. A valid entry also selects OTHER_AMOUNT.
    safeToBigDecimal(amount)?.let { amount ->
      viewState.update { copy(selectedAutoPayType = SelectableAutoPayType.OTHER_AMOUNT, otherAmount = amount) }
    }
  }

  fun onErrorAcknowledged() {
    onErrorDismissed()
  }

  fun onErrorDismissed() {
    viewState.update { copy(showFailure = false) }
  }

  // Back navigation is consumed while a submission is in progress
  fun navigateBack(): Boolean {
    // Returns true only while a request is running, so callers treat back as handled.
    return viewState.value.isSubmitting
  }

  fun navigateUp(): Boolean {
    return navigateBack()
  }

  fun onEnrollClicked() {
    // The chosen type is checked against the typed amount, so OTHER_AMOUNT with no valid amount
    // gives null here.
    val fsccAutoPayType = viewState.value.selectedAutoPayType?.toValidAutopayTypeOrNull(viewState.value.otherAmount)
    val selectedAccount = viewState.value.selectedFromAccount
    val toAccount = viewState.value.toAccount
    // Leaves silently when anything is missing, with no error shown.
    if (fsccAutoPayType == null || selectedAccount == null || toAccount == null) return
    viewModelScope.launch {
      // Set before the request so navigateBack and navigateUp block leaving mid-submission.
      viewState.update { copy(isSubmitting = true) }
      val result = withContext(dispatcherProvider.io) {
        createAutoPayUseCase.run(
          toAccountId = toAccountId,
          fromAccountId = selectedAccount.id,
          paymentType = fsccAutoPayType,
        )
      }
      when (result) {
        is CreateAutoPayUseCase.Result.Failure -> {
          // Clears the submitting flag so the user can retry. showFailure stays up until
          // onErrorDismissed or onErrorAcknowledged.
          viewState.update { copy(isSubmitting = false, showFailure = true) }
        }

        is CreateAutoPayUseCase.Result.Success -> {
          // Internal and external source accounts give different account info: the external form
          // carries masked numbers and the institution name.
          navigation.navigate(
            FSCCDestinations.CreateAutoPay.toAutoPaySuccess,
            FSCCDestinations.AutoPaySuccess.Args(
              fromAccountInfo = when (selectedAccount) {
                is SelectableAccount.Internal -> FSCCDestinations.AutoPaySuccess.Args.FromAccountInfo.Internal(
                  name = selectedAccount.name,
                  numbers = selectedAccount.numbers,
                )

                is SelectableAccount.External -> {
                  FSCCDestinations.AutoPaySuccess.Args.FromAccountInfo.External(
                    name = selectedAccount.name,
                    maskedNumbers = selectedAccount.maskedAccountNumbers,
                    institutionName = selectedAccount.institutionName,
                  )
                }
              },
              toAccountName = toAccount.name,
              toAccountNumbers = toAccount.numbers,
              toAccountId = toAccount.id.id,
              paymentType = when (fsccAutoPayType) {
                is CreditCardAutoPayType.MinimumPayment -> FSCCDestinations.AutoPaySuccess.PaymentType.MinimumAmountDue
                is CreditCardAutoPayType.OtherAmount -> FSCCDestinations.AutoPaySuccess.PaymentType.OtherAmount(fsccAutoPayType.amount)
                is CreditCardAutoPayType.StatementBalance -> FSCCDestinations.AutoPaySuccess.PaymentType.StatementBalance
              },
              autoPayType = FSCCDestinations.AutoPaySuccess.AutoPayType.CREATE,
            )
          )
        }
      }
    }
  }
}
