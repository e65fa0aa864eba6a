/*
 * Stores travel notices in SQLite, one row per card, keyed on the card ID column. Reads query the
 * table's columns and map each cursor row to a notice, while writes turn a notice into column
 * values and update or insert by card ID. The bulk write runs every per-notice write and the
 * pruning call in one transaction.
 */
package com.welnemex.android.database.travelnotice

import android.database.Cursor
import arrow.core.Option
import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.util.deleteWhereNotInList
import com.welnemex.android.database.framework.util.getLong
import com.welnemex.android.database.framework.util.getString
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.travelnotice.model.TravelNotice
import com.welnemex.android.travelnotice.persistence.database.TravelNoticeDao
import java.util.Date

class SqliteTravelNoticeDao(
  private val databaseManager: AndroidDatabaseManager,
  private val travelNoticeTable: TravelNoticeTable
) : TravelNoticeDao {

  /**
   * Fetched from the manager on each access rather than held by this object.
   */
  private val database: AndroidDatabase
    get() = databaseManager.database

  override fun readTravelNoticeByCardId(
    cardId: CardId
  ): Option<TravelNotice> {
    var travelNotice: TravelNotice? = null
    database.query(
      travelNoticeTable.name,
      travelNoticeTable.columns,
      "${TravelNoticeTable.CARD_ID} = ?",
      arrayOf(cardId.id),
      null,
      null,
      null
    ).use { cursor ->
      if (cursor.moveToFirst()) {
        do {
          // The count is fixed for the query, so any result with two or more rows throws on the
          // first pass; zero rows leaves the value null and yields an empty option.
          if (cursor.count > 1) throw IllegalStateException("Cannot convert multiple rows to single item.")
          travelNotice = cursor.toTravelNotice()
        } while (cursor.moveToNext())
      }
    }
    return Option.fromNullable(travelNotice)
  }

  override fun readTravelNotices(): List<TravelNotice> {
    val travelNotices: MutableList<TravelNotice> = mutableListOf()
    database.query(
      travelNoticeTable.name,
      travelNoticeTable.columns,
      null,
      null,
      null,
      null,
      null
    ).use { cursor ->
      if (cursor.moveToFirst()) {
        do {
          travelNotices.add(cursor.toTravelNotice())
        } while (cursor.moveToNext())
      }
    }
    // Returns a new list of the accumulated rows; an empty table gives an empty list.
    return travelNotices.toList()
  }

  override fun writeTravelNotices(travelNotices: List<TravelNotice>) {
    val database = this.database
    try {
      database.beginTransaction()
      travelNotices.forEach { travelNotice ->
        writeTravelNotice(travelNotice)
      }
      // Receives the card IDs of every notice just written and runs inside the same transaction as
      // those writes.
      this.database.deleteWhereNotInList(
        travelNoticeTable.name,
        TravelNoticeTable.CARD_ID,
        travelNotices.map { it.cardId.id }
      )
      database.setTransactionSuccessful()
    } finally {
      // Always ends the transaction, including when a write throws before it was marked
      // successful.
      database.endTransaction()
    }
  }

  override fun writeTravelNotice(travelNotice: TravelNotice) {
    database.updateOrInsert(
      "travelNotices",
      travelNotice.toValues(),
      "${TravelNoticeTable.CARD_ID} = ?",
      arrayOf(travelNotice.cardId.id)
    )
  }

  override fun deleteTravelNoticeById(cardId: CardId) {
    database.delete(
      "travelNotices",
      "${TravelNoticeTable.CARD_ID} = ?",
      arrayOf(cardId.id)
    )
  }

  private fun TravelNotice.toValues(): DatabaseColumnContentValues {
    return DatabaseColumnContentValues().apply {
      put(TravelNoticeTable.CARD_ID, cardId.id)
      put(TravelNoticeTable.COMMENT, comment)
      // Dates are stored as epoch milliseconds, so a start date one second after the epoch is
      // stored as 1000 and read back the same way below.
      put(TravelNoticeTable.START_DATE, startDate.time)
      put(TravelNoticeTable.END_DATE, endDate.time)
    }
  }

  private fun Cursor.toTravelNotice(): TravelNotice {
    return TravelNotice(
      cardId = CardId(getString(TravelNoticeTable.CARD_ID)),
      comment = getString(TravelNoticeTable.COMMENT),
      startDate = Date(getLong(TravelNoticeTable.START_DATE)),
      endDate = Date(getLong(TravelNoticeTable.END_DATE))
    )
  }
}
