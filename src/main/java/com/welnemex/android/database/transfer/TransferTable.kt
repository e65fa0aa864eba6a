/*
 * Describes the transfer table's name and columns to the shared database framework and carries the
 * table's schema migrations. The companion columns form the projection that SqliteTransferDao
 * queries. upgradeDatabase runs one step for each schema version number it is handed, and versions
 * with no branch change nothing. The steps rebuild the table at 19, update the frequency and
 * next-date columns, and add row-id account columns. At 134 they move account references from
 * transferAccounts row ids to welnemexIds. At 135 they clear placeholder rows and make welnemexId
 * unique.
 */
package com.welnemex.android.database.transfer

import android.provider.BaseColumns

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.column.DatabaseForeignColumn
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider

import java.math.BigDecimal

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Injected as one shared instance, with the scheduler provider passed straight to DatabaseTable.
 */
@Singleton
class TransferTable @Inject constructor(schedulerProvider: SchedulerProvider) : DatabaseTable(schedulerProvider) {

  companion object {
    const val TABLE_NAME = "transfer"

    /**
     * UNIQUE backs the single-row expectation in readTransfer and the welnemexId-keyed writes in the
     * DAO.
     */
    @JvmField
    val WELNEMEX_ID = DatabaseColumn(
      name = "welnemexId",
      type = DatabaseColumnType.STRING,
      configuration = DatabaseColumnConfiguration.UNIQUE
    )

    @JvmField
    val FROM_TRANSFER_ACCOUNT_ID = DatabaseColumn(
      name = "fromTransferAccountWelnemexId",
      type = DatabaseColumnType.STRING
    )
    @JvmField
    val TO_TRANSFER_ACCOUNT_ID = DatabaseColumn(
      name = "toTransferAccountWelnemexId",
      type = DatabaseColumnType.STRING
    )
    @JvmField
    val AMOUNT = DatabaseColumn(
      name = "amount",
      type = DatabaseColumnType.STRING
    )
    @JvmField
    val START_DATE = DatabaseColumn(
      name = "startDate",
      type = DatabaseColumnType.INTEGER,
      configuration = DatabaseColumnConfiguration.INDEXED
    )
    @JvmField
    val NEXT_TRANSFER_DATE = DatabaseColumn(
      name = "nextTransferDate",
      type = DatabaseColumnType.INTEGER
    )
    @JvmField
    val FREQUENCY_UNIT = DatabaseColumn(
      name = "frequencyUnit",
      type = DatabaseColumnType.STRING
    )
    @JvmField
    val FREQUENCY_DAY_ONE = DatabaseColumn(
      name = "frequencyDayOne",
      type = DatabaseColumnType.INTEGER
    )
    @JvmField
    val FREQUENCY_DAY_TWO = DatabaseColumn(
      name = "frequencyDayTwo",
      type = DatabaseColumnType.INTEGER
    )
    @JvmField
    val FREQUENCY_INTERVAL = DatabaseColumn(
      name = "frequencyInterval",
      type = DatabaseColumnType.INTEGER
    )
    @JvmField
    val TRANSFER_TYPE = DatabaseColumn(
      name = "transferType",
      type = DatabaseColumnType.INTEGER
    )
    @JvmField
    val ACTIVE = DatabaseColumn(
      name = "active",
      type = DatabaseColumnType.INTEGER
    )
    @JvmField
    val READ_ONLY = DatabaseColumn(
      name = "readOnly",
      type = DatabaseColumnType.INTEGER
    )
    @JvmField
    val CAN_DELETE = DatabaseColumn(
      name = "canDelete",
      type = DatabaseColumnType.INTEGER
    )
  }

  /**
   * A fresh array is built on each read. It is the projection passed to every DAO query, so the
   * older columns the table still holds, such as userId or the integer account row ids, never
   * reach TransferCursor.
   */
  override val columns: Array<DatabaseColumn>
    get() = arrayOf(
      WELNEMEX_ID,
      FROM_TRANSFER_ACCOUNT_ID,
      TO_TRANSFER_ACCOUNT_ID,
      AMOUNT,
      START_DATE,
      NEXT_TRANSFER_DATE,
      FREQUENCY_UNIT,
      FREQUENCY_DAY_ONE,
      FREQUENCY_DAY_TWO,
      FREQUENCY_INTERVAL,
      TRANSFER_TYPE,
      ACTIVE,
      READ_ONLY,
      CAN_DELETE
    )

  override val name: String get() {
    return TABLE_NAME
  }

