/*
 * Describes the accountEntitlements table for the database framework: its name, a fixed two-column
 * schema and one upgrade step. The only migration, at version 120, drops the table and recreates
 * it with raw SQL that mirrors the companion column descriptors, so rows stored before that
 * version are discarded.
 */
package com.welnemex.android.database.account

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider
import javax.inject.Inject
import javax.inject.Singleton

/**
 * [DatabaseTable] representation of the table that holds a user's account entitlements.
 */
@Singleton
class AccountEntitlementsTable @Inject constructor(schedulerProvider: SchedulerProvider) :
  DatabaseTable(schedulerProvider) {

  override val name: String
    get() = NAME

  override val columns: Array<DatabaseColumn>
    get() = COLUMNS

  override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
    // Only version 120 changes anything. Dropping before creating lets the step run even if the
    // table already exists. The SQL column names and the zelle default must stay in line with
    // ACCOUNT_ID and ZELLE.
    if (newVersion == 120) {
      database.execSQL("DROP TABLE IF EXISTS accountEntitlements")
      database.execSQL(
        "CREATE TABLE accountEntitlements " +
          "(" +
          "accountId text not null unique, " +
          "zelle integer default 0" +
          ")"
      )
    }
  }

  companion object {
    val NAME = "accountEntitlements"
    val ACCOUNT_ID =
      DatabaseColumn(
        "accountId",
        DatabaseColumnType.STRING,
        DatabaseColumnConfiguration.UNIQUE
      )
    val ZELLE = DatabaseColumn("zelle", DatabaseColumnType.INTEGER, "0")

    val COLUMNS: Array<DatabaseColumn> = arrayOf(
      ACCOUNT_ID,
      ZELLE
    )
  }
}
