/*
 * Tracks sync progress per account and per data category, and publishes it both as Rx/Flow streams
 * and as bus events. Each public mutator runs under this instance's lock, changes one of the two
 * observable properties, then posts the matching event. syncStarted marks everything RUNNING and
 * subscribes to the account list so newly seen accounts also start RUNNING. The per-category and
 * per-account calls then flip single entries. syncEnded or syncError drops that subscription,
 * moves every account still RUNNING to the final status, and overwrites every category. The
 * @Produce methods read the current values, so a late bus subscriber still gets the present state.
 */
package com.welnemex.grip.sync

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.sync.event.AccountsSyncStatusEvent
import com.welnemex.android.sync.event.CardsSyncStatusEvent
import com.welnemex.android.sync.event.DepositsSyncStatusEvent
import com.welnemex.android.sync.event.MessagesSyncStatusEvent
import com.welnemex.android.sync.event.OverallSyncStatusEvent
import com.welnemex.android.sync.event.PaymentsSyncStatusEvent
import com.welnemex.android.sync.event.TransactionsSyncStatusEvent
import com.welnemex.android.sync.event.TransfersSyncStatusEvent
import com.welnemex.android.sync.model.SyncStatus
import com.welnemex.android.sync.model.SyncStatuses
import com.welnemex.android.sync.persistence.SyncStatusModel
import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.ObservableProperty
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.android.utils.subscribeByDefault
import com.squareup.otto.Produce
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.flow.Flow

