/*
 * Runs the app's data sync: an app update check, then an institution sync, then a user check, then
 * a batch of feature syncs chosen by the primary institution's abilities. Each feature sync is a
 * lazy Deferred on an IO scope. awaitAll starts them together, so each listed group runs
 * concurrently with the others. Outcomes reach the UI through SyncFailedEvent and related events
 * posted to the main thread. They also reach syncStatusModel, which is moved from started to ended
 * or error on every exit path of runSync and runLoginTaskSync.
 */
package com.welnemex.android.sync.usecase

import com.welnemex.android.institution.model.InstitutionAbilitiesVo
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.android.network.TaskId
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.payee.usecase.BillPayFetchUseCase
import com.welnemex.android.sync.event.AppMigrationDetectedEvent
import com.welnemex.android.sync.event.AppNeedsUpdateEvent
import com.welnemex.android.sync.event.CheckForOptionalUpdateEvent
import com.welnemex.android.sync.event.SyncFailedEvent
import com.welnemex.android.sync.persistence.SyncStatusModel
import com.welnemex.android.sync.persistence.SyncTimingCoordinator
import com.welnemex.android.user.usecase.GetCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.Logs
import com.welnemex.android.utils.failureReason
import com.welnemex.conversations.conversation.usecase.GetRemoteConversationsUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class SyncRunner(
    dispatchers: DispatcherProvider,
    private val syncDashboard: SyncDashboard,
    private val syncAccounts: SyncAccounts,
    private val syncAccountEntitlements: SyncAccountEntitlements,
    private val syncUser: SyncUser,
    private val syncUserPreferences: SyncUserPreferences,
    private val syncTransactions: SyncTransactions,
    private val syncAlerts: SyncAlerts,
    private val syncPayees: SyncPayees,
    private val billPayFetchUseCase: BillPayFetchUseCase,
    private val syncMessages: SyncMessages,
    private val syncPayments: SyncPayments,
    private val syncDeposits: SyncDeposits,
    private val syncCards: SyncCards,
    private val syncTransfers: SyncTransfers,
    private val syncTransferAccounts: SyncTransferAccounts,
    private val syncDeviceAndRegistration: SyncDeviceAndRegistration,
    private val syncInstitutionDocumentSettings: SyncInstitutionDocumentSettings,
    private val syncDocumentDisclosure: SyncDocumentsDisclosure,
    private val syncDocumentDisclosureAcceptance: SyncDocumentDisclosureAcceptance,
    private val syncDocumentAccountSettings: SyncDocumentAccountSettings,
    private val syncPaymentsConfiguration: SyncPaymentsConfiguration,
    private val institutionLocalDataSource: InstitutionLocalDataSource,
    private val syncStarter: SyncStarter,
    private val syncStatusModel: SyncStatusModel,
    private val appUpdateCheck: AppUpdateCheck,
    private val syncInstitution: SyncInstitution,
    private val syncTimingCoordinator: SyncTimingCoordinator,
    private val bus: GripBus,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val taskManager: TaskManager,
    private val getConversationsUseCase: () -> GetRemoteConversationsUseCase,
    private val syncConversationsAbilities: SyncConversationsAbilities,
    private val syncExternalTransferAccounts: SyncExternalTransferAccounts,
    private val syncAchEntitlements: SyncAchEntitlements,
    private val syncOrganizationSummary: SyncOrganizationSummary,
    @Suppress("unused") private val developerOptionsManager: DeveloperOptionsManager,
) {

    // Every Deferred built below belongs to this scope and runs on the IO dispatcher, whichever
    // coroutine awaits it.
    private val scope = CoroutineScope(dispatchers.io)

    // A full sync runs only when taskManager.register accepts the reference; otherwise the call
    // returns at once without touching status or timing.
    suspend fun executeSync() {
        val reference = TaskManager.RegisterableReference()
        if (taskManager.register(reference)) {
            try {
                syncTimingCoordinator.startTiming()
                runSync()
            } finally {
                // The finally block clears timing and releases the registration even if runSync
                // throws, so a later executeSync can register again.
                syncTimingCoordinator.cleanup()
                taskManager.unregister(reference)
            }
        }
    }

    // Hands the work to taskManager; unlike executeSync, this does not await the sync or start
    // timing.
    fun launchAccountsCreatedSync() {
        taskManager.launchRegisteredBackgroundTask {
            runAccountsCreatedSync()
        }
    }

    fun launchLoginTaskSync(taskId: TaskId) {
        taskManager.launchRegisteredBackgroundTask { runLoginTaskSync(taskId) }
    }

    // The steps are ordered so that each early return leaves syncStatusModel in error or ended
    // state after the syncStarted call.
    private suspend fun runSync() {
        syncStatusModel.syncStarted()

        val appUpdateResult = appUpdateCheck.checkForAppUpdate()

        // MigrationRequired and NeedsUpdate stop the sync with an error; MigrationSuggested posts
        // its event and continues; any other result continues after asking for an optional update
        // check.
        when (appUpdateResult) {
            is AppUpdateResult.MigrationRequired -> {
                bus.postToMainThread(SyncFailedEvent("Application Migration is required in order to sync"))
                bus.postToMainThread(
                    AppMigrationDetectedEvent(
                        mustMigrate = true,
                        message = appUpdateResult.migrationInfo.message,
                        newPackageName = appUpdateResult.migrationInfo.newPackageName,
                    )
                )
                syncStatusModel.syncError()
                return
            }
            is AppUpdateResult.MigrationSuggested -> bus.postToMainThread(
                AppMigrationDetectedEvent(
                    mustMigrate = false,
                    message = appUpdateResult.migrationInfo.message,
                    newPackageName = appUpdateResult.migrationInfo.newPackageName,
                )
            )
            is AppUpdateResult.NeedsUpdate -> {
                bus.postToMainThread(SyncFailedEvent("Application needs updating, update must happen in order to sync"))
                bus.postToMainThread(AppNeedsUpdateEvent())
                syncStatusModel.syncError()
                return
            }
            else -> bus.postToMainThread(CheckForOptionalUpdateEvent())
        }

        // The institution must sync first because the abilities read later come from the primary
        // institution stored locally.
        val result = syncInstitution.run()
        if (result is SyncResult.Failed) {
            bus.postToMainThread(SyncFailedEvent(result.failureReason))
            syncStatusModel.syncError()
            return
        }

        //If we have a current institution, but don't have user information, move on and wait for user to provide credentials before attempting to proceed with the sync
        val user = getCurrentUserUseCase.run()
        // Having no user ends the sync normally, not with an error, so the UI is not told that
        // anything failed.
        if (user == null) {
            syncStatusModel.syncEnded()
            return
        }

        // The task id from a successful start becomes the first operation in the batch, through
        // processSyncTask.
        val startSyncToFetchData = syncStarter.startSync()
        when (startSyncToFetchData) {
            is SyncStarter.Result.Failure -> {
                bus.postToMainThread(SyncFailedEvent(startSyncToFetchData.failureReason))
                syncStatusModel.syncError()
            }
            is SyncStarter.Result.Success -> {
                // With no primary institution, abilities is null and every ability-gated operation
                // is dropped, leaving only the unconditional ones.
                val inst = institutionLocalDataSource.getPrimaryInstitution()
                val abilities = inst?.abilities

                val results = syncOperations(abilities, startSyncToFetchData.taskId)
                    .awaitAll()

                // For example, results of Success, Failed("a") and Failed("b") give the string
                // forms of the two Failed values joined by one newline.
                val failurereason = results.joinFailures()
                if (!results.all { it == SyncResult.Success }) {
                    bus.postToMainThread(SyncFailedEvent(failurereason))
                    syncStatusModel.syncError()
                    return
                }
                // Timing is marked complete and the status is set to ended before the silent pass.
                // The silent pass's results are discarded, so its failures change neither the
                // status nor the events.
                syncTimingCoordinator.allDataUpdatedFromGets()
                syncTimingCoordinator.allDataUpdated()
                syncStatusModel.syncEnded()
                silentSyncOperations(abilities).awaitAll()
            }
        }
    }

    // This variant passes no task id, updates no status, posts no events and ignores every result,
    // so it only refreshes stored data.
    private suspend fun runAccountsCreatedSync() {
        val syncInstitution = syncInstitution.run()
        if (syncInstitution != SyncResult.Success) {
            return
        }
        val inst = institutionLocalDataSource.getPrimaryInstitution()
        val abilities = inst?.abilities

        syncOperations(abilities, null).awaitAll()
    }

    // This mirrors runSync but skips the update check, the user check and startSync, because the
    // caller already holds a task id.
    private suspend fun runLoginTaskSync(taskId: TaskId) {
        syncStatusModel.syncStarted()

        // An institution failure here sets the error status without posting a SyncFailedEvent.
        val syncInstitution = syncInstitution.run()
        if (syncInstitution != SyncResult.Success) {
            //TODO: does this need to post a failed event?
            syncStatusModel.syncError()
            return
        }
        val inst = institutionLocalDataSource.getPrimaryInstitution()

        val results = syncOperations(inst?.abilities, taskId).awaitAll()
        val failureReason = results.joinFailures()

        if (!results.all { it == SyncResult.Success }) {
            bus.postToMainThread(SyncFailedEvent(failureReason))
            syncStatusModel.syncError()
        } else {
            syncStatusModel.syncEnded()
        }
    }

    // Builds one Deferred per group. listOfNotNull removes the groups whose takeIf condition
    // fails, and those groups are created but never started. For example, with null abilities and
    // a null task id, seven groups remain: dashboard, user then organization summary, alerts,
    // messages, user preferences, device and registration, and accounts then entitlements and
    // transactions.
    private fun syncOperations(
        abilities: InstitutionAbilitiesVo?,
        fetchTaskId: TaskId?,
    ): List<Deferred<SyncResult>> = listOfNotNull(
        fetchTaskId?.let { singleOperation { syncStarter.processSyncTask(fetchTaskId) } },
        singleOperation {
            // BillPayUserNotFound counts as success. On a successful fetch, payees and payments
            // run in parallel, and the trailing () runs that combined lambda inside this
            // operation. When billPaySync is on, syncPayees and syncPayments can run twice in one
            // pass: once here and once in their own entries below.
            when (val result = billPayFetchUseCase.run()) {
                is BillPayFetchUseCase.Result.Failure -> SyncResult.Failed(result.failureReason)
                is BillPayFetchUseCase.Result.BillPayUserNotFound -> SyncResult.Success
                is BillPayFetchUseCase.Result.Success -> parallelOperation(
                    syncPayees::run,
                    syncPayments::run,
                )()
            }
        }.takeIf { abilities?.billPayEnabled == true && abilities.billPaySync },
        singleOperation { syncDashboard.run() },
        sequentialOperation(
            syncUser::run,
            syncOrganizationSummary::run,
        ),
        singleOperation { syncAlerts.run() },
        singleOperation { syncPayees.run() }.takeIf { abilities?.billPayEnabled == true },
        singleOperation { syncMessages.run() },
        singleOperation { syncUserPreferences.run() },
        singleOperation { syncDeviceAndRegistration.run() },
        singleOperation { syncCards.run() }.takeIf {
            // Either card flag is enough to sync cards.
            abilities?.paymentCardManagement == true || abilities?.creditCardControls == true
        },
        singleOperation { syncDeposits.run() }.takeIf { abilities?.rdcEnabled == true },
        singleOperation { syncPayments.run() }.takeIf { abilities?.billPayEnabled == true },
        singleOperation { syncPaymentsConfiguration.run() }.takeIf { abilities?.billPayEnabled == true },
        singleOperation { syncTransfers.run() }.takeIf { abilities?.schedulableTransfers == true },
        singleOperation { syncTransferAccounts.run() }.takeIf { abilities?.schedulableTransfers == true },
        singleOperation { syncExternalTransferAccounts.run() }.takeIf { abilities?.externalTransferOutbound == true },
        singleOperation {
            // getConversationsUseCase is a factory, called each time this operation runs; its
            // Boolean result is mapped to a SyncResult with a fixed failure message.
            if (getConversationsUseCase().run())
                SyncResult.Success
            else
                SyncResult.Failed("Failed to retrieve conversations")
        }.takeIf { abilities?.conversationsEnabled == true },
        singleOperation { syncConversationsAbilities.run() }.takeIf { abilities?.conversationsEnabled == true },
        sequentialOperation(
            syncAccounts::run,
            parallelOperation(
                syncAccountEntitlements::run,
                syncTransactions::run,
            ),
        ),
        sequentialOperation(
            syncInstitutionDocumentSettings::run,
            parallelOperation(
                syncDocumentDisclosure::run,
                syncDocumentDisclosureAcceptance::run,
                syncDocumentAccountSettings::run,
            ),
        ).takeIf { abilities?.electronicDocumentsEnabled == true },
        singleOperation { syncAchEntitlements.run() }.takeIf { abilities?.achEnabled == true },
    )

    // This follow-up pass runs after the main sync has ended. It uses accounts then transactions
    // only, without entitlements. Payees and payments come from this pass only when bill pay is
    // enabled with billPaySync off.
    private fun silentSyncOperations(abilities: InstitutionAbilitiesVo?): List<Deferred<SyncResult>> = listOfNotNull(
        singleOperation { syncUser.run() },
        sequentialOperation(
            syncAccounts::run,
            syncTransactions::run,
        ),
        // only pull payees if billpay is enabled and billpay sync is off
        singleOperation { syncPayees.run() }.takeIf {
            abilities?.billPayEnabled == true && !abilities.billPaySync
        },
        singleOperation { syncCards.run() }.takeIf {
            abilities?.paymentCardManagement == true || abilities?.creditCardControls == true
        },
        // only pull payments if billpay is enabled and billpay sync is off
        singleOperation { syncPayments.run() }.takeIf {
            abilities?.billPayEnabled == true && !abilities.billPaySync
        },
        singleOperation { syncTransfers.run() }.takeIf { abilities?.schedulableTransfers == true },
    )

    // Operations are started lazily, only when awaited
    internal fun singleOperation(run: suspend () -> SyncResult): Deferred<SyncResult> =
        scope.async(start = CoroutineStart.LAZY) { safeExecute(run) }

    // Runs each step in order and stops at the first one that does not succeed
    private fun sequentialOperation(vararg runnables: suspend () -> SyncResult): Deferred<SyncResult> =
        scope.async(start = CoroutineStart.LAZY) {
            // Each step is wrapped in safeExecute, so an exception in one step becomes a Failed
            // result that ends the sequence instead of escaping.
            for (runnable in runnables) {
                val result = safeExecute(runnable)
                // Any non-Success result, not only Failed, stops the sequence and becomes the
                // group's result.
                if (result != SyncResult.Success) return@async result
            }
            SyncResult.Success
        }

    // Exceptions are logged and turned into a Failed result. Because of this, awaitAll on these
    // groups sees values rather than thrown errors.
    private suspend fun safeExecute(run: suspend () -> SyncResult): SyncResult = try {
        run()
    } catch (throwable: Throwable) {
        Logs.logException(throwable)
        SyncResult.Failed(throwable.failureReason())
    }

    // Returns a lambda instead of a Deferred so it can be a step inside sequentialOperation or be
    // invoked directly. Its inner asyncs start at once, when the lambda runs. The result is the
    // first non-Success in argument order, not the first to finish, and Success only when all
    // steps succeed.
    private fun parallelOperation(vararg parallelRunnables: suspend () -> SyncResult): suspend () -> SyncResult =
        {
            val results = parallelRunnables
                .map { scope.async { safeExecute(it) } }
                .awaitAll()
                .firstOrNull { it != SyncResult.Success }
            results ?: SyncResult.Success
        }

    // Non-Failed results are skipped, so a list with no Failed entries gives an empty string.
    internal fun List<SyncResult>.joinFailures(): String {
        return this.filterIsInstance<SyncResult.Failed>().joinToString("\n")
    }
}
