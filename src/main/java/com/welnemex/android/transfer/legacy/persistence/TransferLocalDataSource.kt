package com.welnemex.android.transfer.legacy.persistence

import com.welnemex.android.transfer.legacy.model.Transfer
import com.welnemex.android.transfer.legacy.model.TransferId
import com.welnemex.android.transfer.legacy.network.TransferResultsVo
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow

class TransferLocalDataSource(private val transferDao: TransferDao) {

    /** A full sync answer: the listed transfers replace the stored ones, inactivated ones go. */
    fun saveTransfers(resultsVo: TransferResultsVo) {
        transferDao.reconcileTransfers(resultsVo.transfers)
        resultsVo.inactivatedTransferIds?.forEach { transferDao.deleteTransfer(it) }
    }

    fun getTransfer(transferId: TransferId): Transfer? = transferDao.readTransfer(transferId).orNull()

    /** Active transfers, the next one due first; a limit of -1 reads them all. */
    fun getTransfers(limit: Int): List<Transfer> = transferDao.readTransfers(limit)

    fun observeTransfers(limit: Int): Flowable<List<Transfer>> = transferDao.observeTransfers(limit)

    fun observeContentChanges(): Flow<Unit> = transferDao.observeContentChanges()

    fun updateTransfer(transfer: Transfer) = transferDao.updateTransfer(transfer)

    fun deleteTransfer(transferId: TransferId) = transferDao.deleteTransfer(transferId)
}
