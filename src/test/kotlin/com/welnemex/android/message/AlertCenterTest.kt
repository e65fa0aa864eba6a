/*
 * Follows alerts from a sync into the local alert table, through the details view model, which
 * marks an alert read and deletes it, to AlertsChangeProcessor, which sends the pending changes to
 * the server. The alert DAO and MarkAlertAsReadUseCase share a clock fixed at now, so expiry and
 * read times are judged against that one instant. Server state is checked through
 * session.server.bank, and local state through the data source's flows.
 */
package com.welnemex.android.message

import com.welnemex.android.alert.KtorAlertNetworkService
import com.welnemex.android.alert.model.Alert
import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.alert.model.AlertSyncStatus
import com.welnemex.android.alert.usecase.AlertsChangeProcessor
import com.welnemex.android.alert.usecase.DeleteAlertsUseCase
import com.welnemex.android.alert.usecase.MarkAlertAsReadUseCase
import com.welnemex.android.alert.usecase.SyncAlertsUseCase
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.database.alert.AlertTable
import com.welnemex.android.database.alert.SqliteAlertDao
import com.welnemex.android.database.alert.SqliteAlertLocalDataSource
import com.welnemex.android.message.presentation.alertdetails.AlertDetailsViewModel
import com.welnemex.android.message.usecase.ObserveAlertDetailsViewStateUseCase
import com.welnemex.android.payment.ALICE
import com.welnemex.android.payment.SignedInSession
import com.welnemex.android.payment.trampolineSchedulers
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.awaitOnMain
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Message center alerts: synced from the stand-in into the alert table, read and deleted in
 * the details screen, and those changes sent back by the change processor.
 */
@RunWith(RobolectricTestRunner::class)
class AlertCenterTest {

    private val now = 1_767_225_600_000L
    /**
     * A clock that always returns now, so stored times and expiry checks do not depend on when the
     * test runs.
     */
    private val clock = object : DateUtil.CurrentTimeProvider {
        override fun currentTime() = now
    }
    private val alertTable = AlertTable(trampolineSchedulers)
    private val session = SignedInSession("alert-center", alertTable)
    private val alerts = SqliteAlertLocalDataSource(SqliteAlertDao(session.databaseManager, alertTable, clock))
    private val service = KtorAlertNetworkService(session.httpClient, session.errorHandler)

    @After
    fun close() = session.close()

    @Test
    fun aSyncedAlertOpenedAndDeletedInDetailsReachesTheServer() = runBlocking {
        // After the sync the table holds the server's alerts, one of them unread.
        assertEquals(SyncAlertsUseCase.Result.Success, SyncAlertsUseCase(service, alerts, session.requireCurrentUser).run())
        assertEquals(1, alerts.observeUnreadCount().first())

        val details = AlertDetailsViewModel(
            AlertId("a-0001"),
            ObserveAlertDetailsViewStateUseCase(alerts),
            MarkAlertAsReadUseCase(alerts, clock),
            DeleteAlertsUseCase(alerts),
            object : DispatcherProvider {},
        )
        assertEquals("Low balance", awaitOnMain { details.viewState.value }.alert.name)
        val changes = AlertsChangeProcessor(session.requireCurrentUser, service, alerts)
        // Opening the details marks the alert read locally; this waits until the change processor
        // sees that pending change, then sends it.
        val read = awaitOnMain { runBlocking { changes.observeChanges().first() }.takeIf { it.isNotEmpty() } }
        changes.processChanges(read)
        assertEquals(true, session.server.bank.alerts["a-0001"]!!["read"]!!.jsonPrimitive.boolean)
        // After sending, the local row is back to NONE, so it will not be sent again.
        assertEquals(AlertSyncStatus.NONE, alerts.observeAlert("a-0001").first()!!.syncStatus)

        // Deleting needs confirmation: the delete click opens a dialog, and only the positive
        // button deletes.
        details.onDeleteClicked()
        details.onDialogButtonClicked(DialogButton.POSITIVE)
        val deleted = awaitOnMain { runBlocking { changes.observeChanges().first() }.takeIf { it.isNotEmpty() } }
        changes.processChanges(deleted)
        // The server keeps only the other alert, and the local row is gone.
        assertEquals(listOf("a-0002"), session.server.bank.alertsOf(ALICE).map { it["id"]!!.jsonPrimitive.content })
        assertNull(alerts.observeAlert("a-0001").first())
    }

    @Test
    fun aResyncKeepsUnsentChangesDropsGoneAlertsAndHidesExpiredOnes() = runBlocking {
        // Each alert is created a second before now; the default expiry of 0 is not treated as
        // expired, as the kept alert shows.
        fun alert(id: String, read: Boolean, expires: Long = 0L) =
            Alert(id, "Alert $id", "", now - 1_000, expires, null, read, null, AlertSyncStatus.NONE)
        alerts.saveAlerts(listOf(alert("kept", read = false), alert("gone", read = false), alert("expired", read = false, expires = now - 1)))
        // Marking an alert read locally sets its status to UPDATED, a change not yet sent.
        alerts.markAlertAsRead("kept", now)

        // The second save leaves out gone and brings kept back unread, as if from the server.
        alerts.saveAlerts(listOf(alert("kept", read = false), alert("expired", read = false, expires = now - 1)))

        val kept = alerts.observeAlert("kept").first()!!
        // The unsent local read wins over the server copy: kept stays read and UPDATED.
        assertEquals(true to AlertSyncStatus.UPDATED, kept.read to kept.syncStatus)
        assertNull(alerts.observeAlert("gone").first())
        // The expired alert is hidden from the list, and since kept is read, nothing counts as
        // unread.
        assertEquals(listOf("kept"), alerts.observeAlerts().first().map { it.id })
        assertEquals(0, alerts.observeUnreadCount().first())
    }

    @Test
    fun aRefusedSyncReportsAFailureAndStoresNothing() = runBlocking {
        // With the server stopped the sync fails, and the table stays empty.
        session.server.stop()
        val result = SyncAlertsUseCase(service, alerts, session.requireCurrentUser).run()

        assertEquals(true, result is SyncAlertsUseCase.Result.Failure)
        assertEquals(emptyList<Alert>(), alerts.observeAlerts().first())
    }
}
