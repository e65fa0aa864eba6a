/*
 * Shows the transfers hub and routes its clicks to a host through Callbacks. render records the
 * institution and picks what the list shows: scheduled transfers as the right side of the
 * controller's data, or accounts as the left. It then runs any start request that came too early.
 * startProcessImmediately queues such a request in pendingEntryPoint while no institution is
 * known. startProcess picks the kind of transfer from the institution's abilities, and the
 * controller's click listeners call back into this view.
 */
package com.welnemex.grip.transfer

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import arrow.core.left
import arrow.core.right
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.RenderableAccount
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.transfer.legacy.model.Transfer
import com.welnemex.android.transfer.navigation.TransferEntryPoint
import com.welnemex.grip.GripApplication
import com.welnemex.grip.loader.DataProvidedLoader
import com.welnemex.grip.loader.dataprovider.AccountListProvider
import com.welnemex.grip.loader.dataprovider.MainInstitutionDataProvider
import com.welnemex.grip.transfer.scheduled.list.ScheduledTransferProcessData

/**
 * The transfers hub: a button that starts a transfer over a list. With scheduled transfers on,
 * the list holds the scheduled transfers (and the external accounts header); otherwise it shows the
 * accounts at a glance and the button starts an immediate transfer.
 */
open class TransferProcessContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * The host's side of the hub: which transfer to start, what was clicked, and that transfers
     * are off.
     */
    interface Callbacks {
        fun onMakeInteractiveTransfer(animate: Boolean)
        fun onMakeScheduledTransfer(animate: Boolean, transferEntryPoint: TransferEntryPoint)
        fun onTransfersDisabled()
        fun onAccountClicked(accountId: AccountId)
        fun onShowExternalTransferAccounts()
        fun onTransferClicked(transfer: Transfer)
    }

    /** The primary institution and the accounts at a glance. */
    data class AccountData(val institution: PrimaryInstitution, val accounts: List<RenderableAccount>)

    /** Reads [AccountData] through the app's account list and institution providers. */
    class AccountDataProvider : DataProvidedLoader.DataProvider<AccountData> {
        init {
            GripApplication.injectableComponent.inject(this)
        }

        override fun provideData(): AccountData =
            AccountData(MainInstitutionDataProvider().provideData(), AccountListProvider().provideData())
    }

    /**
     * Null until setCallbacks is called; every call made through it is skipped while it is null.
     */
    private var callbacks: Callbacks? = null
    /**
     * Set by render; until then startProcess does nothing and startProcessImmediately queues its
     * entry point.
     */
    private var institution: PrimaryInstitution? = null
    /**
     * Holds at most one early start request; a second call to startProcessImmediately before
     * render replaces the first.
     */
    private var pendingEntryPoint: TransferEntryPoint? = null

    /**
     * A click on the start button always animates and starts from
     * TransferEntryPoint.fromNothing(); the other listeners pass the click straight on to
     * callbacks.
     */
    protected val controller = TransferProcessContainerController(
        accountListClickListener = { callbacks?.onAccountClicked(it) },
        scheduledTransferClickListener = { callbacks?.onTransferClicked(it.transfer) },
        startProcessClickListener = { startProcess(true, TransferEntryPoint.fromNothing()) },
        showExternalAccountsClickListener = { callbacks?.onShowExternalTransferAccounts() },
    )

    /**
     * Built once, given the controller's adapter, and sized to fill the whole frame.
     */
    private val list = TransferProcessContainerRecyclerView(context).also {
        it.adapter = controller.adapter
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    init {
        GripApplication.injectableComponent.inject(this)
    }

    fun setCallbacks(callbacks: Callbacks?) {
        this.callbacks = callbacks
    }

    /** Starts a transfer at [entryPoint] as soon as the institution is known, without animation. */
    fun startProcessImmediately(entryPoint: TransferEntryPoint) {
        if (institution == null) {
            pendingEntryPoint = entryPoint
        } else {
            startProcess(false, entryPoint)
        }
    }

    /** Shows the accounts, or the scheduled transfers when [scheduledTransfers] is given. */
    fun render(accountData: AccountData, scheduledTransfers: ScheduledTransferProcessData?) {
        institution = accountData.institution
        val abilities = accountData.institution.abilities
        // With neither ability the host is told and nothing is shown or started, and a queued
        // entry point stays queued for the next render.
        if (!abilities.accountToAccountEnabled && !abilities.schedulableTransfers) {
            callbacks?.onTransfersDisabled()
            return
        }
        // Scheduled data is used only when the institution also allows it; scheduled data passed
        // for an institution without that ability falls back to the accounts.
        if (scheduledTransfers != null && abilities.schedulableTransfers) {
            // A pair: whether external transfers are on, then how many external accounts are
            // pending.
            controller.externalTransferAccountData =
                scheduledTransfers.isExternalTransferEnabled to scheduledTransfers.pendingExternalTransferAccountCount
            controller.data = scheduledTransfers.transfers.right()
        } else {
            controller.data = accountData.accounts.left()
        }
        // Runs after institution is set, so startProcess cannot return early; the field is cleared
        // first so the request runs only once.
        pendingEntryPoint?.let {
            pendingEntryPoint = null
            startProcess(false, it)
        }
    }

    private fun startProcess(animate: Boolean, entryPoint: TransferEntryPoint) {
        // Without an institution nothing happens; for example, a press of the start button before
        // the first render is dropped rather than queued.
        val abilities = institution?.abilities ?: return
        // Scheduled transfers win, so an institution with both abilities always gets
        // onMakeScheduledTransfer. Only that path receives the entry point, and the else branch
        // runs only when neither ability is set.
        when {
            abilities.schedulableTransfers -> callbacks?.onMakeScheduledTransfer(animate, entryPoint)
            abilities.accountToAccountEnabled -> callbacks?.onMakeInteractiveTransfer(animate)
            else -> callbacks?.onTransfersDisabled()
        }
    }
}
