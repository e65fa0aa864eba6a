/*
 * Keeps a working copy of one Transfer and draws the form from it. Loading runs on the IO
 * dispatcher, stores the data and the transfer, tells the host which case it found, and renders.
 * Later choices from the host's dialogs copy the transfer with one field changed and render again,
 * while amount and memo edits update it without rendering. The mode (creation, editing or read
 * only) is worked out from the transfer on each render. The account map in the loaded data decides
 * which from and to accounts may be paired.
 */
package com.welnemex.grip.transfer.scheduled

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import arrow.core.Option
import arrow.core.none
import arrow.core.some
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.transfer.legacy.model.Transfer
import com.welnemex.android.transfer.legacy.model.TransferFrequency
import com.welnemex.android.transfer.navigation.TransferEntryPoint
import com.welnemex.android.transferaccount.model.TransferAccountId
import com.welnemex.android.transferaccount.model.TransferType
import com.welnemex.android.utils.DateFormatUtil
import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.grip.R
import com.welnemex.grip.event.ScheduledTransferCreationVo
import com.welnemex.grip.event.ScheduledTransferUpdateVo
import com.welnemex.grip.transfer.scheduled.TransferTypeSelectionDialogFragment.Companion.nameRes
import com.welnemex.grip.transfer.scheduled.data.AdaptedDisplayFromAccount
import com.welnemex.grip.transfer.scheduled.data.AdaptedDisplayToAccount
import com.welnemex.grip.transfer.scheduled.data.DisplayTransferAccountState
import com.welnemex.grip.transfer.scheduled.data.ScheduledTransferData
import com.welnemex.grip.transfer.scheduled.data.asAdaptedFromAccount
import com.welnemex.grip.transfer.scheduled.data.asAdaptedToAccount
import com.welnemex.grip.transfer.scheduled.display.AmountDisplayValues
import com.welnemex.grip.transfer.scheduled.display.Mode
import com.welnemex.grip.transfer.scheduled.display.MoreOptionsDisplayValues
import com.welnemex.grip.view.process.ProcessAmountEditingView
import java.math.BigDecimal
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The scheduled transfer form: from and to accounts, amount, date, frequency, payment type and
 * memo. It loads what it shows for its entry point (a saved transfer, an account, or nothing) and
 * hands every choice that needs a dialog, and the finished transfer, to [Callbacks].
 */
class ScheduledTransferView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs), AmountDisplayValues.Callbacks {

    /**
     * Implemented by the host. The view calls it from click handlers and after loading, all on the
     * main thread.
     */
    interface Callbacks {
        fun onFromAccountSelected(
            availableFromAccounts: List<AdaptedDisplayFromAccount>,
            currentFromAccount: Option<TransferAccountId>,
            primaryInstitutionId: InstitutionId,
        )
        fun onToAccountSelected(
            availableToAccounts: List<AdaptedDisplayToAccount>,
            currentToAccount: Option<TransferAccountId>,
            primaryInstitutionId: InstitutionId,
        )
        fun onTypeEditRequested(currentType: TransferType, availableTypes: List<TransferType>)
        fun onDateEditRequested(currentDate: Option<Date>)
        fun onFrequencyEditRequested(currentFrequency: TransferFrequency)
        fun onSubmitTransfer(creationData: ScheduledTransferCreationVo)
        fun onSubmitTransfer(updateData: ScheduledTransferUpdateVo)
        fun onDeleteTransfer(transfer: Transfer)
        fun onFromTransferAccountDeselected()
        fun onTransferDeactivated()
        fun isTransferComplete(): Boolean
        fun onScheduledTransfersDisabled()
        fun onPayoffDisclaimerInfoClicked()
        fun onFromAccountLimitWarningClicked(message: StringProvider)
        fun onTransferConfigurationLoaded()
        fun isReadOnlyTransfer(): Boolean
        fun onTransferConfigurationEmpty()
    }

