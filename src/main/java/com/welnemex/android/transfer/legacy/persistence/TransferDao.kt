package com.welnemex.android.transfer.legacy.persistence

import arrow.core.Option
import com.welnemex.android.transfer.legacy.model.Transfer
import com.welnemex.android.transfer.legacy.model.TransferId
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow

interface TransferDao {
    fun readTransfer(id: TransferId): Option<Transfer>
    /** Active transfers, the next one due first; a limit of -1 reads them all. */
    fun readTransfers(limit: Int): List<Transfer>
    fun observeTransfers(limit: Int): Flowable<List<Transfer>>
    fun observeContentChanges(): Flow<Unit>
    fun updateTransfer(transfer: Transfer)
    /** Stores [transfers] and deletes the active ones not among them. */
    fun reconcileTransfers(transfers: List<Transfer>)
    fun deleteTransfer(id: TransferId)
}
