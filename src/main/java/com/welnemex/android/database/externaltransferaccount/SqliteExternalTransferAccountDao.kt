/*
 * Keeps external transfer accounts in one SQLite table, one row per account keyed by the
 * WELNEMEX_ID column. Writes build column values from the model and upsert by that id, and
 * saveAccounts replaces the whole stored set inside one transaction. Reads query the table and
 * turn each cursor row back into a model, with the account type stored as an integer code. The
 * observe methods hand those same read functions to the table's observingRead.
 */
package com.welnemex.android.database.externaltransferaccount

import android.database.Cursor
import arrow.core.Option
import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.table.observingRead
import com.welnemex.android.database.framework.util.deleteWhereNotInList
import com.welnemex.android.database.framework.util.getInt
import com.welnemex.android.database.framework.util.getString
import com.welnemex.android.externaltransferaccount.shared.model.ExternalTransferAccountType
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccount
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccountId
import com.welnemex.android.externaltransferaccount.verified.persistance.ExternalTransferAccountDao
import com.welnemex.android.institution.model.RoutingNumber
import com.welnemex.android.utils.toDatabase
import com.welnemex.android.utils.toDomain
import io.reactivex.Flowable

class SqliteExternalTransferAccountDao(
    private val databaseManager: AndroidDatabaseManager,
    private val externalTransferAccountTable: ExternalTransferAccountTable
) : ExternalTransferAccountDao {
    private val accountTypeMapping = mapOf<Int, ExternalTransferAccountType>(
        -1 to ExternalTransferAccountType.NOT_RECOGNIZED_BY_CLIENT,
        0 to ExternalTransferAccountType.CHECKING,
        1 to ExternalTransferAccountType.SAVINGS
    )

    /**
     * This getter asks the manager again on every access rather than caching the instance.
     */
    private val database: AndroidDatabase get() = databaseManager.database

    override fun saveAccounts(accounts: List<ExternalTransferAccount>) {
        // The begin, success and end calls all go to this one captured reference.
        val transactionDatabase = database
        try {
            transactionDatabase.beginTransaction()
            // Upserts run first, and then rows whose id is missing from the list are deleted. For
            // example, with A, B and C stored, saving [B, D] updates B, inserts D, and removes A
            // and C.
            accounts.forEach { saveAccount(it) }
            database.deleteWhereNotInList(externalTransferAccountTable.name,
                ExternalTransferAccountTable.WELNEMEX_ID,
                accounts.map { it.id.id })
            // If any step above throws, this is skipped, and endTransaction runs without it, which
            // under SQLite's transaction contract discards the writes.
            transactionDatabase.setTransactionSuccessful()
        } finally {
            transactionDatabase.endTransaction()
        }
    }

    override fun getAccounts(): List<ExternalTransferAccount> {
        // Rows with a NULL TYPE are left out of the list, while getAccount applies no such filter.
        val query = database.query(
            externalTransferAccountTable.name,
            externalTransferAccountTable.columns,
            "${ExternalTransferAccountTable.TYPE} IS NOT NULL",
            null, null, null, null)
        val accounts = mutableListOf<ExternalTransferAccount>()
        query.use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    accounts.add(cursor.toExternalTransferAccount())
                } while (cursor.moveToNext())
            }
        }
        // Returns a read-only copy, so callers cannot change the list that was filled here.
        return accounts.toList()
    }

    override fun getAccount(id: ExternalTransferAccountId): Option<ExternalTransferAccount> {
        val query = database.query(
            externalTransferAccountTable.name,
            externalTransferAccountTable.columns,
            "${ExternalTransferAccountTable.WELNEMEX_ID} = ?",
            arrayOf(id.id),
            null, null, null
        )
        var account: ExternalTransferAccount? = null
        query.use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    // cursor.count is the total number of matching rows, so two rows with the same
                    // id fail on the first pass. With one row, the loop runs once.
                    if (cursor.count > 1) {
                        throw IllegalStateException("Cannot convert multiple rows to single item.")
                    }
                    account = cursor.toExternalTransferAccount()
                } while (cursor.moveToNext())
            }
        }
        // If no row matched, account is still null, and this yields an empty Option.
        return Option.fromNullable(account)
    }

    /**
     * Inserts or updates the row keyed by WELNEMEX_ID, so saving the same account twice keeps a
     * single row.
     */
    override fun saveAccount(account: ExternalTransferAccount) {
        database.updateOrInsertByWelnemexId(
            externalTransferAccountTable.name,
            account.toContentValues(),
            account.id.id,
            ExternalTransferAccountTable.WELNEMEX_ID.columnName)
    }

    override fun observeAccounts(): Flowable<List<ExternalTransferAccount>> {
        // Each read goes through getAccounts, so it keeps the TYPE IS NOT NULL filter.
        return externalTransferAccountTable.observingRead {
            getAccounts()
        }
    }

    override fun observeAccount(id: ExternalTransferAccountId): Flowable<Option<ExternalTransferAccount>> {
        // Reads go through getAccount, so there is no TYPE filter and the multiple-row check still
        // applies.
        return externalTransferAccountTable.observingRead {
            getAccount(id)
        }
    }

    override fun deleteAccount(verifiedAccountId: ExternalTransferAccountId) {
        // If no row has this id, nothing is deleted and no error is raised.
        database.delete(
            externalTransferAccountTable.name,
            "${ExternalTransferAccountTable.WELNEMEX_ID.columnName} = ?",
            arrayOf(verifiedAccountId.id))
    }

    /**
     * Columns are looked up by name. TYPE is decoded through accountTypeMapping, so a stored 1
     * becomes SAVINGS and -1 becomes NOT_RECOGNIZED_BY_CLIENT.
     */
    private fun Cursor.toExternalTransferAccount(): ExternalTransferAccount = ExternalTransferAccount(
        id = ExternalTransferAccountId(getString(ExternalTransferAccountTable.WELNEMEX_ID.columnName)),
        maskedAccountNumber = getString(ExternalTransferAccountTable.MASKED_ACCOUNT_NUMBER.columnName),
        name = getString(ExternalTransferAccountTable.NAME.columnName),
        type = accountTypeMapping.toDomain(getInt(ExternalTransferAccountTable.TYPE.columnName)),
        institutionName = getString(ExternalTransferAccountTable.INSTITUTION_NAME.columnName),
        routingNumber = RoutingNumber(getString(ExternalTransferAccountTable.ROUTING_NUMBER.columnName))
    )

    /**
     * All six columns are written, including WELNEMEX_ID itself, so a freshly inserted row carries
     * the id that saveAccount also uses as its lookup key.
     */
    private fun ExternalTransferAccount.toContentValues() = DatabaseColumnContentValues().apply {
        put(ExternalTransferAccountTable.WELNEMEX_ID, id.id)
        put(ExternalTransferAccountTable.NAME, name)
        put(ExternalTransferAccountTable.MASKED_ACCOUNT_NUMBER, maskedAccountNumber)
        put(ExternalTransferAccountTable.TYPE, accountTypeMapping.toDatabase(type))
        put(ExternalTransferAccountTable.INSTITUTION_NAME, institutionName)
        put(ExternalTransferAccountTable.ROUTING_NUMBER, routingNumber.value)
    }
}
