/*
 * Runs the scheduled-transfer screen: every screen change is a pure function of one immutable
 * model state, applied through perform, while one-shot SingleLiveEvents carry navigation and form
 * changes to the host. A create, update or delete first passes the high-risk gate in authorized,
 * which either runs the action at once or parks it until the password page succeeds. The request
 * then goes through run, which shows progress, runs the Rx Single on the io scheduler and maps the
 * answer back on the ui scheduler to a dialog or a page. Dialog buttons are routed by dialogAction
 * and contactOffered, which each dialog-showing method sets and onDialogClicked or
 * onDialogCancelled clears.
 */
package com.welnemex.grip.transfer.scheduled

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import arrow.core.Option
import arrow.core.none
import com.welnemex.android.appreview.AppEvent
import com.welnemex.android.appreview.persistence.AppEventManager
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.StringProvider.Companion.stringProviderForResource
import com.welnemex.android.common.ui.StringProvider.Companion.stringProviderForString
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.highrisk.usecase.HighRiskAuthorizationRequest
import com.welnemex.android.highrisk.usecase.HighRiskAuthorizationService
import com.welnemex.android.highrisk.usecase.HighRiskCheckResult
import com.welnemex.android.highrisk.usecase.HighRiskRequestResult
import com.welnemex.android.institution.model.AvailableTransferFrequency
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.sync.usecase.SyncUtil
import com.welnemex.android.transfer.legacy.model.Transfer
import com.welnemex.android.transfer.legacy.model.TransferFrequency
import com.welnemex.android.transferaccount.model.TransferAccountId
import com.welnemex.android.user.usecase.GetCurrentUserUseCase
import com.welnemex.android.utils.DateFormatUtil
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.grip.R
import com.welnemex.grip.transfer.scheduled.ScheduledTransferStateUpdates.dismissFrequencySelection
import com.welnemex.grip.transfer.scheduled.ScheduledTransferStateUpdates.showDialog
import com.welnemex.grip.transfer.scheduled.ScheduledTransferStateUpdates.showPage
import com.welnemex.grip.transfer.scheduled.ScheduledTransferStateUpdates.showProgress
import com.welnemex.grip.transfer.scheduled.ScheduledTransferStateUpdates.toTransferFrequency
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date

/**
 * The scheduled transfer process: creating, changing and deleting a transfer through
 * [ScheduledTransferService] once the session may make high-risk changes (else after the user's
 * password), the frequency dialog, and the dialogs and pages that follow each answer.
 */
