/*
 * Drives the member-to-member transfer screen around one immutable view state held in LiveData;
 * every state change goes through performUpdate, which applies a state-to-state function from
 * MemberTransferViewStateUpdates. Loading the source accounts starts as soon as the model is
 * built, and on success the accounts are stored and either the no-accounts state or the transfer
 * configuration is shown. Submitting builds a MemberTransfer from the current state and maps each
 * result code to a success or error update. Error dialog clicks are routed by the dialog type
 * stored next to the dialog state.
 */
package com.welnemex.grip.transfer.member

import android.app.Activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import arrow.core.andThen

import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.membertransfer.model.MemberTransfer
import com.welnemex.android.membertransfer.model.MemberTransferAccountType
import com.welnemex.android.membertransfer.model.ToMemberTransferAccount
import com.welnemex.android.membertransfer.usecase.CreateMemberTransferUseCase
import com.welnemex.android.membertransfer.usecase.GetMemberTransferAccountsResult
import com.welnemex.android.membertransfer.usecase.GetMemberTransferAccountsUseCase
import com.welnemex.android.membertransfer.usecase.MemberTransferResult
import com.welnemex.android.sync.usecase.SyncUtil
import com.welnemex.android.utils.execute
import com.welnemex.grip.navigation.InstitutionNavigation
import com.welnemex.grip.transfer.member.MemberTransferViewStateUpdates.dismissError
import com.welnemex.grip.transfer.member.MemberTransferViewStateUpdates.dismissNumberInfo
import com.welnemex.grip.transfer.member.MemberTransferViewStateUpdates.selectAccount
import com.welnemex.grip.transfer.member.MemberTransferViewStateUpdates.selectType
import com.welnemex.grip.transfer.member.MemberTransferViewStateUpdates.showAccountSelection
import com.welnemex.grip.transfer.member.MemberTransferViewStateUpdates.showGenericError
import com.welnemex.grip.transfer.member.MemberTransferViewStateUpdates.showGetAccountsError
import com.welnemex.grip.transfer.member.MemberTransferViewStateUpdates.showGetAccountsProgress
import com.welnemex.grip.transfer.member.MemberTransferViewStateUpdates.showInsufficientFundsError
import com.welnemex.grip.transfer.member.MemberTransferViewStateUpdates.showInvalidFromAccountError
import com.welnemex.grip.transfer.member.MemberTransferViewStateUpdates.showInvalidTransferAmountError
import com.welnemex.grip.transfer.member.MemberTransferViewStateUpdates.showMaxDebitsReachedError
import com.welnemex.grip.transfer.member.MemberTransferViewStateUpdates.showNoAccountsFound
import com.welnemex.grip.transfer.member.MemberTransferViewStateUpdates.showNumberInfo
import com.welnemex.grip.transfer.member.MemberTransferViewStateUpdates.showOverdueLoanError
import com.welnemex.grip.transfer.member.MemberTransferViewStateUpdates.showSubmitProgress
import com.welnemex.grip.transfer.member.MemberTransferViewStateUpdates.showSuccess
import com.welnemex.grip.transfer.member.MemberTransferViewStateUpdates.showToAccountValidationError
import com.welnemex.grip.transfer.member.MemberTransferViewStateUpdates.showTransferConfiguration
import com.welnemex.grip.transfer.member.MemberTransferViewStateUpdates.showTransferNotAllowedError
import com.welnemex.grip.transfer.member.MemberTransferViewStateUpdates.showTypeSelection
import com.welnemex.grip.transfer.member.MemberTransferViewStateUpdates.showUnableToConfirmError
import com.welnemex.grip.transfer.member.MemberTransferViewStateUpdates.updateAccounts
import com.welnemex.grip.transfer.member.MemberTransferViewStateUpdates.updateAmount
import com.welnemex.grip.transfer.member.MemberTransferViewStateUpdates.updateMemberName
import com.welnemex.grip.transfer.member.MemberTransferViewStateUpdates.updateMemberNumber
import com.welnemex.grip.transfer.member.MemberTransferViewStateUpdates.updateShareNumber

