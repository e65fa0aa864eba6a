/*
 * Stores account entitlements, one row per account id, and reads them back. readEntitlements scans
 * the whole table, and observeEntitlements wraps that scan in the table's observingRead.
 * reconcileEntitlements makes the table match a given list inside one transaction.
 */
package com.welnemex.android.database.account

import com.welnemex.android.account.model.AccountEntitlements
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.persistence.AccountEntitlementsDao
import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.table.observingRead
import com.welnemex.android.database.framework.util.consume
import com.welnemex.android.database.framework.util.deleteWhereNotInList
import com.welnemex.android.database.framework.util.getBoolean
import com.welnemex.android.database.framework.util.getString
import io.reactivex.Flowable

/** [AccountEntitlementsDao] over [AccountEntitlementsTable], one row per account. */
@Suppress("DEPRECATION")
class SqliteAccountEntitlementsDao(
    private val databaseManager: AndroidDatabaseManager,
    private val table: AccountEntitlementsTable,
) : AccountEntitlementsDao {
    /**
     * A getter, so each operation fetches the manager's database at call time instead of holding
     * one.
     */
    private val database: AndroidDatabase
        get() = databaseManager.database

    override fun observeEntitlements(): Flowable<List<AccountEntitlements>> = table.observingRead { readEntitlements() }

    override fun readEntitlements(): List<AccountEntitlements> {
        val entitlements = mutableListOf<AccountEntitlements>()
        // Every row is read with no filter or order. Each time the block runs, the cursor's
        // current row becomes one AccountEntitlements, with ZELLE read back as a Boolean.
        database.query(table.name, table.columns, null, null, null, null, null).consume {
            entitlements += AccountEntitlements(
                AccountId(getString(AccountEntitlementsTable.ACCOUNT_ID)),
                getBoolean(AccountEntitlementsTable.ZELLE),
            )
        }
        return entitlements
    }

    /** Stores [entitlements] and removes the rows of accounts they don't name, all or nothing. */
    override fun reconcileEntitlements(entitlements: List<AccountEntitlements>) {
        val db = database
        try {
            db.beginTransaction()
            entitlements.forEach {
                // Upserts by account id, storing ZELLE as 1 or 0. If the list names one account
                // twice, the later entry's value is what remains.
                db.insertIfNewOrUpdateWhereMatches(
                    table.name,
                    DatabaseColumnContentValues().apply {
                        put(AccountEntitlementsTable.ACCOUNT_ID, it.accountId.id)
                        put(AccountEntitlementsTable.ZELLE, if (it.zelle) 1 else 0)
                    },
                    "${AccountEntitlementsTable.ACCOUNT_ID} = ?",
                    arrayOf(it.accountId.id),
                )
            }
            // With entries for A and B, a stored row for C is deleted here while A and B stay.
            db.deleteWhereNotInList(table.name, AccountEntitlementsTable.ACCOUNT_ID, entitlements.map { it.accountId.id })
            db.setTransactionSuccessful()
        } finally {
            // Runs even when a write throws; setTransactionSuccessful is then never reached, so
            // the changes are not committed.
            db.endTransaction()
        }
    }
}