  override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
    // Each branch matches a single version, so their textual order, with 158 ahead of 36, has no
    // effect on which one runs.
    when (newVersion) {
      19 -> {
        // Dropping and recreating discards every existing row. The new table has no canDelete
        // column and no welnemexId-based account columns; versions 37 and 134 add them.
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME)
        database.execSQL(
          "CREATE TABLE $TABLE_NAME (_id integer primary key autoincrement, "
              + "welnemexId text, userId integer references user(_id),"
              + " fromAccountId integer references accounts(_id),"
              + " toAccountId integer references accounts(_id), amount text, "
              + "startDate integer, nextTransferDate integer, frequencyUnit text,"
              + " frequencyDayOne integer, frequencyDayTwo integer, frequencyInterval integer, "
              + "transferType integer, active integer, readOnly integer)"
        )
      }
      30 -> {
        updateColumn(database, TABLE_NAME, FREQUENCY_DAY_ONE.columnName, -1L, null)
        updateColumn(database, TABLE_NAME, FREQUENCY_DAY_TWO.columnName, -1L, null)
        updateColumn(database, TABLE_NAME, FREQUENCY_INTERVAL.columnName, -1L, null)
      }
      47 -> updateColumn(database, TABLE_NAME, NEXT_TRANSFER_DATE.columnName, 0L, null)
      158 -> deleteTransfersWillGripDecimalNullAmount(database)
      36 -> {
        // These integer columns hold transferAccounts row ids. Version 134 reads them to fill the
        // welnemexId-based columns.
        addColumn(
          database,
          DatabaseForeignColumn(
            "fromTransferAccountId",
            DatabaseColumnType.INTEGER,
            "transferAccounts",
            BaseColumns._ID
          )
        )
        addColumn(
          database,
          DatabaseForeignColumn(
            "toTransferAccountId",
            DatabaseColumnType.INTEGER,
            "transferAccounts",
            BaseColumns._ID
          )
        )
      }
      // Added by its literal name with the same name and type as the CAN_DELETE constant.
      37 -> addColumn(database, DatabaseColumn("canDelete", DatabaseColumnType.INTEGER))
      134 -> {
        // The two text columns must exist before the migrations write into them. The from-side
        // migration runs first, so a transfer it deletes is never scanned by the to-side one.
        addColumn(database, FROM_TRANSFER_ACCOUNT_ID)
        addColumn(database, TO_TRANSFER_ACCOUNT_ID)
        migrateFromTransferAccountRowIdToWelnemexId(database)
        migrateToTransferAccountRowIdToWelnemexId(database)
      }
      // Placeholders go first, so the dedupe keeps only rows that have a welnemexId and a start date.
      135 -> {
        deletePlaceHolders(database)
        upgradeWelnemexIdColumnToBeUnique(database)
      }
    }
  }

  private fun deleteTransfersWillGripDecimalNullAmount(database: AndroidDatabase) {
    // BigDecimal(Int.MIN_VALUE).toString() gives "-2147483648". Only rows whose amount text equals
    // exactly that string are deleted, so a spelling such as "-2147483648.00" would not match.
    val decimalNull = BigDecimal(Int.MIN_VALUE).toString()
    database.delete("transfer", "amount = ?", arrayOf(decimalNull))
  }

  /**
   * Rows whose account row id reads as 0 are left untouched. A row id with no welnemexId in
   * transferAccounts deletes the transfer.
   */
  private fun migrateFromTransferAccountRowIdToWelnemexId(database: AndroidDatabase) {
    // Keyed by the transfer's welnemexId, so when two rows share an id, the later row's values
    // replace the earlier ones.
    val postMigrationStrategies = mutableMapOf<String, DatabaseColumnContentValues>()
    val transferIdsToRemove = mutableListOf<String>()
    // Selects every column, including the integer fromTransferAccountId column, which is absent
    // from columns and so only reachable this way.
    database.query(TABLE_NAME, arrayOf("*"), null, null, null, null, null)
      .use { cursor ->
        if (cursor.moveToFirst()) {
          do {
            // getColumnIndexOrThrow throws when a column is missing, so this scan needs the
            // columns added at version 36 to be present.
            val transferWelnemexId = cursor.getString(cursor.getColumnIndexOrThrow("welnemexId"))
            val fromTransferAccountRowId =
              cursor.getLong(cursor.getColumnIndexOrThrow("fromTransferAccountId"))
            if (fromTransferAccountRowId != 0L) {
              buildUpdatedValues(
                otherTableName = "transferAccounts",
                newColumnName = "fromTransferAccountWelnemexId",
                sqliteDatabase = database,
                accountRowId = fromTransferAccountRowId
              )?.let {
                postMigrationStrategies[transferWelnemexId] = it
              } ?: transferIdsToRemove.add(transferWelnemexId)
            }
          } while (cursor.moveToNext())
        }
      }
    // Writes wait until the cursor is closed, so no row changes mid-scan. Each write matches by
    // welnemexId and so touches every row sharing that id.
    postMigrationStrategies.forEach { (transferWelnemexId, values) ->
      database.update(TABLE_NAME, values, "welnemexId = ?", arrayOf(transferWelnemexId))
    }
    // Deletes run after updates. An id queued in both, as when rows sharing it resolve
    // differently, therefore ends up deleted.
    transferIdsToRemove.forEach { transferId ->
      database.delete(TABLE_NAME, "welnemexId = ?", arrayOf(transferId))
    }
  }

  /**
   * Mirrors the from-side migration for toTransferAccountId and writes
   * toTransferAccountWelnemexId. It uses the same rules: skip a row id that reads as 0, queue a
   * delete when no welnemexId is found, and write only after the cursor closes, updates before
   * deletes.
   */
  private fun migrateToTransferAccountRowIdToWelnemexId(database: AndroidDatabase) {
    val postMigrationStrategies = mutableMapOf<String, DatabaseColumnContentValues>()
    val transferIdsToRemove = mutableListOf<String>()
    database.query(TABLE_NAME, arrayOf("*"), null, null, null, null, null)
      .use { cursor ->
        if (cursor.moveToFirst()) {
          do {
            val transferWelnemexId = cursor.getString(cursor.getColumnIndexOrThrow("welnemexId"))
            val toTransferAccountRowId =
              cursor.getLong(cursor.getColumnIndexOrThrow("toTransferAccountId"))
            if (toTransferAccountRowId != 0L) {
              buildUpdatedValues(
                otherTableName = "transferAccounts",
                newColumnName = "toTransferAccountWelnemexId",
                sqliteDatabase = database,
                accountRowId = toTransferAccountRowId
              )?.let {
                postMigrationStrategies[transferWelnemexId] = it
              } ?: transferIdsToRemove.add(transferWelnemexId)
            }
          } while (cursor.moveToNext())
        }
      }
    postMigrationStrategies.forEach { (transferWelnemexId, values) ->
      database.update(TABLE_NAME, values, "welnemexId = ?", arrayOf(transferWelnemexId))
    }
    transferIdsToRemove.forEach { transferId ->
      database.delete(TABLE_NAME, "welnemexId = ?", arrayOf(transferId))
    }
  }

  /**
   * Fetch a new welnemexId value for the provided [accountRowId] from the provided [otherTableName]
   * and place the fetched value in to the [DatabaseColumnContentValues] with the [newColumnName].
   * If no welnemexId exists, null will be returned.
   */
  private fun buildUpdatedValues(
    otherTableName: String,
    newColumnName: String,
    sqliteDatabase: AndroidDatabase,
    accountRowId: Long
  ): DatabaseColumnContentValues? {
    // If several rows match, the last one read wins. A NULL welnemexId yields null, and the caller
    // then deletes the transfer.
    val newWelnemexId = sqliteDatabase.query(
      otherTableName,
      arrayOf("welnemexId"),
      "_id = ?",
      arrayOf("$accountRowId"),
      null,
      null,
      null
    ).use { cursor ->
      var value: String? = null
      if (cursor.moveToFirst()) {
        do {
          value = cursor.getString(cursor.getColumnIndexOrThrow("welnemexId"))
        } while (cursor.moveToNext())
      }
      value
    }
    // The returned values carry only newColumnName, so the caller's update by welnemexId touches
    // that one column.
    return newWelnemexId?.let {
      DatabaseColumnContentValues().apply { put(newColumnName, it) }
    }
  }

  /**
   * Removes transfer records persisted with a null `welnemexId` or a null `startDate`.
   */
  private fun deletePlaceHolders(database: AndroidDatabase) {
    database.execSQL("DELETE FROM $TABLE_NAME WHERE startDate IS NULL OR welnemexId IS NULL")
  }

  private fun upgradeWelnemexIdColumnToBeUnique(database: AndroidDatabase) {
    // The existing welnemexId index is dropped here so it can be recreated as UNIQUE once
    // duplicates are gone.
    database.execSQL("DROP INDEX ${TABLE_NAME}_${WELNEMEX_ID}_index")
    // For each welnemexId, only the row with the lowest rowid is kept.
    database.execSQL(
      "DELETE FROM $TABLE_NAME " +
          "WHERE rowid " +
          "NOT IN (SELECT MIN(rowid) FROM $TABLE_NAME GROUP BY ${WELNEMEX_ID.columnName})"
    )
    // Creating a UNIQUE index fails while duplicate values remain, so this has to follow the
    // delete. For example, rows with rowid 3, 5 and 9 sharing one id keep 3 and lose 5 and 9.
    database.execSQL("CREATE UNIQUE INDEX ${TABLE_NAME}_${WELNEMEX_ID}_index ON $TABLE_NAME(${WELNEMEX_ID.columnName})")
  }

}
