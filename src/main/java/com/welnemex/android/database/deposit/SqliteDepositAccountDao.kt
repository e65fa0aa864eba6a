/*
 * Stores deposit accounts in a SQLite table and reads them back by welnemex id. A single write
 * builds column values and upserts them on the welnemex id, and a batch write runs those single
 * writes inside one transaction. Reads select every row whose id is in the requested list and
 * rebuild each DepositAccount through the private cursor mapper. The observing read reruns that
 * same query through the table's flowingRead.
 */
package com.welnemex.android.database.deposit

import android.database.Cursor

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.table.flowingRead
import com.welnemex.android.database.framework.util.DaoUtils
import com.welnemex.android.database.framework.util.getOptionString
import com.welnemex.android.database.framework.util.getInt
import com.welnemex.android.database.framework.util.getString
import com.welnemex.android.depositaccount.model.DepositAccount
import com.welnemex.android.depositaccount.persistence.DepositAccountDao
import com.welnemex.android.depositaccount.persistence.mappers.toDatabase
import com.welnemex.android.depositaccount.persistence.mappers.toDepositAccountStatus
import com.welnemex.android.depositaccount.persistence.mappers.toDepositAccountType

import kotlinx.coroutines.flow.Flow

/**
 * Persists deposit accounts keyed by welnemex id. Every access goes through the manager's current
 * database.
 */
class SqliteDepositAccountDao(
    private val databaseManager: AndroidDatabaseManager,
    private val depositAccountTable: DepositAccountTable
) : DepositAccountDao {

    private val database: AndroidDatabase
        get() = databaseManager.database

    override fun updateDepositAccount(depositAccount: DepositAccount) {
        val contentValues = DatabaseColumnContentValues().apply {
            put(DepositAccountTable.WELNEMEX_ID, depositAccount.welnemexId)
            put(DepositAccountTable.NAME, depositAccount.name)
            // Type and status are stored as their database ints and read back through getInt with
            // toDepositAccountType and toDepositAccountStatus, so each pair of mappings must stay
            // inverse.
            put(DepositAccountTable.RDC_ACCOUNT_TYPE, depositAccount.rdcAccountType.toDatabase())
            put(DepositAccountTable.STATUS, depositAccount.status.toDatabase())
            // A missing account id is stored as null, and the cursor mapper reads it back through
            // getOptionString as a null AccountId.
            put(DepositAccountTable.ACCOUNT_ID, depositAccount.accountId?.id)
        }
        // Keyed on WELNEMEX_ID, so saving the same account twice replaces its row instead of adding a
        // second one.
        database.updateOrInsertByWelnemexId(
            depositAccountTable.name,
            contentValues,
            depositAccount.welnemexId,
            DepositAccountTable.WELNEMEX_ID.columnName,
        )
    }

    override fun updateDepositAccounts(depositAccounts: List<DepositAccount>) {
        // Captured once so beginTransaction, setTransactionSuccessful and endTransaction all act
        // on the same database object.
        val db = database
        try {
            db.beginTransaction()
            // Each account goes through the single-row upsert inside the open transaction; if one
            // of them throws, setTransactionSuccessful is skipped before endTransaction runs.
            depositAccounts.map { updateDepositAccount(it) }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    override fun getDepositAccounts(depositAccountIds: List<String>): List<DepositAccount> {
        // The identity lambda binds each id as its own argument, and the returned placeholder text
        // is appended straight after the column name to form the selection.
        val (placeholders, argsMap) = DaoUtils.inArgumentConstructor(depositAccountIds) { it }
        return database.query(
            false,
            depositAccountTable.name,
            depositAccountTable.columns,
            "${DepositAccountTable.WELNEMEX_ID} $placeholders",
            argsMap.toTypedArray(),
            null,
            null,
            null,
            null,
        ).use { cursor ->
            val list = ArrayList<DepositAccount>()
            // An empty cursor fails moveToFirst, so when no ids match, the result is an empty
            // list.
            if (cursor.moveToFirst()) {
                do {
                    list.add(cursor.toDepositAccount())
                } while (cursor.moveToNext())
            }
            list.toList()
        }
    }

    /**
     * Each emission is a full rerun of getDepositAccounts with the same id list.
     */
    override fun observeDepositAccounts(depositAccountIds: List<String>): Flow<List<DepositAccount>> =
        depositAccountTable.flowingRead { getDepositAccounts(depositAccountIds) }

    private fun Cursor.toDepositAccount(): DepositAccount {
        val welnemexId = getString(DepositAccountTable.WELNEMEX_ID)
        val name = getString(DepositAccountTable.NAME)
        val rdcAccountType = getInt(DepositAccountTable.RDC_ACCOUNT_TYPE).toDepositAccountType()
        val status = getInt(DepositAccountTable.STATUS).toDepositAccountStatus()
        val accountId = getOptionString(DepositAccountTable.ACCOUNT_ID).orNull()?.let { AccountId(it) }

        return DepositAccount(
            welnemexId = welnemexId,
            name = name,
            rdcAccountType = rdcAccountType,
            accountId = accountId,
            status = status,
        )
    }
}
