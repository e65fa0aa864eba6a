/*
 * Persists deposits in a SQLite table keyed by welnemex id and reads them back as Deposit objects.
 * Single writes upsert one row. setDeposits upserts a whole list and then deletes every row whose
 * id is missing from it, all inside one transaction. readDeposit returns one deposit as an Option
 * and rejects duplicate ids, while readDeposits returns only rows that have an amount, newest
 * first. Observers get either a Flowable that reruns readDeposits or a Flow of bare change signals
 * on the table.
 */
package com.welnemex.android.database.deposit

import android.database.Cursor

import arrow.core.Option

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.table.observingRead
import com.welnemex.android.database.framework.table.onContentsChangedFlow
import com.welnemex.android.database.framework.util.getInt
import com.welnemex.android.database.framework.util.getLong
import com.welnemex.android.database.framework.util.getOptionString
import com.welnemex.android.database.framework.util.getString
import com.welnemex.android.database.framework.util.deleteWhereNotInList
import com.welnemex.android.deposit.model.Deposit
import com.welnemex.android.deposit.model.DepositId
import com.welnemex.android.deposit.persistence.DepositDao
import com.welnemex.android.deposit.persistence.mappers.toDatabase
import com.welnemex.android.deposit.persistence.mappers.toDepositStatus

import io.reactivex.Flowable

import kotlinx.coroutines.flow.Flow

/**
 * Sqlite implementation of [DepositDao].
 */
internal class SqliteDepositDao(
    private val databaseManager: AndroidDatabaseManager,
    private val depositTable: DepositTable,
) : DepositDao {

    private val database: AndroidDatabase
        get() = databaseManager.database

    /**
     * Each emission is a complete readDeposits list, so it carries the same amount filter and
     * newest-first order.
     */
    override fun observeDeposits(): Flowable<List<Deposit>> = depositTable.observingRead {
        readDeposits()
    }

    /**
     * Emits Unit only, so collectors must call a read method themselves to get the changed rows.
     */
    override fun observeContentChanges(): Flow<Unit> = depositTable.onContentsChangedFlow()

    override fun readDeposit(depositId: DepositId): Option<Deposit> {
        // Set inside the use block and left null when no row matches, which Option.fromNullable
        // then turns into None.
        var deposit: Deposit? = null
        database.query(
            depositTable.name,
            depositTable.columns,
            "${DepositTable.WELNEMEX_ID} = ?",
            arrayOf(depositId.id),
            null,
            null,
            null,
        ).use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    // The count covers the whole result, so a second row for one welnemex id fails on
                    // the first pass instead of the last row silently winning.
                    if (cursor.count > 1) {
                        throw IllegalStateException("Cannot convert multiple rows to single item.")
                    }
                    deposit = cursor.toDeposit()
                } while (cursor.moveToNext())
            }
        }
        return Option.fromNullable(deposit)
    }

    override fun readDeposits(): List<Deposit> {
        return database.query(
            depositTable.name,
            depositTable.columns,
            "${DepositTable.AMOUNT} IS NOT NULL",
            null,
            null,
            null,
            "${DepositTable.CREATED_AT} DESC",
        ).use { cursor ->
            val list = ArrayList<Deposit>()
            if (cursor.moveToFirst()) {
                do {
                    list.add(cursor.toDeposit())
                } while (cursor.moveToNext())
            }
            list.toList()
        }
    }

    override fun updateDeposit(deposit: Deposit) {
        val contentValues = DatabaseColumnContentValues().apply {
            put(DepositTable.WELNEMEX_ID, deposit.id.id)
            put(DepositTable.STATUS, deposit.status.toDatabase())
            // The amount is stored as text and parsed back with toBigDecimal, so 12.50, for
            // example, comes back as 12.50 with its scale kept.
            put(DepositTable.AMOUNT, deposit.amount.toString())
            // A null error message is stored as null and comes back as null through
            // getOptionString.
            put(DepositTable.ERROR_MESSAGE, deposit.errorMessage)
            put(DepositTable.CREATED_AT, deposit.createdAt)
            put(DepositTable.DEPOSIT_ACCOUNT_WELNEMEX_ID, deposit.depositAccountId)
        }

        // Keyed on WELNEMEX_ID, so an existing deposit is overwritten in place.
        database.updateOrInsertByWelnemexId(
            depositTable.name,
            contentValues,
            deposit.id.id,
            DepositTable.WELNEMEX_ID.columnName,
        )
    }

    /**
     * Makes the table match the list exactly. Each deposit is upserted and rows whose welnemex id is
     * absent are deleted, all in one transaction, so a failure leaves the earlier rows untouched.
     */
    override fun setDeposits(deposits: List<Deposit>) {
        // Captured once so begin, success and end all act on the same database object.
        val db = database
        try {
            db.beginTransaction()
            deposits.forEach { updateDeposit(it) }
            // Remove stored deposits that are no longer in the given list
            database.deleteWhereNotInList(
                depositTable.name,
                DepositTable.WELNEMEX_ID,
                deposits.map { it.id.id }
            )
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Status is read as an int and mapped with toDepositStatus, the counterpart of the toDatabase
     * call used when writing.
     */
    private fun Cursor.toDeposit(): Deposit {
        val welnemexId = DepositId(getString(DepositTable.WELNEMEX_ID))
        val depositAccountWelnemexId = getString(DepositTable.DEPOSIT_ACCOUNT_WELNEMEX_ID)
        val status = getInt(DepositTable.STATUS).toDepositStatus()
        val amount = getString(DepositTable.AMOUNT).toBigDecimal()
        val errorMessage = getOptionString(DepositTable.ERROR_MESSAGE).orNull()
        val createdAt = getLong(DepositTable.CREATED_AT)
        return Deposit(
            id = welnemexId,
            depositAccountId = depositAccountWelnemexId,
            status = status,
            amount = amount,
            errorMessage = errorMessage,
            createdAt = createdAt
        )
    }
}