class MemberTransferViewModel(
    private val getMemberTransferAccountsUseCase: GetMemberTransferAccountsUseCase,
    private val createMemberTransferUseCase: CreateMemberTransferUseCase,
    private val syncUtil: SyncUtil
) : ViewModel() {

    /**
     * The starting state offers every MemberTransferAccountType and preselects SHARE, before any
     * accounts have been loaded.
     */
    val viewState = NonNullMutableLiveData(
        MemberTransferViewState(
            typeOptions = MemberTransferAccountType.values().toList(),
            selectedType = MemberTransferAccountType.SHARE
        )
    )

    /**
     * The fetch starts on construction, so each model built by the Factory begins in the loading
     * state.
     */
    init {
        getMemberTransferAccounts()
    }

    /**
     * Also the retry action for the RETRY_GET_ACCOUNTS dialog; each call shows progress first,
     * then replaces it with the result update.
     */
    private fun getMemberTransferAccounts() {
        performUpdate(showGetAccountsProgress())
        getMemberTransferAccountsUseCase.execute { result ->
            performUpdate(
                when (result) {
                    is GetMemberTransferAccountsResult.Failure -> showGetAccountsError()
                    is GetMemberTransferAccountsResult.Success -> updateAccounts(result.accounts)
                        .andThen(
                            if (result.accounts.isEmpty()) showNoAccountsFound()
                            else showTransferConfiguration()
                        )
                }
            )
        }
    }

    private fun submitMemberTransfer() {
        // The snapshot is taken before the progress update, and the transfer is built from that
        // snapshot; the local name shadows the viewState property.
        val viewState = viewState.value
        performUpdate(showSubmitProgress())
        val memberTransfer = MemberTransfer(
            fromAccountNumber = viewState.selectedAccount?.number ?: error("no account selected"),
            toAccount = ToMemberTransferAccount(
                memberNumber = viewState.memberNumber,
                accountType = viewState.selectedType,
                shareNumber = viewState.shareNumber,
                memberName = viewState.memberName
            ),
            amount = viewState.amount.toBigDecimal()
        )

        // The when covers each MemberTransferResult value listed, and every branch yields an
        // update function that performUpdate applies.
        createMemberTransferUseCase.execute(memberTransfer) { result ->
            performUpdate(when (result) {
                MemberTransferResult.SUCCESS -> {
                    // sync runs for SUCCESS and UNABLE_TO_CONFIRM only, and it is called before
                    // the resulting update is applied.
                    syncUtil.sync()
                    showSuccess()
                }
                MemberTransferResult.TO_ACCOUNT_VALIDATION_FAILED -> showToAccountValidationError()
                MemberTransferResult.OVERDUE_LOAN -> showOverdueLoanError()
                MemberTransferResult.INSUFFICIENT_FUNDS -> showInsufficientFundsError()
                MemberTransferResult.INVALID_TRANSFER_AMOUNT -> showInvalidTransferAmountError()
                MemberTransferResult.TRANSFER_NOT_ALLOWED -> showTransferNotAllowedError()
                MemberTransferResult.INVALID_FROM_ACCOUNT -> showInvalidFromAccountError()
                MemberTransferResult.FROM_ACCOUNT_MAX_DEBITS_REACHED -> showMaxDebitsReachedError()
                MemberTransferResult.UNABLE_TO_CONFIRM -> {
                    syncUtil.sync()
                    showUnableToConfirmError()
                }
                MemberTransferResult.GENERIC_ERROR -> showGenericError()
            })
        }
    }

    fun onShowAccountSelection() {
        performUpdate(showAccountSelection())
    }

    fun onSelectAccount(account: DisplayMemberTransferAccount) {
        performUpdate(selectAccount(account))
    }

    fun onUpdateMemberName(memberName: String) {
        performUpdate(updateMemberName(memberName))
    }

    fun onUpdateMemberNumber(memberNumber: String) {
        performUpdate(updateMemberNumber(memberNumber))
    }

    fun onShowTypeSelection() {
        performUpdate(showTypeSelection())
    }

    fun onSelectType(type: MemberTransferAccountType) {
        performUpdate(selectType(type))
    }

    fun onUpdateShareNumber(shareNumber: String) {
        performUpdate(updateShareNumber(shareNumber))
    }

    fun onUpdateAmount(amount: String) {
        performUpdate(updateAmount(amount))
    }

    fun onShowNumberInfo() {
        performUpdate(showNumberInfo())
    }

    fun onDismissNumberInfo() {
        performUpdate(dismissNumberInfo())
    }

    fun onSubmitTransfer() {
        submitMemberTransfer()
    }

    /**
     * The dialog type is read before dismissError runs, so routing uses the dialog the user
     * clicked; the dismissal happens for every button and type.
     */
    fun onErrorDialogClicked(type: DialogButton, activity: Activity) {
        val errorType = viewState.value.errorDialog?.first
        performUpdate(dismissError())
        when (errorType) {
            MemberTransferErrorDialogType.RETRY_GET_ACCOUNTS -> {
                when (type) {
                    DialogButton.POSITIVE -> getMemberTransferAccounts()
                    // Backing out of the screen when accounts cannot be loaded and the user
                    // declines to retry.
                    DialogButton.NEGATIVE -> activity.onBackPressed()
                    else -> {
                    } // Do nothing
                }
            }
            MemberTransferErrorDialogType.NAVIGATE_BACK -> when (type) {
                DialogButton.POSITIVE -> activity.onBackPressed()
                else -> {
                } // Do nothing
            }
            MemberTransferErrorDialogType.CONTACT_INSTITUTION -> when (type) {
                // The cast throws ClassCastException if the hosting activity does not implement
                // InstitutionNavigation.
                DialogButton.POSITIVE -> (activity as InstitutionNavigation).showInstitutionSupport()
                else -> {
                } // Do nothing
            }
            // Do nothing
            else -> {
            }
        }
    }

    /**
     * Cancelling dismisses the dialog without any of the routing done for button clicks, whatever
     * the dialog type.
     */
    fun onErrorDialogCancelled() {
        performUpdate(dismissError())
    }

    /**
     * Leaves the state unchanged; closing the screen is left to the activity's back handling.
     */
    fun onDismissSuccess(activity: Activity) {
        activity.onBackPressed()
    }

    /**
     * The action receives the current value and its result replaces it, so updates applied one
     * after another build on each other.
     */
    private fun performUpdate(action: (MemberTransferViewState) -> MemberTransferViewState) {
        viewState.value = action(viewState.value)
    }

    /**
     * Both use cases are cleared when the ViewModel is cleared, after the superclass handling.
     */
    public override fun onCleared() {
        super.onCleared()
        getMemberTransferAccountsUseCase.clear()
        createMemberTransferUseCase.clear()
    }

    /**
     * Holds the dependencies so the returned ViewModelProvider.Factory can build a
     * MemberTransferViewModel with them; each model built starts its own account fetch from init.
     */
    class Factory(
        private val getMemberTransferAccountsUseCase: GetMemberTransferAccountsUseCase,
        private val createMemberTransferUseCase: CreateMemberTransferUseCase,
        private val syncUtil: SyncUtil
    ) {
        fun create(): ViewModelProvider.Factory = viewModelFactory {
            MemberTransferViewModel(getMemberTransferAccountsUseCase, createMemberTransferUseCase, syncUtil)
        }
    }
}
