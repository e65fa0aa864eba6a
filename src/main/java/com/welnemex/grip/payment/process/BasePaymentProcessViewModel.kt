/*
 * Keeps the whole payment flow in one immutable PaymentProcessModelState held by viewState, and
 * update replaces it on each user action or async result; step tells which screen shows. The
 * landing lists, the institution and the payable-from accounts are combined into one flow whose
 * values are merged into the state. The flow opens on a stored payment, a given payee, or the
 * payee list. Picking a payee fetches delivery options and lands on CONFIGURATION, and each
 * sub-step returns there. Submit and delete run on the io dispatcher behind a progress message and
 * end in a success step, an exit event or a dialog whose buttons decide what follows.
 */
package com.welnemex.grip.payment.process

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnemex.android.account.model.Account
import com.welnemex.android.appreview.AppEvent
import com.welnemex.android.appreview.persistence.AppEventManager
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.payee.model.PayeeAddress
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payment.model.PaymentExpiration
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.payment.model.PaymentSchedule
import com.welnemex.android.payment.model.PaymentScheduleFrequency
import com.welnemex.android.payment.model.PaymentUpdates
import com.welnemex.android.payment.model.RushOption
import com.welnemex.android.payment.model.RushOptionChoice
import com.welnemex.android.payment.presentation.payeelist.PayeeFilter
import com.welnemex.android.payment.usecase.CreatePaymentUseCase
import com.welnemex.android.payment.usecase.DeletePaymentResult
import com.welnemex.android.payment.usecase.DeletePaymentUseCase
import com.welnemex.android.payment.usecase.GetAddRecurringPaymentsConfigurationUseCase
import com.welnemex.android.payment.usecase.GetAvailableDeliveryOptionsUseCase
import com.welnemex.android.payment.usecase.GetManageRecurringPaymentsConfigurationUseCase
import com.welnemex.android.payment.usecase.GetPaymentUseCase
import com.welnemex.android.payment.usecase.ObservePaymentFromAccountsUseCase
import com.welnemex.android.payment.usecase.ObservePaymentLandingListsUseCase
import com.welnemex.android.payment.usecase.SubmitPaymentResult
import com.welnemex.android.payment.usecase.UpdatePaymentUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.grip.R
import com.welnemex.grip.payment.process.end.EndOption
import com.welnemex.grip.payment.process.end.PaymentEndOptionScreen
import com.welnemex.grip.payment.process.frequency.PaymentFrequency
import com.welnemex.grip.payment.process.startdate.PaymentStartDateStateUpdates
import com.welnemex.grip.transfer.scheduled.FrequencyScreen
import com.welnemex.grip.util.DaysOfMonthUtil
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.LocalDate

/**
 * The payment process: choosing the payee (unless one was given), then the account, amount,
 * frequency, start, end and notes of the payment, and submitting it. Given a payment's id it
 * changes or deletes that payment. Each step's screen calls the part of [PaymentProcessViewModel]
 * it needs; all of them read the one [viewState].
 */