class ScheduledTransferViewModel(
    private val schedulerProvider: SchedulerProvider,
    private val dispatchers: DispatcherProvider,
    private val transferService: ScheduledTransferService,
    private val highRiskAuthorizationService: HighRiskAuthorizationService,
    observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val syncUtil: SyncUtil,
    private val appEventManager: AppEventManager,
) : ViewModel() {

    /**
     * The single source of screen state; viewState hands out this same instance, so observers see
     * every write made by perform.
     */
    private val modelState = NonNullMutableLiveData(ScheduledTransferModelState())
    val viewState: NonNullMutableLiveData<ScheduledTransferModelState> get() = modelState

    /**
     * One-shot signals that SingleLiveEvent delivers to the form or host; they carry orders such
     * as a new frequency, account resets or closing the process, rather than state to render.
     */
    val updateToNewFrequency = SingleLiveEvent<TransferFrequency>()
    val selectSubmit = SingleLiveEvent<Unit>()
    val selectFromAccount = SingleLiveEvent<Option<TransferAccountId>>()
    val selectToAccount = SingleLiveEvent<Option<TransferAccountId>>()
    val resetEditingState = SingleLiveEvent<Unit>()
    val cancelProcess = SingleLiveEvent<Unit>()
    val stopProcess = SingleLiveEvent<Unit>()
    val startAConversation = SingleLiveEvent<Unit>()
    val showInstitutionContact = SingleLiveEvent<Unit>()
    /**
     * Set to true only once a request has finished or its outcome is unknown, after a sync has
     * been started.
     */
    val setProcessComplete = SingleLiveEvent<Boolean>()

    /** What the open dialog's positive button does; null closes it only. */
    private var dialogAction: (() -> Unit)? = null
    /** What runs once the password is accepted. */
    private var authorizedAction: (() -> Unit)? = null
    /**
     * Holds the latest institution value; it stays false until the first emission, so an early
     * contact request shows the institution's contact details instead of a conversation.
     */
    private var conversationsEnabled = false
    /**
     * Holds every in-flight transfer request so onCleared can drop them and no result reaches a
     * ViewModel that is gone.
     */
    private val disposables = CompositeDisposable()

    init {
        // Collected in viewModelScope, so each emission reapplies the frequency list and the
        // collection stops when the ViewModel is cleared.
        observePrimaryInstitutionUseCase.observe()
            .onEach { institution ->
                conversationsEnabled = institution.conversationsEnabled
                perform {
                    it.copy(
                        availableTransferFrequencies = if (institution.abilities.schedulableTransfers) {
                            AvailableTransferFrequency.values().toList()
                        } else {
                            listOf(AvailableTransferFrequency.ONCE)
                        }
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Reads the current state and writes the updated copy back in one step; callers run on the
     * main-thread contexts of viewModelScope or the ui scheduler, so no two updates interleave.
     */
    private fun perform(update: (ScheduledTransferModelState) -> ScheduledTransferModelState) {
        modelState.value = update(modelState.value)
    }

    /* Frequency dialog */

    fun onFrequencySelectionRequested(currentFrequency: TransferFrequency) =
        perform(ShowFrequencySelectionListUpdate(currentFrequency))

    /**
     * A null mapping means the choice needs more detail, so the twice-a-month options open instead
     * of the selection closing.
     */
    fun onFrequencySelected(frequency: DisplayFrequency) {
        val transferFrequency = frequency.toTransferFrequency()
        if (transferFrequency == null) {
            perform(ShowTwiceAMonthOptionsUpdate)
        } else {
            chooseFrequency(transferFrequency)
        }
    }

    /**
     * Preset pair; no day picker is involved.
     */
    fun onTwiceAMonth1stAnd15thSelected() = chooseFrequency(TransferFrequency.SemiMonthly(1, 15))

    /**
     * Uses LAST_DAY_OF_MONTH as the second day, e.g. SemiMonthly(15, 31).
     */
    fun onTwiceAMonth15thAndLastDaySelected() = chooseFrequency(TransferFrequency.SemiMonthly(15, LAST_DAY_OF_MONTH))

    fun onTwiceAMonthOtherSelected() = perform(ShowTwiceAMonthDaySelectionUpdate)

    fun onTwiceAMonthDaySelected(day: Int) = perform(SelectTwiceAMonthDayUpdate(day))

    /**
     * Does nothing unless the frequency selection is open.
     */
    fun onTwiceAMonthConfirmed() {
        val selection = modelState.value.frequencySelectionViewState ?: return
        // Both selector days must be set, and they are sorted so the earlier comes first: picking
        // 20 and then 5 gives SemiMonthly(5, 20); with one day missing, nothing is chosen and the
        // picker stays open.
        val days = listOfNotNull(selection.firstDaySelectorDay, selection.secondDaySelectorDay).sorted()
        if (days.size == 2) chooseFrequency(TransferFrequency.SemiMonthly(days[0], days[1]))
    }

    /**
     * The selection closes before the form hears of the new frequency.
     */
    private fun chooseFrequency(frequency: TransferFrequency) {
        perform(dismissFrequencySelection())
        updateToNewFrequency.value = frequency
    }

    fun onDialogBackPressed() = perform(NavigateBackUpdate)

    /* Submitting */

    fun onSubmitTransferCreationClicked(transfer: Transfer, confirmationDisclaimer: String?) {
        // A null or blank disclaimer goes straight to the authorization check; otherwise the check
        // starts only after the confirmation's positive button.
        if (confirmationDisclaimer.isNullOrBlank()) {
            authorized { create(transfer) }
        } else {
            showConfirmation(
                stringProviderForString(confirmationDisclaimer),
                stringProviderForResource(R.string.submit),
            ) { authorized { create(transfer) } }
        }
    }

    /**
     * Updates are not confirmed first, unlike create with a disclaimer and delete.
     */
    fun onSubmitTransferUpdateClicked(transfer: Transfer, isExternal: Boolean) =
        authorized { update(transfer, isExternal) }

    /**
     * Deletion is always confirmed, with a different message for external transfers; isRecurring
     * only chooses the success text later.
     */
    fun onTransferDeleteClicked(transfer: Transfer, isExternal: Boolean, isRecurring: Boolean) {
        showConfirmation(
            stringProviderForResource(
                if (isExternal) R.string.delete_external_transfer_confirmation else R.string.delete_transfer_confirmation
            ),
            stringProviderForResource(R.string.delete_transfer),
        ) { authorized { delete(transfer, isRecurring) } }
    }

    /**
     * UnknownError means the outcome is unknown, so the pending page shows rather than an error.
     */
    private fun create(transfer: Transfer) = run(
        transferService.createTransfer(transfer),
        R.string.scheduling_transfer,
    ) { result ->
        result.fold(
            { error ->
                when (error) {
                    is ScheduledTransferCreationError.GenericError -> showError(error.title, error.message)
                    ScheduledTransferCreationError.AccountsCannotBeEqual -> showError(R.string.transfer_accounts_cannot_be_equal)
                    // Pending, not an error, because the transfer may still have been created.
                    ScheduledTransferCreationError.UnknownError -> showPending()
                }
            },
            { created ->
                appEventManager.incrementEventCount(
                    if (created.frequency.isRecurring) AppEvent.SUCCESSFUL_RECURRING_TRANSFER_SCHEDULE else AppEvent.SUCCESSFUL_TRANSFER
                )
                // The event count is raised first, split by whether the created frequency recurs,
                // then the success page shows.
                complete(creationSuccess(created))
            },
        )
    }

    /**
     * Update shares the error mapping of create, adding NotFound and ModificationUnavailable; on
     * success the state compares the original transfer with the updated one.
     */
    private fun update(transfer: Transfer, isExternal: Boolean) = run(
        transferService.updateTransfer(transfer),
        R.string.updating_transfer,
    ) { result ->
        result.fold(
            { error ->
                when (error) {
                    is ScheduledTransferUpdateError.GenericError -> showError(error.title, error.message)
                    ScheduledTransferUpdateError.AccountsCannotBeEqual -> showError(R.string.transfer_accounts_cannot_be_equal)
                    ScheduledTransferUpdateError.NotFound -> showGone()
                    ScheduledTransferUpdateError.ModificationUnavailable -> showModificationUnavailable()
                    ScheduledTransferUpdateError.UnknownError -> showPending()
                }
            },
            { updated ->
                perform(ShowUpdateSuccessUpdate(updated.originalTransfer, updated.transfer, isExternal))
                completed()
            },
        )
    }

    /**
     * The result is empty when deletion worked; otherwise it names the error.
     */
    private fun delete(transfer: Transfer, isRecurring: Boolean) = run(
        transferService.deleteTransfer(transfer),
        R.string.deleting_transfer,
    ) { error ->
        when (val value = error.orNull()) {
            // No error value means the delete went through.
            null -> {
                perform(ShowDeleteSuccessUpdate(isRecurring))
                completed()
            }
            is ScheduledTransferDeleteError.GenericError -> showError(value.title, value.message)
            ScheduledTransferDeleteError.NotFound -> showGone()
            ScheduledTransferDeleteError.ModificationUnavailable -> showModificationUnavailable()
            // Unlike create and update, an unknown delete outcome shows a retry message rather
            // than the pending page.
            ScheduledTransferDeleteError.UnknownError -> showError(R.string.oops_something_went_wrong_please_try_again_later)
        }
    }

    /**
     * Progress shows before the request is subscribed. Both paths clear it before handling the
     * result, so the dialog or page that onResult writes is the last state set. A failed Single,
     * as opposed to an error value inside it, always ends in the generic error dialog.
     */
    private fun <T : Any> run(request: Single<T>, progressMessage: Int, onResult: (T) -> Unit) {
        perform(showProgress(stringProviderForResource(progressMessage)))
        disposables.add(
            request
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ result ->
                    perform(showProgress(null))
                    onResult(result)
                }, {
                    perform(showProgress(null))
                    showError(R.string.oops_something_went_wrong_please_try_again_later)
                })
        )
    }

    /**
     * Builds the success page of a new transfer; secondaryMessage is always null here.
     */
    private fun creationSuccess(transfer: Transfer) = ScheduledTransferSuccessModelState(
        title = stringProviderForResource(R.string.transfer_scheduled),
        primaryAction = stringProviderForResource(R.string.ok),
        primaryMessage = if (transfer.frequency.isRecurring) {
            // A recurring transfer describes its next date, read from nextTransferDate as a Date,
            // along with its frequency.
            ScheduledTransferStateUpdates.buildRecurringPrimaryMessage(transfer.nextTransferDate.map { Date(it) }, transfer.frequency)
        } else {
            // A one-off transfer shows its start date, formatted in UTC.
            stringProviderForResource(R.string.future_transfer_scheduled_message, DateFormatUtil.getSingleDateFormatUTC(transfer.startDate))
        },
        secondaryMessage = null,
    )

    /**
     * Shared by create only; update and delete set their own success state and then call
     * completed.
     */
    private fun complete(success: ScheduledTransferSuccessModelState) {
        perform(showPage(ScheduledTransferPage.Success(success)))
        completed()
    }

    /**
     * Starts a sync so transfer lists catch up, then marks the process done.
     */
    private fun completed() {
        syncUtil.sync()
        setProcessComplete.value = true
    }

    /** An answer that never came: the transfer may still go through, so the pending page shows. */
    private fun showPending() {
        perform(showPage(ScheduledTransferPage.Pending))
        syncUtil.sync()
        setProcessComplete.value = true
    }

    /* High-risk authorization */

    private fun authorized(action: () -> Unit) {
        // Progress shows while the high-risk check runs on the io dispatcher and is cleared before
        // the result is handled.
        perform(showProgress(stringProviderForResource(R.string.checking_authorization)))
        viewModelScope.launch {
            val check = withContext(dispatchers.io) { highRiskAuthorizationService.checkHighRiskAuthorization() }
            perform(showProgress(null))
            when (check) {
                // The session may already make high-risk changes, so the action runs now on the
                // main thread.
                HighRiskCheckResult.NoChallenge -> action()
                // The action waits in authorizedAction until onPasswordSubmitted succeeds; a later
                // call to authorized replaces it.
                HighRiskCheckResult.MustVerifyUsernamePassword -> {
                    authorizedAction = action
                    // With no current user, the username is an empty string.
                    val username = withContext(dispatchers.io) { getCurrentUserUseCase.run()?.username }.orEmpty()
                    // The page opens with an empty password, no progress and no inline error.
                    perform(showPage(ScheduledTransferPage.PasswordEntry(PasswordEntryViewState("", username, false, null))))
                }
                // The action is dropped; the user must submit again.
                HighRiskCheckResult.GenericError -> showError(R.string.oops_something_went_wrong_please_try_again_later)
            }
        }
    }

    /**
     * Null whenever another page shows, which makes the password handlers below do nothing.
     */
    private fun passwordEntry() = (modelState.value.page as? ScheduledTransferPage.PasswordEntry)?.viewState

    private fun updatePasswordEntry(update: (PasswordEntryViewState) -> PasswordEntryViewState) {
        val entry = passwordEntry() ?: return
        perform { it.copy(page = ScheduledTransferPage.PasswordEntry(update(entry))) }
    }

    /**
     * Typing clears any earlier incorrect-password error.
     */
    fun onPasswordUpdate(password: String) = updatePasswordEntry { it.copy(password = password, inlineError = null) }

    fun onPasswordDoneClicked() = onPasswordSubmitted()

    /**
     * The entry is read before the coroutine starts, so the request carries the username and
     * password as they were at submit time.
     */
    fun onPasswordSubmitted() {
        val entry = passwordEntry() ?: return
        if (!entry.isValidToSubmit) return
        // Marks the entry as busy; the Success branch leaves the page instead of resetting this
        // flag.
        updatePasswordEntry { it.copy(showingProgress = true) }
        viewModelScope.launch {
            val result = withContext(dispatchers.io) {
                highRiskAuthorizationService.requestHighRiskAuthorization(HighRiskAuthorizationRequest(entry.username, entry.password))
            }
            when (result) {
                HighRiskRequestResult.Success -> {
                    // The page returns to Configuration before the action runs, so the action's
                    // own progress or dialog lands on that page. The action is then cleared so it
                    // runs only once.
                    perform(showPage(ScheduledTransferPage.Configuration))
                    authorizedAction?.invoke()
                    authorizedAction = null
                }
                // The page stays, so the user can retype the password.
                HighRiskRequestResult.Unauthorized -> updatePasswordEntry {
                    it.copy(showingProgress = false, inlineError = stringProviderForResource(R.string.incorrect_password))
                }
                HighRiskRequestResult.Locked -> {
                    updatePasswordEntry { it.copy(showingProgress = false) }
                    // The account is locked, so OK ends the whole process.
                    showError(R.string.account_locked_message) { cancelProcess.call() }
                }
                HighRiskRequestResult.GenericError -> {
                    updatePasswordEntry { it.copy(showingProgress = false) }
                    showError(R.string.oops_something_went_wrong_please_try_again_later)
                }
            }
        }
    }

    /* Form events */

    fun onFromAccountDeselected() {
        // OK clears the source-account choice on the form.
        showError(R.string.from_account_no_longer_valid) { selectFromAccount.value = none() }
    }

    /**
     * OK stops the process, while the two handlers below use cancelProcess instead.
     */
    fun onTransferDeactivated() = showError(R.string.transfer_no_longer_active) { stopProcess.call() }

    fun onNoLongerEnoughValidAccounts() = showError(R.string.not_enough_transfer_accounts) { cancelProcess.call() }

    /**
     * Informational only: no action is attached, so OK just closes it.
     */
    fun onMonthlyLimitInfoClicked(message: StringProvider) = showDialog(message, stringProviderForResource(R.string.ok), null)

    /* Dialogs */

    fun onDialogClicked(type: DialogButton) {
        // The action is taken and cleared, and the dialog hidden, before the action runs, so a
        // dialog that the action opens keeps its own action and stays shown.
        val action = dialogAction
        dialogAction = null
        perform(showDialog(null))
        when (type) {
            DialogButton.POSITIVE -> action?.invoke()
            // The negative button contacts the institution only when showModificationUnavailable
            // offered it; on a confirmation it is Cancel and just closes.
            DialogButton.NEGATIVE -> if (contactOffered) contactInstitution()
            else -> Unit
        }
        // This reset comes after the action has run.
        contactOffered = false
    }

    fun onDialogCancelled() {
        dialogAction = null
        contactOffered = false
        // Cancelling closes any open frequency selection and the dialog in a single state write.
        perform { dismissFrequencySelection()(it).copy(dialogViewState = null) }
    }

    /**
     * True only while the modification-unavailable dialog is open.
     */
    private var contactOffered = false

    /**
     * The negative button reads Cancel, and onDialogClicked does nothing for it here.
     */
    private fun showConfirmation(message: StringProvider, positive: StringProvider, action: () -> Unit) {
        dialogAction = action
        perform(
            showDialog(
                ConfirmationDialogViewState(
                    message = message,
                    positiveButtonText = positive,
                    negativeButtonText = stringProviderForResource(R.string.cancel),
                )
            )
        )
    }

    /**
     * Passing a null action leaves a dialog that only closes.
     */
    private fun showDialog(message: StringProvider, positive: StringProvider, action: (() -> Unit)?) {
        dialogAction = action
        perform(showDialog(ConfirmationDialogViewState(message = message, positiveButtonText = positive)))
    }

    private fun showError(message: Int, action: (() -> Unit)? = null) =
        showDialog(stringProviderForResource(message), stringProviderForResource(R.string.ok), action)

    /**
     * Shows the title and message text from an error value as they are, with no action on OK.
     */
    private fun showError(title: String, message: String) {
        dialogAction = null
        perform(
            showDialog(
                ConfirmationDialogViewState(
                    title = stringProviderForString(title),
                    message = stringProviderForString(message),
                    positiveButtonText = stringProviderForResource(R.string.ok),
                )
            )
        )
    }

    /** The transfer is gone from the server: the form starts over. */
    private fun showGone() = showError(R.string.transfer_not_found) { resetEditingState.call() }

    /** The transfer can't be changed any more; the user may ask the institution why. */
    private fun showModificationUnavailable() {
        // OK stops the process; the Contact us button is handled through contactOffered.
        dialogAction = { stopProcess.call() }
        contactOffered = true
        perform(
            showDialog(
                ConfirmationDialogViewState(
                    message = stringProviderForResource(R.string.transfer_modification_unavailable),
                    positiveButtonText = stringProviderForResource(R.string.ok),
                    negativeButtonText = stringProviderForResource(R.string.contact_us),
                )
            )
        )
    }

    private fun contactInstitution() {
        // Opens a conversation when the institution allows conversations, otherwise its contact
        // details.
        if (conversationsEnabled) startAConversation.call() else showInstitutionContact.call()
    }

    override fun onCleared() {
        // Drops in-flight Rx requests; coroutines in viewModelScope are cancelled by the scope
        // itself.
        disposables.clear()
    }

    /**
     * Keeps the ViewModel's dependencies so that each instance built through the returned factory
     * gets the same ones.
     */
    class Factory(
        private val schedulerProvider: SchedulerProvider,
        private val dispatchers: DispatcherProvider,
        private val transferService: ScheduledTransferService,
        private val highRiskAuthorizationService: HighRiskAuthorizationService,
        private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        private val getCurrentUserUseCase: GetCurrentUserUseCase,
        private val syncUtil: SyncUtil,
        private val appEventManager: AppEventManager,
    ) {
        fun create(): ViewModelProvider.Factory = viewModelFactory {
            ScheduledTransferViewModel(
                schedulerProvider,
                dispatchers,
                transferService,
                highRiskAuthorizationService,
                observePrimaryInstitutionUseCase,
                getCurrentUserUseCase,
                syncUtil,
                appEventManager,
            )
        }
    }

    companion object {
        /** The server moves a day past the month's end to its last day. */
        const val LAST_DAY_OF_MONTH = 31
    }
}
