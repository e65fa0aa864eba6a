/*
 * Drives the screen that initiates an ACH batch. It keeps one view state in a LiveData and
 * replaces it with a modified copy on each user event. Recipient count, effective dates, offset
 * accounts, the high-risk check and the initiate request all run on the io dispatcher. The
 * initiate button sets showInitiateProgress and runs the high-risk check. The batch is then
 * initiated at once, or only after the authorization screen reports back through
 * onHighRiskAuthorizationStateChanged. The progress flag decides whether that report still starts
 * the request. Bottom sheets and dialogs are fields of the state, so back presses close a sheet
 * first and then ask for exit confirmation until a success is stored.
 */
package com.welnemex.android.ach.presentation.initiate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnemex.android.ach.R
import com.welnemex.android.ach.model.AchCompanyType
import com.welnemex.android.ach.model.AchOffsetAccount
import com.welnemex.android.ach.model.ActiveAchBatch
import com.welnemex.android.ach.navigation.AchDestinations
import com.welnemex.android.ach.network.InitiateAchBatchRequest
import com.welnemex.android.ach.usecase.GetAchBatchEffectiveDatesUseCase
import com.welnemex.android.ach.usecase.GetAchBatchOffsetAccountsUseCase
import com.welnemex.android.ach.usecase.GetActiveBatchRecipientCountUseCase
import com.welnemex.android.ach.usecase.InitiateAchBatchUseCase
import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.highrisk.navigation.HighRiskDestinations
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationState
import com.welnemex.android.highrisk.usecase.HighRiskAuthorizationService
import com.welnemex.android.highrisk.usecase.HighRiskCheckResult
import com.welnemex.android.utils.DispatcherProvider
import java.time.LocalDate
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * batch is read only while the initial state is built, and afterwards every call uses the batchId
 * kept in viewState; a null initialRecipientCount makes init fetch the count.
 */
