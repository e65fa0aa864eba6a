/*
 * Reads and writes transfer rows in the table described by TransferTable, fetching
 * databaseManager.database on every access. Single reads look up one row by welnemexId. List reads
 * return only active rows, ordered by next transfer date. Writes build a column-to-value set keyed
 * on welnemexId. reconcileTransfers ties these together in one transaction: it reads the active
 * rows, writes each incoming transfer with updateTransfer, then deletes any active row whose id is
 * not in the incoming list.
 */
package com.welnemex.android.database.transfer

import arrow.core.Option

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.table.observingRead
import com.welnemex.android.database.framework.table.onContentsChangedFlow
import com.welnemex.android.transfer.legacy.model.Transfer
import com.welnemex.android.transfer.legacy.model.TransferFrequency
import com.welnemex.android.transfer.legacy.model.TransferId
import com.welnemex.android.transfer.legacy.persistence.TransferDao

import io.reactivex.Flowable

import kotlinx.coroutines.flow.Flow

class SqliteTransferDao(
  private val databaseManager: AndroidDatabaseManager,
  private val transferTable: TransferTable
) : TransferDao {

  /**
   * Read from the manager on each access rather than cached, so every call uses whatever database
   * the manager holds at that moment.
   */
  private val database: AndroidDatabase
    get() = databaseManager.database

  override fun readTransfer(id: TransferId): Option<Transfer> {
    var transfer: Transfer? = null
    TransferCursor.forTable(
      database.query(
        transferTable.name,
        transferTable.columns,
        "${TransferTable.WELNEMEX_ID} = ?",
        arrayOf(id.id), null, null, null
      )
    ).use { cursor ->
      if (cursor.moveToFirst()) {
        do {
          // The row count is checked on the first pass, so two rows with the same welnemexId throw
          // rather than return whichever was read last.
          if (cursor.count > 1) {
            throw IllegalStateException("Cannot convert multiple rows to single item.")
          }
          transfer = cursor.transfer()
        } while (cursor.moveToNext())
      }
    }
    // An empty cursor leaves transfer null, which becomes an empty Option.
    return Option.fromNullable(transfer)
  }

  override fun readTransfers(limit: Int): List<Transfer> {
    val transfers = mutableListOf<Transfer>()
    // A limit of -1 drops the LIMIT clause and returns every active row. Any other value is sent
    // as text, so 5 becomes "5". The filter matches the literal "1" in the active column.
    TransferCursor.forTable(
      database.query(
        false, transferTable.name,
        transferTable.columns,
        "${TransferTable.ACTIVE} = ?",
        arrayOf("1"), null, null,
        "${TransferTable.NEXT_TRANSFER_DATE} ASC",
        if (limit == -1) null else limit.toString()
      )
    ).use { cursor ->
      if (cursor.moveToFirst()) {
        do {
          transfers.add(cursor.transfer())
        } while (cursor.moveToNext())
      }
    }
    return transfers.toList()
  }

  override fun observeTransfers(limit: Int): Flowable<List<Transfer>> =
    observingRead(transferTable) { readTransfers(limit) }

  override fun observeContentChanges(): Flow<Unit> =
    onContentsChangedFlow(transferTable)

  override fun updateTransfer(transfer: Transfer) {
    val contentValues = DatabaseColumnContentValues().apply {
      put(TransferTable.WELNEMEX_ID, transfer.id.id)
      putOptionString(
        TransferTable.FROM_TRANSFER_ACCOUNT_ID,
        transfer.fromTransferAccountId.map { it.id })
      putOptionString(
        TransferTable.TO_TRANSFER_ACCOUNT_ID,
        transfer.toTransferAccountId.map { it.id })
      // AMOUNT is a STRING column, so the amount is stored as the text from toPlainString.
      put(TransferTable.AMOUNT, transfer.amount.toPlainString())
      put(TransferTable.START_DATE, transfer.startDate)
      putOptionLong(
        TransferTable.NEXT_TRANSFER_DATE,
        transfer.nextTransferDate)
      // The frequency columns are built separately by getFrequencyValues and merged into the same
      // set.
      putAll(getFrequencyValues(transfer.frequency.asValueProvider()))
      put(TransferTable.TRANSFER_TYPE, transfer.transferType.toDatabaseValue())
      put(TransferTable.ACTIVE, transfer.active)
      put(TransferTable.READ_ONLY, transfer.readOnly)
      put(TransferTable.CAN_DELETE, transfer.canDelete)
    }
    database.updateOrInsertByWelnemexId(
      transferTable.name,
      contentValues,
      transfer.id.id,
      TransferTable.WELNEMEX_ID.columnName
    )
  }

  override fun reconcileTransfers(transfers: List<Transfer>) {
    database.beginTransaction()
    try {
      // The existing ids come from readTransfers(-1), so they cover only active rows, and an
      // inactive row missing from the incoming list is not deleted. Example: active ids A, B, C
      // and incoming B, D write B and D, then delete A and C.
      val previousTransferIds = readTransfers(-1).map { it.id }
      transfers.forEach { transfer -> updateTransfer(transfer) }
      val newTransfersIds = transfers.map { it.id }
      previousTransferIds.minus(newTransfersIds)
        .forEach { transferId -> deleteTransfer(transferId) }
      database.setTransactionSuccessful()
    } finally {
      // If any step throws before setTransactionSuccessful, this still ends the transaction, but
      // without the success mark.
      database.endTransaction()
    }
  }

  /**
   * The unit is always written, while the two day values and the interval are Options handed to
   * putOptionInt.
   */
  private fun getFrequencyValues(
    valueProvider: TransferFrequency.FrequencyValueProvider
  ): DatabaseColumnContentValues {
    val contentValues = DatabaseColumnContentValues()
    contentValues.put(
      TransferTable.FREQUENCY_UNIT,
      valueProvider.unit
    )
    contentValues.putOptionInt(
      TransferTable.FREQUENCY_DAY_ONE,
      valueProvider.dayOne
    )
    contentValues.putOptionInt(
      TransferTable.FREQUENCY_DAY_TWO,
      valueProvider.dayTwo
    )
    contentValues.putOptionInt(
      TransferTable.FREQUENCY_INTERVAL,
      valueProvider.interval
    )
    return contentValues
  }

  override fun deleteTransfer(id: TransferId) {
    database.delete(
      transferTable.name,
      "${TransferTable.WELNEMEX_ID} = ?",
      arrayOf(id.id)
    )
  }

}
