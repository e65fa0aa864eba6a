/*
 * Defines the accounts table's schema as a set of typed column descriptors and migrates stored
 * data when the database is upgraded. upgradeDatabase dispatches on the target version. Depending
 * on the version, it adds columns, rewrites stored values with parameterized updates, or deletes
 * placeholder and duplicate rows. It can also abort the upgrade by throwing when an account's
 * institutionId is not among the ids in the institutions table. The private helpers issue raw
 * queries, updates and deletes against the same AndroidDatabase, and the companion constants
 * supply both the column list and the column names used in that SQL.
 */
package com.welnemex.android.database.account

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.column.DatabaseForeignColumn
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.database.institution.InstitutionTable
import com.welnemex.android.utils.SchedulerProvider
import java.math.BigDecimal
import javax.inject.Inject
import javax.inject.Singleton

/** DatabaseTable representation of the tables that will hold various user's account data */
@Singleton
class AccountTable @Inject constructor(schedulerProvider: SchedulerProvider) :
  DatabaseTable(schedulerProvider) {
  override val name: String
    get() = TABLE_NAME

  /**
   * Builds a fresh array on every read, in the order listed. Each entry is a companion constant,
   * so changing a constant's column name changes both this schema and the SQL the migrations below
   * run.
   */
  override val columns: Array<DatabaseColumn>
    get() = arrayOf(
      WELNEMEX_ID,
      NAME,
      TYPE,
      SUB_TYPE,
      CAN_CREATE_PAYMENTS,
      CAN_TRANSFER_FROM,
      HAS_REWARDS,
      SHOW_BALANCE_AND_ACTIVITY,
      ACCOUNT_HOLDER_NAME,
      NUMBERS,
      BALANCE,
      AVAILABLE_BALANCE,
      PAYMENT_DUE_DATE,
      PAYMENT_DUE_AMOUNT,
      MINIMUM_PAYMENT_DUE,
      CREDIT_LIMIT,
      AVAILABLE_CREDIT,
      FETCHED_DATE,
      AGGREGATION_STATUS,
      ACCOUNT_STATUS,
      AVAILABLE_UNTIL_DATE,
      SHOW_IN_APP,
      LOW_FUNDS_ALERT_ENABLED,
      LOW_FUNDS_ALERT_THRESHOLD,
      INTEREST_RATE,
      PRINCIPAL_AMOUNT,
      ORIGINATION_DATE,
      INTEREST_BALANCE,
      PAYOFF_BALANCE,
      FAVORITE,
      INSTITUTION_WELNEMEX_ID,
      SORT_INDEX,
      FORMATTED_META_DATA,
      REG_D_RESTRICTED,
      REG_D_COUNT,
      HOLD_AMOUNT,
      FLOAT_AMOUNT,
      ACCRUED_INTEREST,
      AVAILABLE_SWEEP_AMOUNT,
      OVERDRAFT_PROTECTION_AMOUNT,
      OVERDRAFT_LIMIT,
      BOUNCE_PROTECTION_AMOUNT
    )

  /**
   * A branch runs only when newVersion equals its number, and versions without a branch leave the
   * table untouched. Branches that add a companion descriptor give an upgraded database whatever
   * name, type and default that descriptor currently has.
   */
  override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
    when (newVersion) {
      5 -> addColumn(database, FAVORITE)
      19 -> {
        addColumn(
          database,
          DatabaseColumn("transferToAccounts", DatabaseColumnType.STRING, "")
        )
        addColumn(
          database,
          DatabaseColumn("availableTransferTypes", DatabaseColumnType.STRING, "")
        )
        addColumn(
          database,
          DatabaseColumn("isTransferToAccount", DatabaseColumnType.INTEGER)
        )
      }

      // This is to check for De-linked accounts
      26 -> {
        // All institution ids are read into memory before the accounts are scanned. Throwing here
        // aborts this version's step of the upgrade.
        if (hasDelinkedAccounts(database, readValidInstitutionIds(database))) {
          throw IllegalStateException("De-linked accounts found")
        }
      }
      63 -> addColumn(database, ACCOUNT_HOLDER_NAME)
      75 -> addColumn(database, SORT_INDEX)
      // accountStatus and formattedMetaData are built inline here with defaults 0 and an empty
      // JSON object, defaults the companion ACCOUNT_STATUS and FORMATTED_META_DATA descriptors do
      // not carry.
      87 -> {
        addColumn(
          database,
          DatabaseColumn("accountStatus", DatabaseColumnType.INTEGER, "0")
        )
        addColumn(database, AVAILABLE_UNTIL_DATE)
        addColumn(
          database,
          DatabaseColumn("formattedMetaData", DatabaseColumnType.STRING, "{}")
        )
      }
      // when matches by value, not by position, so listing 84 after 87 does not change which
      // version runs it.
      84 -> migrateExistingAccountTypes(database)
      // Both helpers only rewrite sentinel values to SQL NULL, and rows holding real values are
      // not matched.
      85 -> {
        migrateGripDecimalNullsToActualNulls(database)
        migrateZeroDatesToNulls(database)
      }
      107 -> {
        addColumn(database, REG_D_RESTRICTED)
        addColumn(database, REG_D_COUNT)
      }
      118 -> {
        // Placeholders go first because GROUP BY treats all null welnemexIds as one group, which
        // would keep one null row.
        deletePlaceHolders(database)
        // The order matters. The index is dropped, duplicates are removed keeping the lowest rowid
        // per welnemexId, and then the index is rebuilt as UNIQUE. Creating it while duplicates
        // remain would fail.
        database.execSQL("DROP INDEX ${TABLE_NAME}_welnemexId_index")
        // Example: rows with rowid 3 and 7 that share one welnemexId leave only rowid 3, while a
        // welnemexId held by a single row is always kept.
        database.execSQL(
          "DELETE FROM $TABLE_NAME WHERE rowid NOT IN (SELECT MIN(rowid) FROM $TABLE_NAME GROUP BY welnemexId)"
        )
        // As a UNIQUE index, a later insert that repeats a welnemexId conflicts instead of adding
        // a second row.
        database.execSQL("CREATE UNIQUE INDEX ${TABLE_NAME}_welnemexId_index ON $TABLE_NAME(welnemexId)")
      }
      // The column is built inline with default 0, while the HAS_REWARDS constant in the columns
      // list carries no default.
      127 -> addColumn(database, DatabaseColumn("hasRewards", DatabaseColumnType.INTEGER, "0"))
      158 -> replaceGripDecimalNullWithZero(database)
      186 -> {
        addColumn(database, HOLD_AMOUNT)
        addColumn(database, FLOAT_AMOUNT)
        addColumn(database, ACCRUED_INTEREST)
        addColumn(database, AVAILABLE_SWEEP_AMOUNT)
        addColumn(database, OVERDRAFT_PROTECTION_AMOUNT)
        addColumn(database, OVERDRAFT_LIMIT)
        addColumn(database, BOUNCE_PROTECTION_AMOUNT)
      }
    }
  }

  /**
   * Rewrites lowFundsThreshold from the Int.MIN_VALUE sentinel text to the text 0, unlike the
   * version 85 helper, which turns its sentinels into NULL. Example: a stored "-2147483648"
   * becomes "0". Any other value, including NULL, is not matched by the = comparison.
   */
  private fun replaceGripDecimalNullWithZero(database: AndroidDatabase) {
    val values = DatabaseColumnContentValues()
    val minIntText = BigDecimal(Int.MIN_VALUE).toString()
    values.put(LOW_FUNDS_ALERT_THRESHOLD.columnName, BigDecimal.ZERO.toPlainString())
    database.update(
      TABLE_NAME,
      values,
      LOW_FUNDS_ALERT_THRESHOLD.columnName + " = ?",
      arrayOf(minIntText)
    )
  }

  /**
   * Collects every _id from the institutions table by walking a cursor over all its columns. use
   * closes the cursor even if reading throws, and an empty table yields an empty list.
   */
  private fun readValidInstitutionIds(database: AndroidDatabase): List<Long> {
    val institutionIds = mutableListOf<Long>()
    database
      .query("institutions", arrayOf("*"), null, null, null, null, null)
      .use { institutionCursor ->
        if (institutionCursor.moveToFirst()) {
          do {
            institutionIds.add(
              institutionCursor.getLong(
                institutionCursor.getColumnIndexOrThrow("_id")
              )
            )
          } while (institutionCursor.moveToNext())
        }
      }
    return institutionIds.toList()
  }

  /**
   * Returns true at the first account whose institutionId is absent from institutionIds and stops
   * scanning. An empty accounts table gives false, while any account paired with an empty id list
   * gives true. Each lookup is a linear List.contains, so the cost grows with accounts times
   * institutions.
   */
  private fun hasDelinkedAccounts(
    database: AndroidDatabase,
    institutionIds: List<Long>
  ): Boolean {
    database.query(TABLE_NAME, arrayOf("*"), null, null, null, null, null).use { cursor ->
      if (cursor.moveToFirst()) {
        do {
          if (!institutionIds.contains(
              cursor.getLong(
                cursor.getColumnIndexOrThrow(
                  "institutionId"
                )
              )
            )
          ) {
            return true
          }
        } while (cursor.moveToNext())
      }
    }
    return false
  }

  /**
   * Remaps stored apiType values through a series of UPDATE statements. Each statement matches
   * rows by the value they hold at the moment it runs, not by their value before the migration
   * began.
   */
  private fun migrateExistingAccountTypes(database: AndroidDatabase) {
    for (i in 4 downTo 0) {
      // Shift apiType values 0 through 4 up by one, starting from the highest so no value is
      // shifted twice.
      val existingAccountTypeValuesToIncrement = DatabaseColumnContentValues()
      existingAccountTypeValuesToIncrement.put(TYPE.columnName, i + 1)
      database.update(
        TABLE_NAME,
        existingAccountTypeValuesToIncrement,
        TYPE.columnName + " = ?",
        arrayOf(i.toString())
      )
    }
    // Map apiType 5 to 0.
    val existingLoanAccountTypeValueToZero = DatabaseColumnContentValues()
    existingLoanAccountTypeValueToZero.put(TYPE.columnName, 0)
    database.update(
      TABLE_NAME,
      existingLoanAccountTypeValueToZero,
      TYPE.columnName + " = ?",
      arrayOf("5")
    )
    // Map apiType 6 to 5.
    val existingLoanAccountTypeZero = DatabaseColumnContentValues()
    existingLoanAccountTypeZero.put(TYPE.columnName, 5)
    database.update(
      TABLE_NAME,
      existingLoanAccountTypeZero,
      TYPE.columnName + " = ?",
      arrayOf("6")
    )
  }

  // Replaces any decimal value that was stored as the Int.MIN_VALUE null representation with an
  // actual null.
  private fun migrateGripDecimalNullsToActualNulls(database: AndroidDatabase) {
    val nullableColumns = listOf(
      AVAILABLE_BALANCE,
      AVAILABLE_CREDIT,
      CREDIT_LIMIT,
      PAYMENT_DUE_AMOUNT,
      MINIMUM_PAYMENT_DUE,
      INTEREST_RATE,
      PRINCIPAL_AMOUNT,
      INTEREST_BALANCE,
      PAYOFF_BALANCE
    )
    // BigDecimal(Int.MIN_VALUE).toString() is the text -2147483648. Only values stored exactly as
    // that text match, so a form such as -2147483648.00 is left unchanged.
    val minIntText = BigDecimal(Int.MIN_VALUE).toString()
    // One UPDATE per column, each limited to rows where that column holds the sentinel, so the
    // row's other columns keep their values.
    for (currentColumn in nullableColumns) {
      val valuesToCheck = DatabaseColumnContentValues()
      valuesToCheck.putNull(currentColumn.columnName)
      database.update(
        TABLE_NAME,
        valuesToCheck,
        currentColumn.columnName + " = ?",
        arrayOf(minIntText)
      )
    }
  }

  // Replaces any dates that were stored as 0 with null.
  private fun migrateZeroDatesToNulls(database: AndroidDatabase) {
    // Both are INTEGER date columns. The bound "0" matches a stored zero, which becomes NULL,
    // while every non-zero date stays as it is.
    val nullableColumns = listOf(PAYMENT_DUE_DATE, ORIGINATION_DATE)
    for (currentColumn in nullableColumns) {
      val valuesToCheck = DatabaseColumnContentValues()
      valuesToCheck.putNull(currentColumn.columnName)
      database.update(
        TABLE_NAME,
        valuesToCheck,
        currentColumn.columnName + " = ?",
        arrayOf("0")
      )
    }
  }

  // Deletes placeholder rows, which are the rows missing a name or a welnemexId.
  private fun deletePlaceHolders(database: AndroidDatabase) {
    // A row is removed when either column is NULL, even if the other holds a value. The where-args
    // array is null because the clause has no placeholders.
    database.delete(TABLE_NAME, NAME.columnName + " IS NULL OR " + WELNEMEX_ID.columnName + " IS NULL", null)
  }

  companion object {
    /**
     * Also used in raw SQL, including the index name accounts_welnemexId_index.
     */
    const val TABLE_NAME = "accounts"

    /**
     * Marked UNIQUE in its configuration, matching the unique index rebuilt at version 118, where
     * rows lacking this value are deleted first.
     */
    @JvmField
    val WELNEMEX_ID = DatabaseColumn(
      "welnemexId",
      DatabaseColumnType.STRING,
      DatabaseColumnConfiguration.UNIQUE
    )
    /**
     * Refers to institutions.welnemexId. The version 26 check instead compares institutionId against
     * institutions._id.
     */
    @JvmField
    val INSTITUTION_WELNEMEX_ID: DatabaseColumn = DatabaseForeignColumn(
      "institutionWelnemexId",
      DatabaseColumnType.STRING,
      "institutions",
      InstitutionTable.WELNEMEX_ID.columnName
    )
    @JvmField
    val NAME = DatabaseColumn("name", DatabaseColumnType.STRING)
    /**
     * Stored under the column name apiType. The version 84 step remaps the integers held here.
     */
    @JvmField
    val TYPE = DatabaseColumn("apiType", DatabaseColumnType.INTEGER)
    @JvmField
    val SUB_TYPE = DatabaseColumn("subtype", DatabaseColumnType.STRING)
    /**
     * The stored column name, contributesToAggregateTotal, differs from the constant's name, and
     * raw SQL must use the stored name.
     */
    @JvmField
    val SHOW_BALANCE_AND_ACTIVITY =
      DatabaseColumn("contributesToAggregateTotal", DatabaseColumnType.INTEGER)
    @JvmField
    val CAN_CREATE_PAYMENTS = DatabaseColumn("canCreatePayments", DatabaseColumnType.INTEGER)
    @JvmField
    val CAN_TRANSFER_FROM = DatabaseColumn("canTransferFrom", DatabaseColumnType.INTEGER)
    @JvmField
    val HAS_REWARDS = DatabaseColumn("hasRewards", DatabaseColumnType.INTEGER)
    @JvmField
    val ACCOUNT_HOLDER_NAME = DatabaseColumn("accountHolderName", DatabaseColumnType.STRING)
    @JvmField
    val NUMBERS = DatabaseColumn("numbers", DatabaseColumnType.STRING)
    @JvmField
    val BALANCE = DatabaseColumn("balance", DatabaseColumnType.STRING)
    @JvmField
    val AVAILABLE_BALANCE = DatabaseColumn("availableBalance", DatabaseColumnType.STRING)
    @JvmField
    val CREDIT_LIMIT = DatabaseColumn("creditLimit", DatabaseColumnType.STRING)
    @JvmField
    val AVAILABLE_CREDIT = DatabaseColumn("availableCredit", DatabaseColumnType.STRING)
    @JvmField
    val PAYMENT_DUE_AMOUNT = DatabaseColumn("paymentDueAmount", DatabaseColumnType.STRING)
    /**
     * The version 85 step turns a stored 0 in this column into NULL, and it does the same for
     * ORIGINATION_DATE.
     */
    @JvmField
    val PAYMENT_DUE_DATE = DatabaseColumn("paymentDueDate", DatabaseColumnType.INTEGER)
    @JvmField
    val MINIMUM_PAYMENT_DUE = DatabaseColumn("minimumPaymentDue", DatabaseColumnType.STRING)
    @JvmField
    val FETCHED_DATE = DatabaseColumn("fetchedDate", DatabaseColumnType.INTEGER)
    /**
     * Stored under the column name status, not under the constant's name.
     */
    @JvmField
    val AGGREGATION_STATUS = DatabaseColumn("status", DatabaseColumnType.INTEGER)
    @JvmField
    val ACCOUNT_STATUS = DatabaseColumn("accountStatus", DatabaseColumnType.INTEGER)
    @JvmField
    val AVAILABLE_UNTIL_DATE =
      DatabaseColumn("closedAccountAvailableUntil", DatabaseColumnType.INTEGER)
    /**
     * Stored under the column name active, which is the name raw SQL must use.
     */
    @JvmField
    val SHOW_IN_APP = DatabaseColumn("active", DatabaseColumnType.INTEGER)
    @JvmField
    val LOW_FUNDS_ALERT_ENABLED = DatabaseColumn("lowFundsEnabled", DatabaseColumnType.INTEGER)
    /**
     * Held as text. The version 158 step replaces its Int.MIN_VALUE sentinel text with 0 rather
     * than NULL.
     */
    @JvmField
    val LOW_FUNDS_ALERT_THRESHOLD = DatabaseColumn("lowFundsThreshold", DatabaseColumnType.STRING)
    @JvmField
    val INTEREST_RATE = DatabaseColumn("interestRate", DatabaseColumnType.STRING)
    @JvmField
    val PRINCIPAL_AMOUNT = DatabaseColumn("principalAmount", DatabaseColumnType.STRING)
    @JvmField
    val ORIGINATION_DATE = DatabaseColumn("originationDate", DatabaseColumnType.INTEGER)
    @JvmField
    val INTEREST_BALANCE = DatabaseColumn("interestBalance", DatabaseColumnType.STRING)
    @JvmField
    val PAYOFF_BALANCE = DatabaseColumn("payoffBalance", DatabaseColumnType.STRING)
    @JvmField
    val FAVORITE = DatabaseColumn("favorite", DatabaseColumnType.INTEGER)
    /**
     * Stored under the column name sortedIndex.
     */
    @JvmField
    val SORT_INDEX = DatabaseColumn("sortedIndex", DatabaseColumnType.INTEGER)
    @JvmField
    val FORMATTED_META_DATA = DatabaseColumn("formattedMetaData", DatabaseColumnType.STRING)
    /**
     * Unlike REG_D_COUNT, which is added in the same version 107 step, this descriptor carries a
     * default of 0.
     */
    @JvmField
    val REG_D_RESTRICTED =
      DatabaseColumn("regDRestricted", DatabaseColumnType.INTEGER, "0")
    @JvmField
    val REG_D_COUNT = DatabaseColumn("regDCount", DatabaseColumnType.INTEGER)
    @JvmField
    val HOLD_AMOUNT = DatabaseColumn("holdAmount", DatabaseColumnType.STRING)
    @JvmField
    val FLOAT_AMOUNT = DatabaseColumn("floatAmount", DatabaseColumnType.STRING)
    @JvmField
    val ACCRUED_INTEREST = DatabaseColumn("accruedInterest", DatabaseColumnType.STRING)
    @JvmField
    val AVAILABLE_SWEEP_AMOUNT = DatabaseColumn("availableSweepAmount", DatabaseColumnType.STRING)
    @JvmField
    val OVERDRAFT_PROTECTION_AMOUNT = DatabaseColumn("overdraftProtectionAmount", DatabaseColumnType.STRING)
    @JvmField
    val OVERDRAFT_LIMIT = DatabaseColumn("overdraftLimit", DatabaseColumnType.STRING)
    @JvmField
    val BOUNCE_PROTECTION_AMOUNT = DatabaseColumn("bounceProtectionAmount", DatabaseColumnType.STRING)
  }
}