class InitiateAchBatchViewModel(
    initialRecipientCount: Long?,
    batch: ActiveAchBatch,
    private val getActiveBatchRecipientCountUseCase: GetActiveBatchRecipientCountUseCase,
    private val getAchBatchEffectiveDatesUseCase: GetAchBatchEffectiveDatesUseCase,
    private val getAchBatchOffsetAccountsUseCase: GetAchBatchOffsetAccountsUseCase,
    private val highRiskAuthorizationService: HighRiskAuthorizationService,
    private val initiateAchBatchUseCase: InitiateAchBatchUseCase,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {

  val navigation = NavigationLiveEvent()
  /**
   * Fired at the start of every initiate attempt, before the high-risk check, so the authorization
   * flow starts from a reset state.
   */
  val resetHighRiskAuth = SingleLiveEvent<Unit>()
  /**
   * Credit and debit totals are formatted once here as currency strings. The offset account row is
   * hidden only for Balance company types. A supplied recipient count is wrapped as a Success
   * result, so no fetch is needed for it.
   */
  val viewState = NonNullMutableLiveData(
      InitiateAchBatchViewState(
          batchId = batch.achBatchId,
          batchName = batch.batchName,
          batchCreditAmount = DecimalFormatUtil.getCurrencyFormatter().format(batch.totalCredits),
          batchDebitAmount = DecimalFormatUtil.getCurrencyFormatter().format(batch.totalDebits),
          achCompany = batch.achCompanyName,
          companyId = batch.achCompanyId,
          secCode = batch.secCode,
          description = batch.entryDescription,
          discretionary = batch.discretionaryData,
          totalRecipientState = initialRecipientCount?.let { GetActiveBatchRecipientCountUseCase.Result.Success(it) },
          detailsExpanded = false,
          effectiveDate = null,
          offsetAccount = null,
          showOffsetAccounts = batch.companyType != AchCompanyType.Balance,
          resetAmountsAfterProcessing = false,
          showInitiateProgress = false,
          initiateSuccess = null,
          bottomSheet = null,
          effectiveDateSelectionSheetState = EffectiveDateSelectionSheetState(false, false, null, null),
          offsetAccountSelectionSheetState = OffsetAccountSelectionSheetState(false, false, null, null),
          initiateFailureDialog = null,
          showExitConfirmationDialog = false,
      )
  )

  /**
   * Runs only when no count was passed in; the use case result, failure included, is stored as
   * totalRecipientState unchanged.
   */
  init {
    if (initialRecipientCount == null) {
      viewModelScope.launch {
        val result = withContext(dispatchers.io) {
          getActiveBatchRecipientCountUseCase.run(batch.achBatchId)
        }
        viewState.applyUpdate {
          copy(totalRecipientState = result)
        }
      }
    }
  }

  fun onExpandDetailsToggled() {
    viewState.applyUpdate {
      copy(detailsExpanded = !detailsExpanded)
    }
  }

  fun onBottomSheetHidden() {
    viewState.applyUpdate {
      copy(bottomSheet = null)
    }
  }

  fun onEffectiveDateSelectionDismissed() = onBottomSheetHidden()

  fun onEffectiveDateSelectionRetryClicked() = loadEffectiveDates()

  fun onOffsetAccountSelectionDismissed() = onBottomSheetHidden()

  fun onOffsetAccountSelectionRetryClicked() = loadOffsetAccounts()

  /**
   * Dates are fetched only if none are loaded yet and no load is running, so repeated taps don't
   * start duplicate requests. The sheet opens either way and shows progress, error or the list
   * from its own state.
   */
  fun onEffectiveDateClicked() {
    val sheetState = viewState.value.effectiveDateSelectionSheetState
    if (sheetState.effectiveDates == null && !sheetState.showProgress) {
      loadEffectiveDates()
    }

    viewState.applyUpdate {
      copy(bottomSheet = InitiateAchBatchBottomSheet.EffectiveDateSelection)
    }
  }

  /**
   * Also used by the retry action. Progress is set and any earlier error cleared before the
   * request starts.
   */
  fun loadEffectiveDates() {
    viewState.applyUpdate {
      copy(
          effectiveDateSelectionSheetState = effectiveDateSelectionSheetState.copy(
              showProgress = true,
              showError = false,
          )
      )
    }

    viewModelScope.launch {
      val result = withContext(dispatchers.io) {
        getAchBatchEffectiveDatesUseCase.run(viewState.value.batchId)
      }

      // On failure only the flags change, so any dates from an earlier successful load stay in the
      // sheet state.
      if (result == GetAchBatchEffectiveDatesUseCase.Result.Failure) {
        viewState.applyUpdate {
          copy(
              effectiveDateSelectionSheetState = effectiveDateSelectionSheetState.copy(
                  showProgress = false,
                  showError = true,
              )
          )
        }
      } else if (result is GetAchBatchEffectiveDatesUseCase.Result.Success) {
        viewState.applyUpdate {
          copy(
              effectiveDateSelectionSheetState = effectiveDateSelectionSheetState.copy(
                  showProgress = false,
                  effectiveDates = result.effectiveDates,
              )
          )
        }
      }
    }
  }

  /**
   * The date goes into effectiveDate, which initiateBatch sends, and into the sheet state's
   * selectedDate; choosing a date also closes the sheet.
   */
  fun onEffectiveDateSelected(selectedDate: LocalDate) {
    viewState.applyUpdate {
      val newSheetState = effectiveDateSelectionSheetState.copy(selectedDate = selectedDate)
      copy(
          effectiveDate = selectedDate,
          bottomSheet = null,
          effectiveDateSelectionSheetState = newSheetState,
      )
    }
  }

  /**
   * Same guard as onEffectiveDateClicked: a load starts only when none has finished or is running.
   */
  fun onOffsetAccountClicked() {
    val sheetState = viewState.value.offsetAccountSelectionSheetState
    if (sheetState.offsetAccounts == null && !sheetState.showProgress) {
      loadOffsetAccounts()
    }

    viewState.applyUpdate {
      copy(bottomSheet = InitiateAchBatchBottomSheet.OffsetAccountSelection)
    }
  }

  /**
   * Mirrors loadEffectiveDates for offset accounts; on failure the account list is left as it was.
   */
  fun loadOffsetAccounts() {
    viewState.applyUpdate {
      copy(
          offsetAccountSelectionSheetState = offsetAccountSelectionSheetState.copy(
              showProgress = true,
              showError = false,
          )
      )
    }

    viewModelScope.launch {
      val result = withContext(dispatchers.io) {
        getAchBatchOffsetAccountsUseCase.run(viewState.value.batchId)
      }

      if (result == GetAchBatchOffsetAccountsUseCase.Result.Failure) {
        viewState.applyUpdate {
          copy(
              offsetAccountSelectionSheetState = offsetAccountSelectionSheetState.copy(
                  showProgress = false,
                  showError = true,
              )
          )
        }
      } else if (result is GetAchBatchOffsetAccountsUseCase.Result.Success) {
        viewState.applyUpdate {
          copy(
              offsetAccountSelectionSheetState = offsetAccountSelectionSheetState.copy(
                  showProgress = false,
                  offsetAccounts = result.offsetAccounts,
              )
          )
        }
      }
    }
  }

  /**
   * The sheet state keeps only the encrypted account number, while the top-level offsetAccount
   * keeps the whole account for the request.
   */
  fun onOffsetAccountSelected(selectedOffsetAccount: AchOffsetAccount) {
    viewState.applyUpdate {
      val newSheetState = offsetAccountSelectionSheetState.copy(
          selectedOffsetAccountEncryptedNumber = selectedOffsetAccount.encryptedAccountNumber,
      )
      copy(
          offsetAccount = selectedOffsetAccount,
          bottomSheet = null,
          offsetAccountSelectionSheetState = newSheetState,
      )
    }
  }

  fun onResetAmountsClicked() {
    viewState.applyUpdate {
      copy(resetAmountsAfterProcessing = !resetAmountsAfterProcessing)
    }
  }

  /**
   * The progress flag must be set before the check starts, because an AUTHORIZED result later
   * starts the request only while it is still true. On MustVerifyUsernamePassword the progress
   * stays on until the authorization screen reports a state.
   */
  fun onInitiateButtonClicked() {
    viewState.applyUpdate {
      copy(showInitiateProgress = true)
    }
    // Reset the High Risk Authorization flow state before launching
    // the authorization challenge
    resetHighRiskAuth.call()

    viewModelScope.launch {
      val highRiskAuthResult = withContext(dispatchers.io) {
        highRiskAuthorizationService.checkHighRiskAuthorization()
      }
      if (highRiskAuthResult == HighRiskCheckResult.NoChallenge) {
        initiateBatch()
      } else if (highRiskAuthResult == HighRiskCheckResult.GenericError) {
        showInitiateFailureDialog(null)
      } else if (highRiskAuthResult == HighRiskCheckResult.MustVerifyUsernamePassword) {
        // The flow id is passed as the argument of the authorization destination.
        navigation.navigate(
            AchDestinations.Ach.InitiateAchBatchFlow.InitiateBatch.toHighRiskAuthorization,
            HighRiskDestinations.Authorization.Args(AchDestinations.Ach.InitiateAchBatchFlow.id)
        )
      }
    }
  }

  /**
   * AUTHORIZED after the user dismissed the attempt (progress false) is ignored. UNAUTHORIZED and
   * CANCELLED end the attempt by clearing the progress flag.
   */
  fun onHighRiskAuthorizationStateChanged(highRiskState: HighRiskAuthorizationState) {
    when (highRiskState) {
      HighRiskAuthorizationState.AUTHORIZED -> {
        // only initiate when an initiate is still in progress
        if (viewState.value.showInitiateProgress) {
          initiateBatch()
        }
      }
      HighRiskAuthorizationState.UNAUTHORIZED,
      HighRiskAuthorizationState.CANCELLED,
        -> {
        viewState.applyUpdate {
          copy(showInitiateProgress = false)
        }
      }
      else -> {
        /* Not relevant to Initiate Flow */
      }
    }
  }

  /**
   * The state is captured once before launching, so the request and the success record use the
   * values from the moment of the call. The request is not sent when no effective date is chosen
   * or initiateButtonEnabled is false.
   */
  private fun initiateBatch() {
    val state = viewState.value
    if (state.effectiveDate == null || !state.initiateButtonEnabled) return
    viewModelScope.launch {
      val result = withContext(dispatchers.io) {
        // A missing offset account sends a null encrypted account number.
        initiateAchBatchUseCase.run(
            InitiateAchBatchRequest.EffectiveDate(
                batchId = state.batchId,
                effectiveDate = state.effectiveDate,
                encryptedOffsetAccountNumber = state.offsetAccount?.encryptedAccountNumber,
                resetAmountsAfterProcessing = state.resetAmountsAfterProcessing,
            )
        )
      }

      // A failure message from the use case is shown as is; see showInitiateFailureDialog for the
      // null case.
      if (result is InitiateAchBatchUseCase.Result.Failure) {
        showInitiateFailureDialog(result.message)
      } else if (result is InitiateAchBatchUseCase.Result.Success) {
        // A non-null initiateSuccess changes onNavigateUp so that it leaves without asking for
        // confirmation.
        viewState.applyUpdate {
          copy(
              showInitiateProgress = false,
              initiateSuccess = InitiateBatchSuccessState(state.effectiveDate, result.confirmationNumber),
          )
        }
      }
    }
  }

  /**
   * A null message, as passed for a GenericError high-risk result, falls back to the
   * please_try_again string resource. The dialog always ends the progress state.
   */
  private fun showInitiateFailureDialog(message: String?) {
    viewState.applyUpdate {
      val resolvedMessage = message?.asStringProvider() ?: R.string.please_try_again.asStringProvider()
      copy(
          showInitiateProgress = false,
          initiateFailureDialog = InitiateBatchFailureDialogState(
              message = resolvedMessage,
          )
      )
    }
  }

  fun onInitiateFailureDialogCancelled() {
    viewState.applyUpdate {
      copy(initiateFailureDialog = null)
    }
  }

  /**
   * Retry closes the dialog and reruns the whole flow, including a new high-risk check, not just
   * the request.
   */
  fun onInitiateFailureDialogRetryClicked() {
    viewState.applyUpdate {
      copy(initiateFailureDialog = null)
    }
    onInitiateButtonClicked()
  }

  /**
   * Returns true after closing an open sheet. Otherwise the result of onNavigateUp is returned,
   * which is always true, so the back press is always handled here.
   */
  fun onNavigateBack(): Boolean {
    return if (viewState.value.bottomSheet != null) {
      viewState.applyUpdate {
        copy(bottomSheet = null)
      }
      true
    } else {
      onNavigateUp()
    }
  }

  /**
   * Before a successful initiate, leaving needs confirmation through the exit dialog; after
   * success it navigates back at once.
   */
  fun onNavigateUp(): Boolean {
    if (viewState.value.initiateSuccess == null) {
      viewState.applyUpdate {
        copy(showExitConfirmationDialog = true)
      }
    } else {
      navigation.navigateBack()
    }
    return true
  }

  fun onExitConfirmationDialogCancelled() {
    viewState.applyUpdate {
      copy(showExitConfirmationDialog = false)
    }
  }

  /**
   * The dialog flag is cleared before navigating back.
   */
  fun onExitConfirmationDialogYesClicked() {
    viewState.applyUpdate {
      copy(showExitConfirmationDialog = false)
    }
    navigation.navigateBack()
  }
}
