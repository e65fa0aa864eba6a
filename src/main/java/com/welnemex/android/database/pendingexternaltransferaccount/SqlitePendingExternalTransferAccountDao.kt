/*
 * Stores pending external transfer accounts in one SQLite table and rebuilds them from cursor
 * rows. Writes go through toContentValues, which turns an account into column values and encodes
 * its enum fields with the two integer maps. Reads go through the Cursor extension, which decodes
 * those fields with the same maps. saveAccounts wraps per-account upserts and a stale-row delete
 * in one transaction, while saveAccount and deleteAccount act on one row by its id. The observe
 * methods pass getAccounts or getAccount to the table's observingRead helper to produce Flowables.
 */
package com.welnemex.android.database.pendingexternaltransferaccount

import android.database.Cursor
import arrow.core.Option
import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.table.observingRead
import com.welnemex.android.database.framework.util.deleteWhereNotInList
import com.welnemex.android.database.framework.util.getInt
import com.welnemex.android.database.framework.util.getString
import com.welnemex.android.externaltransferaccount.pending.model.DepositVerificationStatus
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccount
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccountId
import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountDao
import com.welnemex.android.externaltransferaccount.shared.model.ExternalTransferAccountType
import com.welnemex.android.institution.model.RoutingNumber
import com.welnemex.android.utils.toDatabase
import com.welnemex.android.utils.toDomain
import com.welnemex.android.utils.datetime.toInstant
import io.reactivex.Flowable

/**
 * SQLite store for pending external transfer accounts, with one row per account keyed by WELNEMEX_ID.
 */
