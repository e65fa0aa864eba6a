/*
 * Drives a details screen for one external transfer account, which is either still pending
 * micro-deposit verification or already verified, and is kept as an Either with pending on the
 * left and verified on the right. Construction starts observing that account and the primary
 * institution; every account emission rewrites the state and asks for the unmasked account number.
 * User actions such as verifying amounts, sending deposits, renaming and deleting run their use
 * cases on the IO dispatcher and report back through the state's dialog and progress fields or
 * through one-shot toast, snackbar and navigation events. After a successful verification the
 * account observation is restarted under the verified id.
 */
package com.welnemex.android.externaltransferaccount.ui.viewmodel

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.left
import arrow.core.right

import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.externaltransferaccount.navigation.ExternalTransferAccountDestinations
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccount
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccountId
import com.welnemex.android.externaltransferaccount.pending.usecase.InitiateMicroDepositsUseCase
import com.welnemex.android.externaltransferaccount.pending.usecase.VerifyMicroDepositVerificationUseCase
import com.welnemex.android.externaltransferaccount.shared.usecase.ExternalTransferAccountRenameUseCase
import com.welnemex.android.externaltransferaccount.ui.R
import com.welnemex.android.externaltransferaccount.ui.usecase.DeleteExternalTransferAccountUseCase
import com.welnemex.android.externaltransferaccount.ui.usecase.DeleteLocalPendingExternalTransferAccountUseCase
import com.welnemex.android.externaltransferaccount.ui.usecase.GetEitherPendingOrVerifiedExternalAccountUseCase
import com.welnemex.android.externaltransferaccount.ui.usecase.GetUnmaskedAccountNumberUseCase
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccount
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccountId
import com.welnemex.android.institution.navigation.InstitutionDestinations
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.sync.usecase.SyncUtil
import com.welnemex.android.transfer.navigation.TransferDestinations
import com.welnemex.android.transfer.navigation.TransferEntryPoint
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.StringUtil

import java.time.Clock

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The accountId side decides which kind of account is loaded, and pending-only actions throw if
 * they are invoked while a verified account is held.
 */
