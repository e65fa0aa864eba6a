/*
 * Drives the message-details view model end to end over a SQLite message table. A message is saved
 * through the local data source, and the view model shows it and marks it read through
 * MarkMessageAsReadUseCase. A confirmed delete then removes the row and fires messageNotFound. One
 * messages data source backs every use case, so each assertion reads back the same table the view
 * model wrote to.
 */
package com.welnemex.android.message

import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.database.TrampolineSchedulers
import com.welnemex.android.database.message.SqliteMessageDao
import com.welnemex.android.database.testDatabase
import com.welnemex.android.database.message.MessageTable
import com.welnemex.android.database.message.SqliteMessageLocalDataSource
import com.welnemex.android.message.model.Message
import com.welnemex.android.message.model.MessageId
import com.welnemex.android.message.model.MessageSyncStatus
import com.welnemex.android.message.presentation.messagedetails.MessageDetailsViewModel
import com.welnemex.android.message.usecase.DeleteMessagesUseCase
import com.welnemex.android.message.usecase.MarkMessageAsReadUseCase
import com.welnemex.android.message.usecase.ObserveMessageDetailsUseCase
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.awaitOnMain
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Message center details: the details view model with its use cases over the message table.
 */
@RunWith(RobolectricTestRunner::class)
class MessageDetailsTest {

    private val messageTable = MessageTable(TrampolineSchedulers)
    private val manager = testDatabase(messageTable)
    /**
     * The time provider overrides nothing, so the DAO gets the interface's default members; only
     * the read use case below pins its clock.
     */
    private val messages = SqliteMessageLocalDataSource(SqliteMessageDao(manager, messageTable, object : com.welnemex.android.utils.DateUtil.CurrentTimeProvider {}))
    /**
     * Fixed time that the read use case's clock returns, so the stored read time can be compared
     * exactly.
     */
    private val readAt = 1_767_225_600_000L

    @After
    fun close() = manager.closeDatabase()


    @Test
    fun openingAMessageShowsItMarksItReadOnceAndDeletingItLeavesTheScreen() = runBlocking {
        // Saved unread with a sent time 86,400,000 ms before readAt and sync status NONE, so an
        // UPDATED status seen later can only come from the read mark.
        val unread = Message("msg-1", "Branch hours", "Holiday hours", "<p>Closed on Monday.</p>", readAt - 86_400_000, false, Int.MIN_VALUE.toLong(), MessageSyncStatus.NONE, 0L)
        messages.saveMessages(listOf(unread))
        val details = MessageDetailsViewModel(
            MessageId("msg-1"),
            ObserveMessageDetailsUseCase(messages),
            MarkMessageAsReadUseCase(messages, object : DateUtil.CurrentTimeProvider { override fun currentTime() = readAt }),
            DeleteMessagesUseCase(messages),
            object : DispatcherProvider {},
        )

        val shown = awaitOnMain { details.viewState.value }
        assertEquals("Branch hours" to "<p>Closed on Monday.</p>", shown.title to shown.messageHtml)
        // The block yields null until the stored row reads as read, so the non-null value
        // awaitOnMain hands back is the row after the view model's own mark.
        val read = awaitOnMain { runBlocking { messages.observeMessage("msg-1").first() }?.takeIf { it.read } }
        assertEquals(readAt to MessageSyncStatus.UPDATED, read.originallyReadAt to read.syncStatus)

        // Reading it again keeps the first read time.
        MarkMessageAsReadUseCase(messages, object : DateUtil.CurrentTimeProvider { override fun currentTime() = readAt + 5_000 }).run(MessageId("msg-1"))
        assertEquals(readAt, messages.observeMessage("msg-1").first()!!.originallyReadAt)

        var left = false
        // The flag flips only when messageNotFound emits, which the confirmed delete is expected
        // to trigger.
        details.messageNotFound.observeForever { left = true }
        details.onDeleteClicked()
        // Delete first opens a dialog that needs a button press; only the POSITIVE press below
        // clears it and carries out the delete.
        assertEquals(true, details.dialogState.value?.userRequiredToPressButton)
        details.onDialogButtonClicked(DialogButton.POSITIVE)
        assertEquals(null, details.dialogState.value)
        awaitOnMain { left.takeIf { it } }
        // observeMessage emits null once the id has no row.
        assertEquals(null, messages.observeMessage("msg-1").first())
    }
}