internal class SqlitePendingExternalTransferAccountDao(
    private val databaseManager: AndroidDatabaseManager,
    private val pendingExternalTransferAccountTable: PendingExternalTransferAccountTable
) : PendingExternalTransferAccountDao {

    /**
     * Stored TYPE codes and their enum values; toContentValues encodes with this map and the
     * Cursor extension decodes with it, so changing an entry changes how existing rows read. The
     * codes overlap with depositVerificationMapping (1 is SAVINGS here but VERIFICATION_FAILED
     * there), so each column needs its own map.
     */
    private val accountTypeMapping = mapOf(
        -1 to ExternalTransferAccountType.NOT_RECOGNIZED_BY_CLIENT,
        0 to ExternalTransferAccountType.CHECKING,
        1 to ExternalTransferAccountType.SAVINGS
    )

    /**
     * Codes for DEPOSIT_VERIFICATION_STATUS, used both when writing and when reading that column;
     * -1 pairs with NOT_RECOGNIZED_BY_CLIENT, as in the type map.
     */
    private val depositVerificationMapping = mapOf(
        -1 to DepositVerificationStatus.NOT_RECOGNIZED_BY_CLIENT,
        0 to DepositVerificationStatus.PENDING,
        1 to DepositVerificationStatus.VERIFICATION_FAILED,
        2 to DepositVerificationStatus.LOCKED_OUT
    )

    /**
     * Read from databaseManager on each call rather than held in a field.
     */
    private fun getDatabase(): AndroidDatabase {
        return databaseManager.database
    }

    /**
     * Makes the stored set match the given list in one transaction: every account is upserted,
     * then rows whose WELNEMEX_ID is not in the list are deleted.
     */
    override fun saveAccounts(accounts: List<PendingExternalTransferAccount>) {
        val database = getDatabase()
        try {
            database.beginTransaction()
            // Each saveAccount call runs inside this transaction because it opens none itself;
            // with accounts "a" and "b", both rows are upserted before the delete leaves only a
            // and b.
            for (account in accounts) {
                saveAccount(account)
            }
            // Remove stored accounts that are no longer part of the saved list
            getDatabase().deleteWhereNotInList(
                pendingExternalTransferAccountTable.name,
                PendingExternalTransferAccountTable.WELNEMEX_ID,
                accounts.map { it.id.id }
            )
            // Reached only if every upsert and the delete return without throwing; endTransaction
            // in the finally block runs in either case, so the transaction is closed even when a
            // save fails.
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override fun getAccounts(): List<PendingExternalTransferAccount> {
        // Only rows with a non-null TYPE are read here, so the returned list can be shorter than
        // the table.
        val cursor = getDatabase().query(
            pendingExternalTransferAccountTable.name,
            pendingExternalTransferAccountTable.columns,
            "${PendingExternalTransferAccountTable.TYPE} IS NOT NULL",
            null,
            null,
            null,
            null
        )
        val accounts = mutableListOf<PendingExternalTransferAccount>()
        // use closes the cursor even if a row fails to convert; an empty cursor fails moveToFirst,
        // so the loop is skipped and an empty list is returned.
        cursor.use {
            if (it.moveToFirst()) {
                do {
                    accounts.add(it.toPendingExternalTransferAccount())
                } while (it.moveToNext())
            }
        }
        // toList hands back a copy, so callers cannot add to the list built here.
        return accounts.toList()
    }

    override fun observeAccounts(): Flowable<List<PendingExternalTransferAccount>> {
        // getAccounts is passed as the read for the table's observingRead helper, so each value in
        // the Flowable comes from the same non-null-TYPE query.
        return pendingExternalTransferAccountTable.observingRead {
            getAccounts()
        }
    }

    override fun observeAccount(id: PendingExternalTransferAccountId): Flowable<Option<PendingExternalTransferAccount>> {
        // Same helper as observeAccounts, with getAccount as the read, so a read for a missing id
        // produces None.
        return pendingExternalTransferAccountTable.observingRead {
            getAccount(id)
        }
    }

    /**
     * Unlike getAccounts, this does not skip rows with a null TYPE. Returns None when no row has
     * this WELNEMEX_ID.
     */
    override fun getAccount(id: PendingExternalTransferAccountId): Option<PendingExternalTransferAccount> {
        val cursor = getDatabase().query(
            pendingExternalTransferAccountTable.name,
            pendingExternalTransferAccountTable.columns,
            "${PendingExternalTransferAccountTable.WELNEMEX_ID} = ?",
            arrayOf(id.id),
            null,
            null,
            null
        )
        // Stays null when the cursor has no rows, which Option.fromNullable below turns into None.
        var pendingExternalTransferAccount: PendingExternalTransferAccount? = null
        cursor.use {
            if (it.moveToFirst()) {
                do {
                    // Several rows for one id break the one-row-per-WELNEMEX_ID rule, so this throws
                    // on the first row rather than keeping the last match.
                    if (it.count > 1) {
                        throw IllegalStateException("Cannot convert multiple rows to single item.")
                    }
                    pendingExternalTransferAccount = it.toPendingExternalTransferAccount()
                } while (it.moveToNext())
            }
        }

        return Option.fromNullable(pendingExternalTransferAccount)
    }

    /**
     * Upsert keyed on WELNEMEX_ID. It opens no transaction itself; saveAccounts runs it inside its
     * own.
     */
    override fun saveAccount(account: PendingExternalTransferAccount) {
        getDatabase().updateOrInsertByWelnemexId(
            pendingExternalTransferAccountTable.name,
            toContentValues(account),
            account.id.id,
            PendingExternalTransferAccountTable.WELNEMEX_ID.columnName
        )
    }

    override fun deleteAccount(accountId: PendingExternalTransferAccountId) {
        // Removes the row whose WELNEMEX_ID equals the id; an id with no row matches nothing.
        getDatabase().delete(
            pendingExternalTransferAccountTable.name,
            "${PendingExternalTransferAccountTable.WELNEMEX_ID.columnName} = ?",
            arrayOf(accountId.id)
        )
    }

    /**
     * Columns are looked up by name through the getString and getInt helpers, so the cursor must
     * come from a query that selects the table's columns, as getAccounts and getAccount do.
     */
    private fun Cursor.toPendingExternalTransferAccount(): PendingExternalTransferAccount {
        return PendingExternalTransferAccount(
            id = PendingExternalTransferAccountId(
                getString(PendingExternalTransferAccountTable.WELNEMEX_ID.columnName)
            ),
            maskedAccountNumber = getString(
                PendingExternalTransferAccountTable.MASKED_ACCOUNT_NUMBER.columnName
            ),
            name = getString(PendingExternalTransferAccountTable.NAME.columnName),
            type = accountTypeMapping.toDomain(
                getInt(PendingExternalTransferAccountTable.TYPE.columnName)
            ),
            institutionName = getString(PendingExternalTransferAccountTable.INSTITUTION_NAME.columnName),
            routingNumber = RoutingNumber(
                getString(PendingExternalTransferAccountTable.ROUTING_NUMBER.columnName)
            ),
            depositVerificationStatus = depositVerificationMapping.toDomain(
                getInt(PendingExternalTransferAccountTable.DEPOSIT_VERIFICATION_STATUS.columnName)
            ),
            expirationDate = getString(
                PendingExternalTransferAccountTable.EXPIRATION_DATE.columnName
            ).toInstant()
        )
    }

    /**
     * WELNEMEX_ID is included so an inserted row carries the key that lookups and deletes match on.
     */
    private fun toContentValues(account: PendingExternalTransferAccount): DatabaseColumnContentValues {
        return DatabaseColumnContentValues().apply {
            put(PendingExternalTransferAccountTable.WELNEMEX_ID, account.id.id)
            put(PendingExternalTransferAccountTable.NAME, account.name)
            put(
                PendingExternalTransferAccountTable.MASKED_ACCOUNT_NUMBER,
                account.maskedAccountNumber
            )
            put(
                PendingExternalTransferAccountTable.TYPE,
                accountTypeMapping.toDatabase(account.type)
            )
            put(
                PendingExternalTransferAccountTable.INSTITUTION_NAME,
                account.institutionName
            )
            // Only the routing number's value is stored; the Cursor extension wraps it back in
            // RoutingNumber.
            put(PendingExternalTransferAccountTable.ROUTING_NUMBER, account.routingNumber.value)
            // The date is written with toString and read back by toInstant in the Cursor
            // extension, so the two formats have to agree for a saved account to load.
            put(
                PendingExternalTransferAccountTable.EXPIRATION_DATE,
                account.expirationDate.toString()
            )
            put(
                PendingExternalTransferAccountTable.DEPOSIT_VERIFICATION_STATUS,
                depositVerificationMapping.toDatabase(account.depositVerificationStatus)
            )
        }
    }
}