class ExternalTransferAccountDetailsViewModel internal constructor(
    accountId: Either<PendingExternalTransferAccountId, ExternalTransferAccountId>,
    private val getDetailsAccountUseCaseUseCase: GetEitherPendingOrVerifiedExternalAccountUseCase,
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val accountRenameUseCase: ExternalTransferAccountRenameUseCase,
    private val verifyMicroDepositUseCase: VerifyMicroDepositVerificationUseCase,
    private val deleteLocalPendingAccountUseCase: DeleteLocalPendingExternalTransferAccountUseCase,
    private val getUnmaskedAccountNumberUseCase: GetUnmaskedAccountNumberUseCase,
    private val deleteExternalTransferAccountUseCase: DeleteExternalTransferAccountUseCase,
    private val initiateMicroDepositUseCase: InitiateMicroDepositsUseCase,
    private val syncUtil: SyncUtil,
    private val dispatchers: DispatcherProvider,
    private val clock: Clock,
) : ViewModel() {

    /**
     * Holds the whole screen state as one immutable value that every mutator replaces through
     * copy; it starts with no account, no abilities, no name, no number, no dialog and no
     * progress, and the amount inputs keep the state class's own defaults.
     */
    private val modelState = NonNullMutableLiveData(
        ExternalTransferAccountDetailsViewModelState(
            clock,
            account = null,
            institutionAbilitiesVo = null,
            modifiedAccountName = null,
            accountNumber = null,
            dialog = null,
            progressDialog = null,
        )
    )
    /**
     * Exposes the same LiveData instance as modelState, typed with an out projection so callers
     * read the view-state type and cannot assign a model state through it.
     */
    val viewState: NonNullMutableLiveData<out ExternalTransferAccountDetailsViewState> = modelState
    /**
     * Navigation, toast and error-snackbar messages are sent as single events, so each one is
     * delivered once rather than replayed the way viewState is; the toast and snackbar carry
     * string resource ids.
     */
    val navigation = NavigationLiveEvent()
    val showToast = SingleLiveEvent<Int>()
    val showErrorSnackBar = SingleLiveEvent<Int>()

    /**
     * Mutable because verifyMicroDeposits swaps it for a new observation keyed by the verified id;
     * onCleared cancels whichever job is current at that point.
     */
    var getAccountDetailsJob: Job

    init {
        // The first emission normally fills in account, name and masked number; until it arrives,
        // actions that require an account either do nothing or throw.
        getAccountDetailsJob = getDetailsAccountUseCaseUseCase.observe(accountId)
            .observeWithViewModel(this, dispatchers) { observeAccount(it) }

        // Only the institution's abilities are copied into state; the rest of the institution is
        // not kept.
        observePrimaryInstitutionUseCase.observe().observeWithViewModel(this, dispatchers) {
            modelState.value = modelState.value.copy(institutionAbilitiesVo = it.abilities)
        }
    }

    /**
     * None is treated as the account having disappeared: a toast is shown and the screen navigates
     * back. Some overwrites account, modifiedAccountName and accountNumber, so any unsaved rename
     * text and any previously fetched unmasked number are replaced by the fresh name and masked
     * number on each emission.
     */
    private fun observeAccount(account: Option<Either<PendingExternalTransferAccount, ExternalTransferAccount>>) {
        when (account) {
            None -> {
                showToast.value = R.string.account_removed
                navigation.navigateBack()
            }

            is Some -> {
                val value = account.value
                modelState.value = modelState.value.copy(
                    account = value,
                    modifiedAccountName = value.fold({ it.name }, { it.name }),
                    accountNumber = value.fold({ it.maskedAccountNumber }, { it.maskedAccountNumber }),
                )

                // The id keeps the same Either side as the account, so a pending account asks with
                // its pending id and a verified one with its verified id.
                fetchUnmaskedAccountNumber(value.fold({ it.id.left() }, { it.id.right() }))
            }
        }
    }

    /**
     * Clears the unmasked-number use case and cancels the current account observation before the
     * ViewModel goes away.
     */
    override fun onCleared() {
        super.onCleared()
        getUnmaskedAccountNumberUseCase.clear()
        getAccountDetailsJob.cancel()
    }

    /**
     * Input that does not match digits, a dot, then digits (for example "12" or ".5") is ignored
     * and the previous amount stays; "0.12" passes the check, is sanitized, and the result is cut
     * to its first four characters, with an empty result stored as an empty string.
     */
    fun setAmountOne(amount: String) {
        Regex("\\d+\\.\\d+").matches(amount).let {
            if (it) {
                modelState.value = modelState.value.copy(
                    amountInputOne = StringUtil.sanitizeCurrencyAmount(amount).takeIf(String::isNotEmpty)
                        ?.take(4).orEmpty()
                )
            }
        }
    }

    /**
     * Same rule as setAmountOne, applied to the second micro-deposit amount.
     */
    fun setAmountTwo(amount: String) {
        Regex("\\d+\\.\\d+").matches(amount).let {
            if (it) {
                modelState.value = modelState.value.copy(
                    amountInputTwo = StringUtil.sanitizeCurrencyAmount(amount).takeIf(String::isNotEmpty)
                        ?.take(4).orEmpty()
                )
            }
        }
    }

    /**
     * Does nothing when no account is loaded yet; a pending account starts verification in
     * viewModelScope, while a verified account throws immediately.
     */
    fun onSubmit() {
        modelState.value.account?.fold(
            { viewModelScope.launch { verifyMicroDeposits(it) } },
            { throw IllegalStateException("Should not call micro deposit verification on a verified ETA") }
        )
    }

    /**
     * Same pattern as onSubmit: a pending account triggers sending micro deposits, a verified one
     * throws, and a null account is a no-op.
     */
    fun onSendMicroDeposits() {
        modelState.value.account?.fold(
            { viewModelScope.launch { initiateMicroDeposits(it) } },
            { throw IllegalStateException("Should not call send micro deposits on a verified ETA") }
        )
    }

    /**
     * The delete dialog carries no extra message for a pending account and the removal warning
     * string for a verified one; calling this before any account has loaded throws.
     */
    fun onDeleteSelected() {
        val account = modelState.value.account
            ?: throw IllegalStateException("Account cannot be null when trying to delete")

        val message = account.fold(
            { null },
            { R.string.remove_external_account_warning }
        )

        setDialog(ExternalTransferAccountDetailsViewState.DialogState.DeleteAccount(message))
    }

    /**
     * Closes any open dialog before moving to institution support, so the dialog is not still set
     * in state when the screen returns.
     */
    fun onContactSelected() {
        dismissDialog()
        navigation.navigate(
            id = ExternalTransferAccountDestinations.ExternalTransferAccountDetailsFlow.Details.toInstitutionSupport,
            args = InstitutionDestinations.Support.Args,
        )
    }

    /**
     * The dialog is cleared and the progress message shown before the coroutine starts, so the
     * progress indicator is already visible while deleteAccount waits on IO.
     */
    fun onDeleteAccount() {
        dismissDialog()
        setProgressDialog(R.string.deleting_account)
        viewModelScope.launch {
            deleteAccount()
        }
    }

    /**
     * Opens the transfer process with an entry point built by fromNothing, after closing the
     * current dialog.
     */
    fun onViewTransfers() {
        dismissDialog()
        navigation.navigate(
            id = ExternalTransferAccountDestinations.ExternalTransferAccountDetailsFlow.Details.toTransferProcess,
            args = TransferDestinations.TransferProcessContainer.Args(entryPoint = TransferEntryPoint.fromNothing())
        )
    }

    /**
     * The progress dialog is shown before the IO call and removed after it returns, whatever the
     * result. On success the success screen gets null as the first argument and the pending id as
     * the second, the reverse of the verified case in verifyMicroDeposits; results other than
     * SUCCESS and FAILURE leave the screen unchanged.
     */
    private suspend fun initiateMicroDeposits(pendingAccount: PendingExternalTransferAccount) {
        setProgressDialog(R.string.sending_deposits)
        val result = withContext(dispatchers.io) {
            this@ExternalTransferAccountDetailsViewModel.initiateMicroDepositUseCase.run(pendingAccount.id)
        }
        dismissProgress()
        when (result) {
            InitiateMicroDepositsUseCase.Result.SUCCESS -> {
                navigation.navigate(
                    id = ExternalTransferAccountDestinations.ExternalTransferAccountDetailsFlow.Details.toExternalDetailsSuccess,
                    args = ExternalTransferAccountDestinations.ExternalTransferAccountDetailsFlow.Success.Args(null, pendingAccount.id.id)
                )
            }
            InitiateMicroDepositsUseCase.Result.FAILURE -> {
                showErrorSnackBar.value = R.string.failed_to_sent_micro_deposits
            }
            else -> {
            }
        }
    }

    /**
     * When the use case returns None, the masked number set by observeAccount stays on screen;
     * Some replaces it with the unmasked value.
     */
    private fun fetchUnmaskedAccountNumber(accountId: Either<PendingExternalTransferAccountId, ExternalTransferAccountId>) {
        getUnmaskedAccountNumberUseCase.execute(accountId) { unmaskedAccountNumberOption ->
            when (unmaskedAccountNumberOption) {
                is None -> Unit
                is Some -> modelState.value = modelState.value.copy(accountNumber = unmaskedAccountNumberOption.value)
            }
        }
    }

    /**
     * The account's id is rewrapped on the same Either side so the delete use case can tell
     * pending from verified. Only the two failure results open a dialog; any other result just
     * removes the progress indicator.
     */
    private suspend fun deleteAccount() {
        val account = modelState.value.account ?: return
        val accountIdEither: Either<PendingExternalTransferAccountId, ExternalTransferAccountId> = when (account) {
            is Either.Right -> Either.Right(account.value.id)
            is Either.Left -> Either.Left(account.value.id)
        }

        val result = withContext(dispatchers.io) {
            deleteExternalTransferAccountUseCase.run(accountIdEither)
        }

        dismissProgress()

        when (result) {
            DeleteExternalTransferAccountUseCase.Result.FAILURE -> {
                setDialog(ExternalTransferAccountDetailsViewState.DialogState.DeleteAccountFailed)
            }
            DeleteExternalTransferAccountUseCase.Result.FAILED_TO_DELETE_TRANSFERS -> {
                setDialog(ExternalTransferAccountDetailsViewState.DialogState.DeleteTransfersFailed)
            }
            else -> {
            }
        }
    }

    /**
     * The state is read before the progress dialog is set, so the amounts sent are the ones
     * entered at the moment verification began.
     */
    private suspend fun verifyMicroDeposits(pendingAccount: PendingExternalTransferAccount) {
        val state = modelState.value
        setProgressDialog(R.string.please_wait_while_we_verify_your_amounts)

        val result = withContext(dispatchers.io) {
            verifyMicroDepositUseCase.run(
                VerifyMicroDepositVerificationUseCase.Params(
                    amountOne = state.amountInputOne,
                    amountTwo = state.amountInputTwo,
                    pendingExternalTransferAccountId = pendingAccount.id
                )
            )
        }

        dismissProgress()

        // IncorrectGuess, MicroDepositExpired and GenericFailure each show a different snackbar
        // message, while AccountBlocked opens a dialog instead.
        when (result) {
            is VerifyMicroDepositVerificationUseCase.Result.Success -> {
                // Stop observing the pending account and observe it again under its verified id
                getAccountDetailsJob.cancel()
                withContext(dispatchers.io) {
                    deleteLocalPendingAccountUseCase.run(pendingAccount.id)
                }
                getAccountDetailsJob = getDetailsAccountUseCaseUseCase
                    .observe(result.account.id.right())
                    .observeWithViewModel(this, dispatchers) { observeAccount(it) }
                syncUtil.sync()

                // The success screen gets the verified id as the first argument and null as the
                // second.
                navigation.navigate(
                    id = ExternalTransferAccountDestinations.ExternalTransferAccountDetailsFlow.Details.toExternalDetailsSuccess,
                    args = ExternalTransferAccountDestinations.ExternalTransferAccountDetailsFlow.Success.Args(result.account.id.id, null)
                )
            }

            VerifyMicroDepositVerificationUseCase.Result.IncorrectGuess -> {
                showErrorSnackBar.value = R.string.amounts_do_not_match_message
            }

            VerifyMicroDepositVerificationUseCase.Result.MicroDepositExpired -> {
                showErrorSnackBar.value = R.string.micro_deposits_have_expired
            }

            VerifyMicroDepositVerificationUseCase.Result.GenericFailure -> {
                showErrorSnackBar.value = R.string.oops_something_went_wrong_on_our_end_please_try_again_later
            }

            VerifyMicroDepositVerificationUseCase.Result.AccountBlocked -> {
                setDialog(ExternalTransferAccountDetailsViewState.DialogState.AccountBlocked)
            }
        }
    }

    /**
     * Every dialog change goes through this single copy, and passing null closes the dialog.
     */
    private fun setDialog(type: ExternalTransferAccountDetailsViewState.DialogState?) {
        modelState.value = modelState.value.copy(dialog = type)
    }

    /**
     * Public so the view can close a dialog itself; several actions also call it before they
     * navigate.
     */
    fun dismissDialog() {
        setDialog(null)
    }

    /**
     * Clears only the progress message; dialog and the other fields are left as they are.
     */
    private fun dismissProgress() {
        modelState.value = modelState.value.copy(progressDialog = null)
    }

    /**
     * The string resource id stored here is also what marks the progress indicator as shown; null
     * hides it.
     */
    private fun setProgressDialog(@StringRes message: Int) {
        modelState.value = modelState.value.copy(progressDialog = message)
    }

    /**
     * Only the edited name changes; the account keeps its stored name until submitRename succeeds.
     */
    fun setAccountName(accountName: String) {
        modelState.value = modelState.value.copy(modifiedAccountName = accountName)
    }

    /**
     * Puts the account's stored name back into the edit field; if no account is loaded, the field
     * becomes null.
     */
    fun cancelRename() {
        modelState.value = modelState.value.copy(
            modifiedAccountName = modelState.value.account?.fold({ it.name }, { it.name })
        )
    }

    /**
     * Throws if either the edited name or the account is null. Otherwise it copies the account
     * with the new name, keeps it on the same Either side, runs the rename on IO, and shows a
     * success or failure toast. State is not updated here, so a new name only appears when the
     * observed account emits again.
     */
    fun submitRename() {
        val newName = modelState.value.modifiedAccountName
            ?: throw IllegalStateException("Cannot submit null name")

        val account = modelState.value.account
            ?: throw IllegalStateException("Account cannot be null when trying update name")

        val newAccount: Either<PendingExternalTransferAccount, ExternalTransferAccount> = when (account) {
            is Either.Right -> Either.Right(account.value.copy(name = newName))
            is Either.Left -> Either.Left(account.value.copy(name = newName))
        }

        viewModelScope.launch {
            val result = withContext(dispatchers.io) {
                accountRenameUseCase.run(newAccount)!!
            }

            val message = when (result) {
                ExternalTransferAccountRenameUseCase.Result.SUCCESS -> R.string.name_successfully_changed
                ExternalTransferAccountRenameUseCase.Result.FAILURE -> R.string.failed_to_change_name
            }

            showToast.value = message
        }
    }

    /**
     * Takes every dependency except the account id, which is supplied per screen through create.
     */
    class Factory(
        private val detailsUseCase: GetEitherPendingOrVerifiedExternalAccountUseCase,
        private val getUnmaskedAccountNumberUseCase: GetUnmaskedAccountNumberUseCase,
        private val verifyMicroDepositUseCase: VerifyMicroDepositVerificationUseCase,
        private val deleteLocalPendingAccountUseCase: DeleteLocalPendingExternalTransferAccountUseCase,
        private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        private val deleteExternalTransferAccount: DeleteExternalTransferAccountUseCase,
        private val updateNameUseCase: ExternalTransferAccountRenameUseCase,
        private val initiateMicroDepositUseCase: InitiateMicroDepositsUseCase,
        private val syncUtil: SyncUtil,
        private val dispatchers: DispatcherProvider,
        private val clock: Clock,
    ) {
        /**
         * Picks the pending id when it is non-null, otherwise the verified id, and throws when
         * both are null. For example, passing a pending id and a verified id together still yields
         * a Left, so a pending account is loaded.
         */
        fun create(
            pendingExternalTransferAccountId: PendingExternalTransferAccountId?,
            externalTransferAccountId: ExternalTransferAccountId?,
        ): ViewModelProvider.Factory = viewModelFactory {
            ExternalTransferAccountDetailsViewModel(
                accountId = pendingExternalTransferAccountId?.left()
                    ?: externalTransferAccountId?.right()
                    ?: throw IllegalStateException("attempting to create a details ViewModel without a proper id"),
                getDetailsAccountUseCaseUseCase = detailsUseCase,
                observePrimaryInstitutionUseCase = observePrimaryInstitutionUseCase,
                accountRenameUseCase = updateNameUseCase,
                verifyMicroDepositUseCase = verifyMicroDepositUseCase,
                deleteLocalPendingAccountUseCase = deleteLocalPendingAccountUseCase,
                getUnmaskedAccountNumberUseCase = getUnmaskedAccountNumberUseCase,
                deleteExternalTransferAccountUseCase = deleteExternalTransferAccount,
                initiateMicroDepositUseCase = initiateMicroDepositUseCase,
                syncUtil = syncUtil,
                dispatchers = dispatchers,
                clock = clock,
            )
        }
    }
}