class BasePaymentProcessViewModel(
    private val getAddRecurringPaymentsConfigurationUseCase: GetAddRecurringPaymentsConfigurationUseCase,
    private val getManageRecurringPaymentsConfigurationUseCase: GetManageRecurringPaymentsConfigurationUseCase,
    observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    observePaymentFromAccountsUseCase: ObservePaymentFromAccountsUseCase,
    observePaymentLandingListsUseCase: ObservePaymentLandingListsUseCase,
    payeeId: PayeeId?,
    paymentId: PaymentId?,
    private val appEventManager: AppEventManager,
    private val dispatchers: DispatcherProvider,
    private val getAvailableDeliveryOptionsUseCase: GetAvailableDeliveryOptionsUseCase,
    private val createPaymentUseCase: CreatePaymentUseCase,
    private val updatePaymentUseCase: UpdatePaymentUseCase,
    private val deletePaymentUseCase: DeletePaymentUseCase,
    private val getPaymentUseCase: GetPaymentUseCase,
) : ViewModel(), PaymentProcessViewModel {

    /**
     * payeeFromStart is true when the flow opens on a payee or a payment, so back from
     * CONFIGURATION leaves the flow instead of showing the payee list. canAddRecurringPayment is
     * read once here and never refreshed.
     */
    override val viewState = NonNullMutableLiveData(
        PaymentProcessModelState(
            payeeId = payeeId,
            paymentId = paymentId,
            payeeFromStart = payeeId != null || paymentId != null,
            canAddRecurringPayment = getAddRecurringPaymentsConfigurationUseCase(),
        )
    )
    /**
     * exitProcess fires from back, the primary button, a dismissed manage screen and the
     * load-failure dialog.
     */
    override val exitProcess = SingleLiveEvent<Unit>()
    override val exitToDashboard = SingleLiveEvent<Unit>()
    /**
     * Fired only after a delete succeeds.
     */
    override val exitDeletedPayment = SingleLiveEvent<Unit>()
    /**
     * Fired only when the institution allows adding payees.
     */
    override val showAddPayee = SingleLiveEvent<Unit>()

    /**
     * Reads the latest value. submit copies it into a local first, because the state can change
     * before a coroutine's result returns.
     */
    private val state: PaymentProcessModelState get() = viewState.value

    /**
     * The transform receives the current state and its result replaces it whole. Callers pass
     * either a lambda or one of the PaymentProcessModelStateUpdates functions.
     */
    private fun update(update: (PaymentProcessModelState) -> PaymentProcessModelState) {
        viewState.value = update(viewState.value)
    }

    /**
     * Changes only the step; every sub-state keeps its contents.
     */
    private fun toStep(step: PaymentProcessStep) = update { it.copy(step = step) }

    init {
        // combine emits nothing until each of the three flows has emitted once. After that, every
        // new value from any of them reapplies updateDependencies through update.
        combine(
            observePaymentLandingListsUseCase.observe(),
            observePrimaryInstitutionUseCase.observe(),
            observePaymentFromAccountsUseCase.observe(),
        ) { lists, institution, accounts -> PaymentProcessModelStateUpdates.updateDependencies(lists, institution, accounts) }
            .observeWithViewModel(this, dispatchers) { update(it) }

        when {
            // A paymentId takes precedence over a payeeId when both are given.
            paymentId != null -> loadPayment(paymentId)
            payeeId != null -> loadPayee(payeeId)
            else -> toStep(PaymentProcessStep.PAYEE_SELECTION)
        }
    }

    private fun loadPayment(paymentId: PaymentId) {
        viewModelScope.launch {
            // The coroutine waits for the first non-null payment, so nothing after this line runs
            // until one appears.
            val payment = withContext(dispatchers.io) { getPaymentUseCase.observePayment(paymentId).filterNotNull().first() }
            // The first branch of fold shows the load-failure dialog; the second applies the
            // options together with the payment.
            withContext(dispatchers.io) { getAvailableDeliveryOptionsUseCase.run(payment.payeeId) }.fold(
                { showLoadFailure() },
                { options ->
                    update(PaymentProcessModelStateUpdates.initializeWithPaymentAndDependencies(options, payment))
                    // A recurring payment opens on the manage screen only when that configuration
                    // returns true. Otherwise the step stays where
                    // initializeWithPaymentAndDependencies left it.
                    if (payment.schedule is PaymentSchedule.RecurringSchedule && getManageRecurringPaymentsConfigurationUseCase()) {
                        toStep(PaymentProcessStep.MANAGE_RECURRING_PAYMENT)
                    }
                }
            )
        }
    }

    /** Fetches the payee's delivery options; the payee's default account is taken unless one was chosen. */
    private fun loadPayee(payeeId: PayeeId) {
        update {
            val selected = it.copy(payeeId = payeeId, step = PaymentProcessStep.LOADING)
            // The default account is looked up on the state with the new payee set, against the
            // payees list already held. With no default found, the earlier accountId stays.
            selected.copy(accountId = PaymentProcessModelStateUpdates.getPayeeDefaultAccountId(selected, it.payees) ?: it.accountId)
        }
        viewModelScope.launch {
            withContext(dispatchers.io) { getAvailableDeliveryOptionsUseCase.run(payeeId) }.fold(
                { showLoadFailure() },
                { options ->
                    update {
                        // The same options are copied into the frequency, start-date and end
                        // sub-states so each sub-screen has them. The step becomes CONFIGURATION
                        // only once they arrive.
                        it.copy(
                            deliveryOptions = options,
                            paymentFrequencyState = it.paymentFrequencyState.copy(deliveryOptions = options),
                            paymentStartDateState = PaymentStartDateStateUpdates.setAvailableDeliveryOptions(options)(it.paymentStartDateState),
                            paymentEndState = it.paymentEndState.copy(deliveryOptions = options),
                            step = PaymentProcessStep.CONFIGURATION,
                        )
                    }
                }
            )
        }
    }

    /**
     * Only the dialog is set and the step is left alone. Any button or a cancel on this dialog
     * then leaves the flow.
     */
    private fun showLoadFailure() = update {
        it.copy(
            paymentProcessDialog = PaymentProcessDialog(
                PaymentProcessDialogType.LOAD_FAILURE,
                ConfirmationDialogViewState(
                    message = StringProvider.stringProviderForResource(R.string.something_went_wrong_on_our_end_please_try_again_later),
                    positiveButtonText = StringProvider.stringProviderForResource(R.string.ok),
                )
            )
        )
    }

    // Navigation

    override fun onUpClicked() = onBackClicked()

    /** A step dialog goes back to the configuration; the configuration goes back to the payee list or leaves. */
    override fun onBackClicked() {
        // Example: a flow opened from the payee list goes back to PAYEE_SELECTION from
        // CONFIGURATION, while a flow opened on a payee or payment leaves.
        when (state.step) {
            PaymentProcessStep.CONFIGURATION ->
                if (state.payeeFromStart) exitProcess.call() else toStep(PaymentProcessStep.PAYEE_SELECTION)
            PaymentProcessStep.ACCOUNT, PaymentProcessStep.FREQUENCY, PaymentProcessStep.START_DATE,
            PaymentProcessStep.END, PaymentProcessStep.NOTES, PaymentProcessStep.PAYEE_ADDRESS ->
                toStep(PaymentProcessStep.CONFIGURATION)
            // These steps have no earlier screen in the flow, so back leaves it.
            PaymentProcessStep.MANAGE_RECURRING_PAYMENT, PaymentProcessStep.LOADING,
            PaymentProcessStep.PAYEE_SELECTION, PaymentProcessStep.SUCCESS -> exitProcess.call()
        }
    }

    /**
     * Both end buttons only fire their events and leave the state as it is.
     */
    override fun onPrimaryButtonClicked() = exitProcess.call()

    override fun onSecondaryButtonClicked() = exitToDashboard.call()

    // Payee selection

    override fun onPayeeSelected(payeeId: PayeeId) = loadPayee(payeeId)

    override fun showPayeeFilter() = update { it.copy(showFilterDialog = true) }

    /**
     * Choosing a filter also closes its dialog.
     */
    override fun onPayeeFilterSelected(filter: PayeeFilter) = update { it.copy(payeeFilter = filter, showFilterDialog = false) }

    override fun onPayeeFilterDismissed() = update { it.copy(showFilterDialog = false) }

    override fun payeeSearchTextChanged(text: String) = update { it.copy(payeeSearchText = text) }

    /**
     * Clearing sets the search text to an empty string rather than null.
     */
    override fun clearPayeeSearch() = update { it.copy(payeeSearchText = "") }

    override fun onAddPayeeSelected() {
        // When the institution cannot add payees, the tap does nothing.
        if (state.institutionCanAddPayee) showAddPayee.call()
    }

    // Configuration

    override fun onAmountUpdated(amount: String) = update(PaymentProcessModelStateUpdates.updateAmount(amount))

    override fun onAccountClicked() {
        // The account list opens only with two or more accounts to choose from; with one or none
        // the tap is ignored.
        if (state.fromAccounts.size > 1) toStep(PaymentProcessStep.ACCOUNT)
    }

    override fun onFromAccountSelected(account: Account) =
        update { it.copy(accountId = account.id, step = PaymentProcessStep.CONFIGURATION) }

    override fun onFromAccountCancelled() = toStep(PaymentProcessStep.CONFIGURATION)

    override fun onMoreOptionsClicked() = update { it.copy(optionsExpanded = !it.optionsExpanded) }

    // Frequency

    override fun onFrequencyClicked() {
        // The frequency list does not open while the configuration shows it as disabled.
        if (state.paymentConfigurationState.showFrequencyAsDisabled) return
        // Each time the list opens it starts on LIST and takes the latest delivery options from
        // the top-level state.
        update {
            it.copy(
                step = PaymentProcessStep.FREQUENCY,
                paymentFrequencyState = it.paymentFrequencyState.copy(screen = FrequencyScreen.LIST, deliveryOptions = it.deliveryOptions),
            )
        }
    }

    /** A frequency without days of the month is saved at once; the others ask for their days first. */
    override fun onFrequencySelected(frequency: PaymentFrequency) {
        if (frequency.daysOfMonthNeeded == 0) {
            // saveSelectedFrequency is applied to the state with the new frequency and no days
            // set, and the step then returns to CONFIGURATION.
            update {
                PaymentProcessModelStateUpdates.saveSelectedFrequency(
                    it.copy(paymentFrequencyState = it.paymentFrequencyState.copy(selectedFrequency = frequency, daysOfMonth = emptyList()))
                ).copy(step = PaymentProcessStep.CONFIGURATION)
            }
        } else {
            // Days are cleared so picks made for an earlier frequency do not carry over. The step
            // stays on FREQUENCY until the days are confirmed.
            update {
                it.copy(
                    paymentFrequencyState = it.paymentFrequencyState.copy(
                        selectedFrequency = frequency,
                        screen = FrequencyScreen.MONTH_DAY_SELECTION,
                        daysOfMonth = emptyList(),
                    )
                )
            }
        }
    }

    override fun onDayOfMonthSelection(day: Int) {
        val frequencyState = state.paymentFrequencyState
        // A tap on a disabled day is ignored.
        if (day in frequencyState.disabledDaysOfMonth) return
        // frequencyState was read before update and is used inside it. determineDaysOfMonth
        // receives the current days, the tapped day and the number of days the frequency needs.
        update {
            it.copy(
                paymentFrequencyState = frequencyState.copy(
                    daysOfMonth = DaysOfMonthUtil.determineDaysOfMonth(
                        frequencyState.daysOfMonth, day, frequencyState.selectedFrequency.daysOfMonthNeeded
                    )
                )
            )
        }
    }

    override fun onDayOfMonthConfirmed() {
        // Confirm does nothing until daySubmitEnabled is true. After saving, the sub-screen goes
        // back to LIST for the next visit.
        if (!state.paymentFrequencyState.daySubmitEnabled) return
        update {
            PaymentProcessModelStateUpdates.saveSelectedFrequency(it).copy(
                step = PaymentProcessStep.CONFIGURATION,
                paymentFrequencyState = it.paymentFrequencyState.copy(screen = FrequencyScreen.LIST),
            )
        }
    }

    /**
     * Cancel returns to CONFIGURATION without calling saveSelectedFrequency; the frequency and
     * days picked so far stay in paymentFrequencyState.
     */
    override fun onFrequencyCancelled() = update {
        it.copy(step = PaymentProcessStep.CONFIGURATION, paymentFrequencyState = it.paymentFrequencyState.copy(screen = FrequencyScreen.LIST))
    }

    // Start date

    override fun onStartClicked() {
        // The start screen needs delivery options, so it does not open before they load.
        if (state.deliveryOptions != null) update(PaymentProcessModelStateUpdates.navigateToStartSelection)
    }

    override fun onRushOptionChoiceClicked(choice: RushOptionChoice) = update {
        // Picking a rush choice saves the start date at once and returns to CONFIGURATION, with no
        // separate submit.
        PaymentProcessModelStateUpdates.saveSelectedStartDate(PaymentProcessModelStateUpdates.setSelectedRushOptionChoice(choice)(it))
            .copy(step = PaymentProcessStep.CONFIGURATION)
    }

    override fun onScheduleStartDateClicked() = update {
        // Only the start-date sub-state changes; the step is left as it is.
        it.copy(paymentStartDateState = PaymentStartDateStateUpdates.showCalendarDatePicker()(it.paymentStartDateState))
    }

    /**
     * Tapping a calendar date only marks it; onStartDateSubmitClicked is what saves it.
     */
    override fun onStartDateClicked(date: LocalDate) = update {
        it.copy(paymentStartDateState = PaymentStartDateStateUpdates.setSelectedCalendarDate(date)(it.paymentStartDateState))
    }

    override fun onStartDateSubmitClicked() = update {
        PaymentProcessModelStateUpdates.saveSelectedStartDate(it).copy(step = PaymentProcessStep.CONFIGURATION)
    }

    override fun onStartDateCancelled() = toStep(PaymentProcessStep.CONFIGURATION)

    // End

    override fun onEndClicked() = update(PaymentProcessModelStateUpdates.navigateToPaymentEndSelection)

    /**
     * END_DATE opens the calendar; any other option shows the list, where onEndSelectionSubmitted
     * saves the choice.
     */
    override fun onEndOptionSelected(option: EndOption) = update {
        it.copy(
            paymentEndState = it.paymentEndState.copy(
                selectedOption = option,
                screen = if (option == EndOption.END_DATE) PaymentEndOptionScreen.CALENDAR else PaymentEndOptionScreen.LIST,
            )
        )
    }

    override fun onOccurrencesUpdated(occurrences: String) = update {
        // Example: " 12 " stores 12, while "3a" stores null and so does not count as an occurrence
        // count.
        it.copy(paymentEndState = it.paymentEndState.copy(selectedOccurrences = occurrences.trim().toIntOrNull()))
    }

    override fun onEndSelectionSubmitted() {
        val endState = state.paymentEndState
        // Nothing is saved unless submitEnabled is true.
        if (!endState.submitEnabled) return
        // A missing date or count, or no option chosen, gives a null expiration, which submit
        // later treats as Infinite.
        val expiration = when (endState.selectedOption) {
            EndOption.NEVER -> PaymentExpiration.Infinite
            EndOption.END_DATE -> endState.selectExpirationDate?.let { PaymentExpiration.ExpirationDate(it) }
            EndOption.END_ON_FREQUENCY -> endState.selectedOccurrences?.let { PaymentExpiration.Occurrences(it) }
            null -> null
        }
        update { it.copy(selectedExpiration = expiration, step = PaymentProcessStep.CONFIGURATION) }
    }

    /**
     * A tapped end date is saved at once and returns to CONFIGURATION without going through
     * onEndSelectionSubmitted.
     */
    override fun onEndDateClicked(date: LocalDate) = update {
        it.copy(
            paymentEndState = it.paymentEndState.copy(selectExpirationDate = date),
            selectedExpiration = PaymentExpiration.ExpirationDate(date),
            step = PaymentProcessStep.CONFIGURATION,
        )
    }

    override fun onEndDateCancelled() = toStep(PaymentProcessStep.CONFIGURATION)

    // Notes

    override fun onNotesClicked() = update(PaymentProcessModelStateUpdates.navigateToNotes)

    /**
     * The memo and comment inputs stay in paymentNotesState until onSaveNotes copies them out.
     */
    override fun onMemoUpdated(memo: String?) = update { it.copy(paymentNotesState = it.paymentNotesState.copy(memoInput = memo)) }

    override fun onCommentUpdated(comment: String?) =
        update { it.copy(paymentNotesState = it.paymentNotesState.copy(commentInput = comment)) }

    /** The memo is kept only for a payment sent by check, where it is printed. */
    override fun onSaveNotes() = update {
        // Only this method copies the inputs, so leaving by cancel keeps the memo and comment last
        // saved.
        it.copy(
            memo = it.paymentNotesState.memoInput.takeIf { _ -> it.paymentNotesState.printedCheckSelected },
            comment = it.paymentNotesState.commentInput,
            step = PaymentProcessStep.CONFIGURATION,
        )
    }

    /**
     * Both notes cancel callbacks do the same thing: back to CONFIGURATION, with the inputs left
     * in paymentNotesState.
     */
    override fun onCancelNotes() = toStep(PaymentProcessStep.CONFIGURATION)

    override fun onNotesCancelled() = toStep(PaymentProcessStep.CONFIGURATION)

    // Recurring payment opened

    override fun onChangeRecurringPaymentClicked() = toStep(PaymentProcessStep.CONFIGURATION)

    /**
     * The step moves to CONFIGURATION first and then the delete confirmation is raised, so a
     * negative answer leaves the user in CONFIGURATION.
     */
    override fun onCancelRecurringPaymentClicked() {
        toStep(PaymentProcessStep.CONFIGURATION)
        onDeletePaymentClicked()
    }

    override fun onManageRecurringPaymentDismissed() = exitProcess.call()

    // Submission

    /** A rushed payment asks for the payee's address first, where a rushed check is sent. */
    override fun onSubmitClicked() {
        // A tap while submission is disabled does nothing.
        if (!state.paymentConfigurationState.submissionEnabled) return
        // A null rushOption counts as standard and submits at once.
        if (state.rushOption != null && state.rushOption != RushOption.STANDARD) {
            toStep(PaymentProcessStep.PAYEE_ADDRESS)
        } else {
            submit(allowDuplicate = false)
        }
    }

    override fun onPayeeAddressProvided(address: PayeeAddress) {
        // The address is stored before submit runs, and submit reads it into rushAddress.
        update { it.copy(payeeAddress = address, step = PaymentProcessStep.CONFIGURATION) }
        submit(allowDuplicate = false)
    }

    private fun submit(allowDuplicate: Boolean) {
        // One snapshot is taken, so the request and the paymentId choice below agree even if the
        // state changes during the call.
        val current = state
        // A missing payee, account, amount or start date makes submit return with no request and
        // no message.
        val payeeId = current.payeeId ?: return
        val accountId = current.accountId ?: return
        val amount = current.amount ?: return
        // The process date is used first; the arrival date is used only when the process date is
        // null.
        val startDate = current.startProcessDate ?: current.startArrivalDate ?: return
        // Example: a single frequency with a null rushOption becomes SingleSchedule(startDate,
        // STANDARD); a recurring one with no expiration becomes RecurringSchedule(frequency,
        // startDate, Infinite, emptyList()).
        val schedule = when (val frequency = current.frequency) {
            is PaymentScheduleFrequency.SingleScheduleFrequency ->
                PaymentSchedule.SingleSchedule(startDate, current.rushOption ?: RushOption.STANDARD)
            is PaymentScheduleFrequency.RecurringScheduleFrequency ->
                PaymentSchedule.RecurringSchedule(frequency, startDate, current.selectedExpiration ?: PaymentExpiration.Infinite, emptyList())
        }
        val updates = PaymentUpdates(
            payeeId = payeeId,
            payableFromAccountId = accountId,
            amount = amount,
            schedule = schedule,
            comment = current.comment,
            memo = current.memo,
            rushAddress = current.payeeAddress,
            allowDuplicate = allowDuplicate,
        )
        // The progress message is set before the launch and cleared after the call, whatever the
        // result.
        update { it.copy(progressDialogMessage = StringProvider.stringProviderForResource(R.string.submitting_payment)) }
        viewModelScope.launch {
            val result = withContext(dispatchers.io) {
                // A snapshot with a paymentId updates that payment; without one, a new payment is
                // created.
                current.paymentId?.let { updatePaymentUseCase.updatePayment(it, updates) } ?: createPaymentUseCase.createPayment(updates)
            }
            update { it.copy(progressDialogMessage = null) }
            when (result) {
                is SubmitPaymentResult.Success -> {
                    // Only a successful submit increments SUCCESSFUL_PAYMENT.
                    appEventManager.incrementEventCount(AppEvent.SUCCESSFUL_PAYMENT)
                    update { it.copy(submittedPayment = result.payment, step = PaymentProcessStep.SUCCESS) }
                }
                // The dialog's positive button calls submit again with allowDuplicate = true,
                // through onDialogClicked.
                SubmitPaymentResult.DuplicatePayment -> update {
                    it.copy(
                        paymentProcessDialog = PaymentProcessDialog(
                            PaymentProcessDialogType.DUPLICATE_PAYMENT,
                            ConfirmationDialogViewState(
                                message = StringProvider.stringProviderForResource(R.string.duplicate_payment_message),
                                positiveButtonText = StringProvider.stringProviderForResource(R.string.pay_anyway),
                                negativeButtonText = StringProvider.stringProviderForResource(R.string.cancel),
                            )
                        )
                    )
                }
                is SubmitPaymentResult.SubscriberLocked ->
                    update(PaymentProcessModelStateUpdates.showSubmitPaymentErrorDialog(null, result.userFriendlyMessage.asStringProvider()))
                is SubmitPaymentResult.BillPayError ->
                    update(PaymentProcessModelStateUpdates.showSubmitPaymentErrorDialog(null, result.userFriendlyMessage.asStringProvider()))
                // SubscriberLocked and BillPayError show the server's own message, while a plain
                // Error shows the app's fixed strings.
                SubmitPaymentResult.Error -> update(
                    PaymentProcessModelStateUpdates.showSubmitPaymentErrorDialog(
                        R.string.something_went_wrong,
                        StringProvider.stringProviderForResource(R.string.something_went_wrong_on_our_end_please_try_again_later),
                    )
                )
            }
        }
    }

    // Deletion

    override fun onDeletePaymentClicked() {
        // Only a payment with an id can be deleted. This only asks; delete runs after the positive
        // button.
        if (state.paymentId == null) return
        // The confirmation wording depends on whether the current frequency is recurring.
        val recurring = state.frequency is PaymentScheduleFrequency.RecurringScheduleFrequency
        update {
            it.copy(
                paymentProcessDialog = PaymentProcessDialog(
                    PaymentProcessDialogType.DELETE_PAYMENT_CONFIRMATION,
                    ConfirmationDialogViewState(
                        message = StringProvider.stringProviderForResource(
                            if (recurring) R.string.are_you_sure_you_want_to_delete_this_recurring_payment
                            else R.string.are_you_sure_you_want_to_delete_this_payment
                        ),
                        positiveButtonText = StringProvider.stringProviderForResource(R.string.delete_payment),
                        negativeButtonText = StringProvider.stringProviderForResource(R.string.cancel),
                    )
                )
            )
        }
    }

    private fun delete() {
        // delete is reached only from the confirmation dialog's positive button.
        val paymentId = state.paymentId ?: return
        update { it.copy(progressDialogMessage = StringProvider.stringProviderForResource(R.string.deleting_payment)) }
        viewModelScope.launch {
            val result = withContext(dispatchers.io) { deletePaymentUseCase.deletePayment(paymentId) }
            update { it.copy(progressDialogMessage = null) }
            val message = when (result) {
                // On success the event fires and the coroutine returns, so no failure dialog is
                // built.
                DeletePaymentResult.Success -> return@launch exitDeletedPayment.call()
                is DeletePaymentResult.SubscriberLocked -> result.userFriendlyMessage.asStringProvider()
                is DeletePaymentResult.BillPayError -> result.userFriendlyMessage.asStringProvider()
                DeletePaymentResult.Error ->
                    StringProvider.stringProviderForResource(R.string.something_went_wrong_on_our_end_please_try_again_later)
            }
            // Every failure ends in the same dialog type with a single OK button, and that button
            // only closes it.
            update {
                it.copy(
                    paymentProcessDialog = PaymentProcessDialog(
                        PaymentProcessDialogType.DELETE_PAYMENT_FAILURE,
                        ConfirmationDialogViewState(message = message, positiveButtonText = StringProvider.stringProviderForResource(R.string.ok))
                    )
                )
            }
        }
    }

    // Dialogs

    override fun onDialogClicked(type: DialogButton) {
        val dialog = state.paymentProcessDialog ?: return
        // The dialog is cleared before acting, so a second click finds none and returns. The
        // action follows the dialog read before clearing.
        update { it.copy(paymentProcessDialog = null) }
        when (dialog.type) {
            // A negative answer to the duplicate or delete dialog only closes it.
            PaymentProcessDialogType.DUPLICATE_PAYMENT -> if (type == DialogButton.POSITIVE) submit(allowDuplicate = true)
            PaymentProcessDialogType.DELETE_PAYMENT_CONFIRMATION -> if (type == DialogButton.POSITIVE) delete()
            PaymentProcessDialogType.LOAD_FAILURE -> exitProcess.call()
            PaymentProcessDialogType.SUBMIT_PAYMENT_FAILURE, PaymentProcessDialogType.DELETE_PAYMENT_FAILURE -> Unit
        }
    }

    override fun onDialogCancelled() {
        val dialog = state.paymentProcessDialog ?: return
        update { it.copy(paymentProcessDialog = null) }
        // Cancelling clears any dialog, and only a load failure also leaves the flow.
        if (dialog.type == PaymentProcessDialogType.LOAD_FAILURE) exitProcess.call()
    }
}