class OttoSyncStatusModel(
    private val accountLocalDataSource: AccountLocalDataSource,
    private val schedulers: SchedulerProvider,
    private val bus: GripBus
) : SyncStatusModel {
    /**
     * Per-account statuses start empty; entries appear only through the account-list subscription
     * in syncStarted or through accountUpdated and accountSyncError.
     */
    private val accountsSyncStatus = ObservableProperty(schedulers, mapOf<AccountId, SyncStatus>())
    /**
     * Every category starts UPDATED, so before the first syncStarted all category producers report
     * UPDATED.
     */
    private val syncStatuses = ObservableProperty(
        schedulers, SyncStatuses(
            SyncStatus.UPDATED,
            SyncStatus.UPDATED,
            SyncStatus.UPDATED,
            SyncStatus.UPDATED,
            SyncStatus.UPDATED,
            SyncStatus.UPDATED,
            SyncStatus.UPDATED
        )
    )

    init {
        // Registration lets the bus find the @Produce methods below; without it, subscribers
        // registering later would get no initial event.
        bus.register(this)
    }

    private var disposable: Disposable? = null

    override fun observeAccountSyncStatuses(): Flowable<Map<AccountId, SyncStatus>> =
        accountsSyncStatus.observe()

    override fun observeSyncStatuses(): Flowable<SyncStatuses> = syncStatuses.observe()

    override fun flowAccountSyncStatuses(): Flow<Map<AccountId, SyncStatus>> =
        accountsSyncStatus.observe().asFlow()

    /**
     * Adds the account if it is not yet in the map, otherwise overwrites its entry, whatever it
     * was.
     */
    override fun accountUpdated(accountId: AccountId) = synchronized(this) {
        accountsSyncStatus.update { statuses -> statuses + (accountId to SyncStatus.UPDATED) }
        bus.postToMainThread(provideAccountsSyncStatusEvent())
    }

    override fun accountSyncError(accountId: AccountId) = synchronized(this) {
        // This nests a second synchronized block on the same object, which is fine because JVM
        // monitors are reentrant.
        accountSyncError(listOf(accountId))
    }

    override fun accountSyncError(accountIds: List<AccountId>) = synchronized(this) {
        // Right-hand entries win in map plus map: {a=RUNNING} with [a, b] becomes {a=ERROR,
        // b=ERROR}.
        accountsSyncStatus.update { statuses -> statuses + accountIds.associateWith { SyncStatus.ERROR } }
        bus.postToMainThread(provideAccountsSyncStatusEvent())
    }

    override fun allAccountsUpdated() = synchronized(this) {
        // Only RUNNING entries change, so an account already marked ERROR keeps that status.
        updateAllRunningAccountStatuses(SyncStatus.UPDATED)
        bus.postToMainThread(provideAccountsSyncStatusEvent())
    }

    override fun depositsUpdated() = synchronized(this) {
        syncStatuses.update { it.copy(depositsSyncStatus = SyncStatus.UPDATED) }
        bus.postToMainThread(provideDepositsSyncStatusEvent())
    }

    override fun cardsUpdated() = synchronized(this) {
        syncStatuses.update { it.copy(cardsSyncStatus = SyncStatus.UPDATED) }
        bus.postToMainThread(provideCardsSyncStatusEvent())
    }

    override fun messagesUpdated() = synchronized(this) {
        syncStatuses.update { it.copy(messagesSyncStatus = SyncStatus.UPDATED) }
        bus.postToMainThread(provideMessagesSyncStatusEvent())
    }

    override fun transfersUpdated() = synchronized(this) {
        syncStatuses.update { it.copy(transfersSyncStatus = SyncStatus.UPDATED) }
        bus.postToMainThread(provideTransfersSyncStatusEvent())
    }

    override fun transactionsUpdated() = synchronized(this) {
        syncStatuses.update { it.copy(transactionsSyncStatus = SyncStatus.UPDATED) }
        bus.postToMainThread(provideTransactionsSyncStatusEvent())
    }

    /**
     * The subscription is created before the blanket update, and its callback runs on the ui
     * scheduler, outside this lock.
     */
    override fun syncStarted() = synchronized(this) {
        // Listen to changes to the list of accounts and initialize the sync statuses
        // of all accounts that haven't been already
        disposable = accountLocalDataSource
            .observeAccounts()
            .asObservable()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .map { accounts -> accounts.map(Account::id) }
            .distinctUntilChanged()
            .subscribeByDefault { accountIds ->
                val uninitializedAccountIds =
                    accountIds - accountsSyncStatus.sync.keys
                // Only unseen ids are added: with {a=UPDATED} and the list [a, b], the result is
                // {a=UPDATED, b=RUNNING}.
                accountsSyncStatus.update { statuses ->
                    statuses + uninitializedAccountIds.associateWith { SyncStatus.RUNNING }
                }
                bus.postToMainThread(provideAccountsSyncStatusEvent())
            }

        // Passing false resets every known account, including ERROR and UPDATED ones, to RUNNING
        // rather than only the running ones.
        updateAllSyncStatuses(SyncStatus.RUNNING, false)
    }

    override fun syncEnded() = synchronized(this) {
        // Disposing first stops accounts that appear later from being added as RUNNING after the
        // sync is already over.
        disposable?.dispose()
        updateAllSyncStatuses(SyncStatus.UPDATED)
    }

    override fun syncError() = synchronized(this) {
        disposable?.dispose()
        updateAllSyncStatuses(SyncStatus.ERROR)
    }

    /**
     * mapValues keeps every key: {a=RUNNING, b=ERROR} with UPDATED becomes {a=UPDATED, b=ERROR}.
     */
    private fun updateAllRunningAccountStatuses(syncStatus: SyncStatus) =
        accountsSyncStatus.update { statuses ->
            statuses.mapValues { (_, status) -> if (status == SyncStatus.RUNNING) syncStatus else status }
        }

    /**
     * Updates the status of all sync types to the given status.
     *
     * @param syncStatus The status to set all sync statuses to
     * @param onlyUpdateRunningAccounts If true, only the accounts that are currently running get
     * the given status; otherwise all accounts do.
     */
    private fun updateAllSyncStatuses(syncStatus: SyncStatus, onlyUpdateRunningAccounts: Boolean = true) {
        if (onlyUpdateRunningAccounts) {
            updateAllRunningAccountStatuses(syncStatus)
        } else {
            accountsSyncStatus.update { statuses -> statuses.mapValues { syncStatus } }
        }
        // All seven category fields are replaced, discarding any per-category UPDATED set during
        // the sync.
        syncStatuses.update {
            SyncStatuses(
                syncStatus,
                syncStatus,
                syncStatus,
                syncStatus,
                syncStatus,
                syncStatus,
                syncStatus
            )
        }
        // One event is posted per producer, so each subscriber type sees the new state without
        // re-querying.
        bus.postToMainThread(provideOverallSyncStatusEvent())
        bus.postToMainThread(provideAccountsSyncStatusEvent())
        bus.postToMainThread(provideDepositsSyncStatusEvent())
        bus.postToMainThread(provideCardsSyncStatusEvent())
        bus.postToMainThread(provideMessagesSyncStatusEvent())
        bus.postToMainThread(providePaymentsSyncStatusEvent())
        bus.postToMainThread(provideTransactionsSyncStatusEvent())
        bus.postToMainThread(provideTransfersSyncStatusEvent())
    }

    @Produce
    fun provideOverallSyncStatusEvent() =
        OverallSyncStatusEvent(syncStatuses.sync.overallSyncStatus)

    @Produce
    fun provideAccountsSyncStatusEvent() = AccountsSyncStatusEvent(accountsSyncStatus.sync)

    @Produce
    fun provideDepositsSyncStatusEvent() =
        DepositsSyncStatusEvent(syncStatuses.sync.depositsSyncStatus)

    @Produce
    fun provideCardsSyncStatusEvent() =
        CardsSyncStatusEvent(syncStatuses.sync.cardsSyncStatus)

    @Produce
    fun provideMessagesSyncStatusEvent() =
        MessagesSyncStatusEvent(syncStatuses.sync.messagesSyncStatus)

    @Produce
    fun providePaymentsSyncStatusEvent() =
        PaymentsSyncStatusEvent(syncStatuses.sync.paymentsSyncStatus)

    @Produce
    fun provideTransactionsSyncStatusEvent() =
        TransactionsSyncStatusEvent(syncStatuses.sync.transactionsSyncStatus)

    @Produce
    fun provideTransfersSyncStatusEvent() =
        TransfersSyncStatusEvent(syncStatuses.sync.transfersSyncStatus)
}