    /**
     * Must be set before loading ends, because onLoaded returns without rendering when none is
     * set.
     */
    private var callbacks: Callbacks? = null
    private var entryPoint: TransferEntryPoint = TransferEntryPoint.fromNothing()
    /**
     * The load in flight. It is cancelled on detach and when a new load starts, so an older load
     * can't overwrite newer data.
     */
    private var loading: Job? = null
    /**
     * Null until a load finishes, and null again after setEntryPoint. Meanwhile the account
     * getters return empty lists and primaryInstitutionId throws.
     */
    private var data: ScheduledTransferData? = null
    /**
     * The form's working copy. Null hides the whole view, and the choice methods then leave it
     * null.
     */
    private var transfer: Transfer? = null
    /**
     * Flipped by the more-options row and passed to MoreOptionsDisplayValues on each render.
     */
    private var showingMoreOptions = false

    init {
        orientation = VERTICAL // before the rows are added, so that each takes the form's width
    }

    /**
     * row() adds each view as it is made, so the declaration order below is the on-screen order
     * from top to bottom.
     */
    private val fromRow = row()
    private val toRow = row()
    private val amount = ProcessAmountEditingView(context).also(::addView)
    private val payoffDisclaimer = row().apply { setText(R.string.payoff_balance_disclaimer) }
    private val dateRow = row()
    private val frequencyRow = row()
    private val typeRow = row()
    private val memo = EditText(context).apply { setHint(R.string.memo) }.also(::addView)
    private val moreOptions = row()
    private val submit = Button(context).apply { setText(R.string.submit) }.also(::addView)

    init {
        fromRow.setOnClickListener {
            // Taps before loading finishes are ignored, since the callback needs the primary
            // institution.
            val data = data ?: return@setOnClickListener
            callbacks?.onFromAccountSelected(availableFromAccounts, transfer?.fromTransferAccountId ?: none(), data.primaryInstitutionId)
        }
        toRow.setOnClickListener {
            val data = data ?: return@setOnClickListener
            callbacks?.onToAccountSelected(availableToAccounts, transfer?.toTransferAccountId ?: none(), data.primaryInstitutionId)
        }
        payoffDisclaimer.setOnClickListener { callbacks?.onPayoffDisclaimerInfoClicked() }
        // startDate is in epoch milliseconds; once selectDate has run it holds midnight UTC of the
        // chosen day.
        dateRow.setOnClickListener { transfer?.let { callbacks?.onDateEditRequested(Date(it.startDate).some()) } }
        frequencyRow.setOnClickListener { transfer?.let { callbacks?.onFrequencyEditRequested(it.frequency) } }
        typeRow.setOnClickListener {
            // The types come from the to account; with no valid to account the list is empty.
            transfer?.let { callbacks?.onTypeEditRequested(it.transferType, toState().availableTypes()) }
        }
        moreOptions.setOnClickListener {
            showingMoreOptions = !showingMoreOptions
            render()
        }
        // Blank or whitespace-only text is stored as none, so clearing the memo removes it from
        // the transfer.
        memo.doAfterTextChanged { text ->
            transfer = transfer?.copy(memo = Option.fromNullable(text?.toString()?.takeIf { it.isNotBlank() }))
        }
        submit.setOnClickListener { selectSubmit() }
    }

    // a row that the form doesn't let change (an edited transfer's accounts) reads on the page, in the app's colour for disabled words
    private fun row() = TextView(context).apply {
        // PADDING is passed in pixels, as setPadding expects.
        setPadding(0, PADDING, 0, PADDING)
        // The disabled state set must come first, because the empty set matches any state. Enabled
        // rows keep the text colour they had when made.
        setTextColor(ColorStateList(arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()),
            intArrayOf(context.getColorIntFromAttr(R.attr.body_text_secondary_color), currentTextColor)))
    }.also(::addView)

    fun setCallbacks(callbacks: Callbacks?) {
        this.callbacks = callbacks
    }

    /** Loads the form for [entryPoint] (a new transfer when null). */
    fun setEntryPoint(entryPoint: TransferEntryPoint?) {
        // Clearing data and transfer makes the next attach load again.
        this.entryPoint = entryPoint ?: TransferEntryPoint.fromNothing()
        data = null
        transfer = null
        // A detached view loads on attach instead, since data is now null.
        if (isAttachedToWindow) load()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reattaching with data already loaded keeps the form as it was, edits included.
        if (data == null) load()
    }

    override fun onDetachedFromWindow() {
        // Cancelling stops the result from being written into a detached view.
        loading?.cancel()
        super.onDetachedFromWindow()
    }

    private fun load() {
        // Without a lifecycle owner nothing loads. A later attach tries again, but only while data
        // is still null.
        val owner = findViewTreeLifecycleOwner() ?: return
        // Copied so the load uses the entry point it was started for.
        val entryPoint = entryPoint
        loading?.cancel()
        loading = owner.lifecycleScope.launch {
            // The provider runs off the main thread. The assignments after it run back on the
            // lifecycle scope's dispatcher.
            val loaded = withContext(Dispatchers.IO) { ScheduledTransferDataProvider(entryPoint).provideData() }
            data = loaded
            transfer = loaded.transfer
            onLoaded(loaded)
        }
    }

    private fun onLoaded(loaded: ScheduledTransferData) {
        val callbacks = callbacks ?: return
        val loadedTransfer = loaded.transfer
        // Checked in this order: scheduled transfers turned off outranks a missing transfer, which
        // outranks an empty account map.
        when {
            !loaded.schedulableTransfers -> callbacks.onScheduledTransfersDisabled()
            loadedTransfer == null -> callbacks.onTransferDeactivated()
            loaded.fromAccountToToAccountMap.isEmpty() -> callbacks.onTransferConfigurationEmpty()
            else -> {
                // setText fires the memo's text listener, which writes the same memo back into the
                // transfer, with blank turned into none.
                memo.setText(loadedTransfer.memo.orNull())
                callbacks.onTransferConfigurationLoaded()
            }
        }
        // Renders in every case; with no transfer this hides the view.
        render()
    }

    /* What the process fragment reads */

    val availableFromAccounts: List<AdaptedDisplayFromAccount>
        get() = data?.let { data ->
            data.fromAccountToToAccountMap.keys.mapNotNull { data.displayTransferAccounts[it] }
                .map { DisplayTransferAccountState.Valid(it).asAdaptedFromAccount() }
        }.orEmpty()

    /**
     * Example: with the map {A: [X, Y], B: [Y, Z]}, no from account gives X, Y and Z, and from
     * account B gives Y and Z. Ids with no display account are dropped.
     */
    val availableToAccounts: List<AdaptedDisplayToAccount>
        get() = data?.let { data ->
            val from = transfer?.fromTransferAccountId?.orNull()
            val targets = if (from == null) data.fromAccountToToAccountMap.values.flatten().distinct()
            else data.fromAccountToToAccountMap[from].orEmpty()
            targets.mapNotNull { data.displayTransferAccounts[it] }
                .map { DisplayTransferAccountState.Valid(it).asAdaptedToAccount() }
        }.orEmpty()

    /**
     * Throws IllegalArgumentException until a load has finished.
     */
    val primaryInstitutionId: InstitutionId
        get() = requireNotNull(data).primaryInstitutionId

    val isTransferEditable: Boolean get() = mode() != Mode.READ_ONLY

    /**
     * Deletion is offered only for a transfer in editing mode whose canDelete flag is set.
     */
    val isTransferDeletable: Boolean get() = mode() == Mode.EDITING && transfer?.canDelete == true

    /**
     * True when either account is a valid one marked external; empty or invalid accounts never
     * count.
     */
    val isTransferExternal: Boolean
        get() = listOf(fromState(), toState()).any { (it as? DisplayTransferAccountState.Valid)?.displayTransferAccount?.isExternal == true }

    /** The institution's note on the transfer's processing, confirmed before it is made. */
    val confirmationDisclaimer: String?
        get() = data?.let { if (isTransferExternal) it.externalTransferAdditionalMessage else it.internalTransferAdditionalMessage }

    /* Choices from the dialogs */

    fun selectFromAccount(accountId: TransferAccountId) {
        // Both guards make a choice made before loading a no-op.
        val data = data ?: return
        val current = transfer ?: return
        // The to account stays only if the new from account can reach it, and an unset to account
        // stays unset. Example: with {A: [X], B: [Y]} and X as the to account, choosing B clears
        // the to account.
        val keepsTo = current.toTransferAccountId.orNull()?.let { it in data.fromAccountToToAccountMap[accountId].orEmpty() } ?: true
        transfer = current.copy(
            fromTransferAccountId = accountId.some(),
            toTransferAccountId = if (keepsTo) current.toTransferAccountId else none(),
        )
        render()
    }

    fun selectToAccount(accountId: TransferAccountId) {
        val data = data ?: return
        val current = transfer ?: return
        val from = current.fromTransferAccountId.orNull()
        // If the current from account can't reach this to account, the from account is cleared
        // instead and the host is told. Example: with {A: [X], B: [Y]} and A as the from account,
        // choosing Y clears A.
        if (from != null && accountId !in data.fromAccountToToAccountMap[from].orEmpty()) {
            transfer = current.copy(fromTransferAccountId = none(), toTransferAccountId = accountId.some())
            callbacks?.onFromTransferAccountDeselected()
        } else {
            transfer = current.copy(toTransferAccountId = accountId.some())
        }
        render()
    }

    fun selectDate(date: Date) {
        // Keeps the calendar day in the device's zone and stores midnight UTC of that day, which
        // render formats in UTC. Example: 23:30 on the 5th at UTC−5 is 04:30 UTC on the 6th, yet
        // the 5th is stored and shown.
        val day = Instant.ofEpochMilli(date.time).atZone(ZoneId.systemDefault()).toLocalDate()
        transfer = transfer?.copy(startDate = day.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())
        render()
    }

    fun selectFrequency(frequency: TransferFrequency) {
        transfer = transfer?.copy(frequency = frequency)
        render()
    }

    fun selectType(transferType: TransferType) {
        transfer = transfer?.copy(transferType = transferType)
        render()
    }

    fun selectSubmit() {
        val current = transfer ?: return
        // An incomplete transfer is not sent; render and onAmountUpdated also disable the button
        // in that case.
        if (!isComplete(current)) return
        // Creation is chosen by the temporary transfer id; any other mode sends an update.
        if (mode() == Mode.CREATION) {
            callbacks?.onSubmitTransfer(ScheduledTransferCreationVo(current))
        } else {
            callbacks?.onSubmitTransfer(ScheduledTransferUpdateVo(current))
        }
    }

    fun selectDelete() {
        transfer?.let { callbacks?.onDeleteTransfer(it) }
    }

    /**
     * Called by the amount field as the user edits. It updates only the button, because render
     * would call setAmount on the field being edited.
     */
    override fun onAmountUpdated(amount: BigDecimal) {
        transfer = transfer?.copy(amount = amount)
        submit.isEnabled = transfer?.let(::isComplete) == true
    }

    /* Rendering */

    private fun mode(): Mode {
        // With nothing loaded the form counts as read only.
        val current = transfer ?: return Mode.READ_ONLY
        return when {
            // Checked first, so a new transfer is in creation mode even if its readOnly flag is
            // set or the host reports the transfer complete.
            current.id == Transfer.TEMPORARY_TRANSFER_ID -> Mode.CREATION
            current.readOnly || callbacks?.isTransferComplete() == true -> Mode.READ_ONLY
            else -> Mode.EDITING
        }
    }

    /**
     * A null id or None is Empty; an id missing from the loaded display accounts is Invalid.
     */
    private fun state(id: Option<TransferAccountId>?): DisplayTransferAccountState {
        val accountId = id?.orNull() ?: return DisplayTransferAccountState.Empty
        val account = data?.displayTransferAccounts?.get(accountId) ?: return DisplayTransferAccountState.Invalid
        return DisplayTransferAccountState.Valid(account)
    }

    private fun fromState() = state(transfer?.fromTransferAccountId)

    private fun toState() = state(transfer?.toTransferAccountId)

    private fun DisplayTransferAccountState.availableTypes(): List<TransferType> =
        (this as? DisplayTransferAccountState.Valid)?.displayTransferAccount?.availableTransferTypes().orEmpty()

    /**
     * Example: both accounts set with an amount of 0.00 is incomplete, since signum is 0.
     */
    private fun isComplete(transfer: Transfer) =
        transfer.fromTransferAccountId.isDefined() && transfer.toTransferAccountId.isDefined() && transfer.amount.signum() > 0

    private fun render() {
        val current = transfer
        // Hides the whole form while there is no transfer to show.
        isVisible = current != null
        if (current == null) return
        val mode = mode()
        val fromState = fromState()
        val toState = toState()
        fromRow.text = accountText(R.string.transfer_from, fromState)
        toRow.text = accountText(R.string.transfer_to, toState)
        // Accounts can be changed only while creating; row() greys out the disabled rows.
        fromRow.isEnabled = mode == Mode.CREATION
        toRow.isEnabled = mode == Mode.CREATION
        // When creating with an account the loaded data doesn't know, drawing stops after the
        // account rows, and the other rows keep what they last showed.
        if (mode == Mode.CREATION && (fromState is DisplayTransferAccountState.Invalid || toState is DisplayTransferAccountState.Invalid)) {
            return
        }

        val amountValues = AmountDisplayValues.create(mode, fromState, toState, this, DecimalFormatUtil.getCurrencyFormatter())
        amount.setAmountHandler(amountValues.amountHandler)
        amount.setEditingEnabled(amountValues.isEditingEnabled)
        // Prefers the default hint, then the due date hint, then the plain amount label.
        amount.setHint(amountValues.defaultHintText ?: amountValues.dueDateHint ?: R.string.amount.asStringProvider())
        // Shows the transfer's amount when it is above zero, and otherwise the value the display
        // rules give for an empty amount. The transfer itself is not changed here.
        amount.setAmount(current.amount.takeIf { it.signum() > 0 } ?: amountValues.amountIfEmpty)
        payoffDisclaimer.isVisible = amountValues.shouldDisplayPayoffDisclaimer

        val options = MoreOptionsDisplayValues.create(mode, fromState, toState, current, showingMoreOptions)
        moreOptions.setText(options.moreOptionsToggleText)
        moreOptions.visibility = options.moreOptionsToggleVisibility
        moreOptions.contentDescription = context.getString(options.moreOptionsContentDescription)
        // The date, frequency and type rows show only while the extra options are visible, and
        // then by their own visibility.
        dateRow.visibility = if (options.extraOptionsVisibility == View.VISIBLE) options.dateSelectionVisibility else View.GONE
        dateRow.isEnabled = options.isDateSelectionEnabled
        // Falls back on the transfer's start date when the display rules give no date.
        dateRow.text = "${context.getString(options.dateLabelText)}: ${DateFormatUtil.getSingleDateFormatUTC(options.dateToDisplay ?: current.startDate)}"
        frequencyRow.visibility = if (options.extraOptionsVisibility == View.VISIBLE) options.frequencySelectionVisibility else View.GONE
        frequencyRow.isEnabled = options.isFrequencySelectionEnabled
        frequencyRow.text = ScheduledTransferStateUpdates.scheduleDescription(current.frequency).provideString(context)
        typeRow.visibility = if (options.extraOptionsVisibility == View.VISIBLE) options.typeVisibility else View.GONE
        typeRow.setText(options.type.nameRes())
        memo.visibility = options.memoVisibility
        memo.isEnabled = mode != Mode.READ_ONLY
        // In read-only mode the submit button is hidden and the memo is disabled.
        submit.isVisible = mode != Mode.READ_ONLY
        submit.isEnabled = isComplete(current)
    }

    /**
     * Empty and invalid accounts both read as the select-account prompt after the label.
     */
    private fun accountText(label: Int, state: DisplayTransferAccountState): String {
        val name = when (state) {
            is DisplayTransferAccountState.Valid -> state.displayTransferAccount.name().provideString(context)
            else -> context.getString(R.string.select_account)
        }
        return "${context.getString(label)}: $name"
    }

    companion object {
        private const val PADDING = 24
    }
}
