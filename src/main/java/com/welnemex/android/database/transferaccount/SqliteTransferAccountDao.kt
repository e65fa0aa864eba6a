/*
 * Keeps transfer accounts in a SQLite table and reads them back, both as one-off queries and as
 * observed streams. Writes first fill a DatabaseColumnContentValues with the columns every account
 * type shares, then pass it through ContentValuesVisitor, which adds the columns for the concrete
 * subtype. Reads wrap a query in TransferAccountCursor and convert it with toList or toOptional,
 * and both of these close the cursor. A local rename of an external account marks its row pending
 * with a timestamp, and updateTransferAccount only overwrites rows whose status is NONE.
 * markExternalTransferAccountAsNotPending clears the flag only when the stored timestamp still
 * matches.
 */
package com.welnemex.android.database.transferaccount

import arrow.core.Option
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.table.observingRead
import com.welnemex.android.database.framework.table.onContentsChangedFlow
import com.welnemex.android.database.framework.util.deleteWhereNotInList
import com.welnemex.android.database.transfer.toDatabaseValue
import com.welnemex.android.transferaccount.model.ExternalTransferAccount
import com.welnemex.android.transferaccount.model.ExternalTransferAccountSyncStatus.NAME
import com.welnemex.android.transferaccount.model.ExternalTransferAccountSyncStatus.NONE
import com.welnemex.android.transferaccount.model.LinkedTransferAccount
import com.welnemex.android.transferaccount.model.TransferAccount
import com.welnemex.android.transferaccount.model.TransferAccountId
import com.welnemex.android.transferaccount.model.TransferAccountType
import com.welnemex.android.transferaccount.model.TransferOnlyAccount
import com.welnemex.android.transferaccount.model.UnrecognizedTransferAccount
import com.welnemex.android.transferaccount.persistence.TransferAccountDao
import com.welnemex.android.utils.toDatabase
import com.welnemex.android.utils.DateUtil
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow

class SqliteTransferAccountDao(
    private val databaseManager: AndroidDatabaseManager,
    private val transferAccountTable: TransferAccountTable,
    private val timeProvider: DateUtil.CurrentTimeProvider,
) : TransferAccountDao {
    /**
     * One visitor instance serves every write because it holds no state and only fills the values
     * object it is given.
     */
    private val contentValuesVisitor = ContentValuesVisitor()
    /**
     * This is read from the manager on each access instead of being cached, so every call uses
     * whatever database the manager currently holds.
     */
    private val database: AndroidDatabase
        get() = databaseManager.database

    /**
     * Rows come from readTransferAccounts, so they are ordered by stored type, and rows whose type
     * is null are left out.
     */
    override fun observeTransferAccounts(): Flowable<List<TransferAccount>> {
        return transferAccountTable.observingRead {
            readTransferAccounts()
        }
    }

    /**
     * Returns external accounts whose sync status is anything other than NONE. The cast in toList
     * relies on the TYPE filter, so every row here is an external account.
     */
    override fun externalTransferAccountsWithPendingStatus(): Flowable<List<ExternalTransferAccount>> {
        return transferAccountTable.observingRead {
            TransferAccountCursor.forTable(
                database.query(
                    transferAccountTable.name,
                    transferAccountTable.columns,
                    TransferAccountTable.TYPE.toString() + " = ? AND " + TransferAccountTable.SYNC_STATUS + " != ?",
                    arrayOf(TransferAccountType.EXTERNAL_ACCOUNT.toDatabaseValue().toString(),
                        pendingStatusMapping.toDatabase(NONE).toString()),
                    null,
                    null,
                    null,
                )
            ).toList { it.transferAccount as ExternalTransferAccount }
        }
    }


    /**
     * Marks the row as having a pending name change, so the next updateTransferAccount for this id
     * will not overwrite the new name.
     */
    override fun updateExternalTransferAccountName(
        transferAccountId: TransferAccountId,
        accountName: String,
    ) {
        val contentValues = DatabaseColumnContentValues().apply {
            put(TransferAccountTable.SYNC_STATUS, pendingStatusMapping.toDatabase(NAME))
            // The stamp written here is what the sync step must later hand back to
            // markExternalTransferAccountAsNotPending to clear the pending flag.
            put(TransferAccountTable.SYNC_TIMESTAMP, timeProvider.currentTime())
            put(TransferAccountTable.ACCOUNT_NAME, accountName)
        }
        database.update(transferAccountTable.name,
            contentValues,
            "${TransferAccountTable.WELNEMEX_ID} = ?",
            arrayOf(transferAccountId.id))
    }

    /**
     * The timestamp condition means a rename made after the sync began keeps the row pending. For
     * example, if a rename stamps 100, sync starts with 100, and a second rename stamps 150, a
     * call with 100 matches no row and status stays NAME.
     */
    override fun markExternalTransferAccountAsNotPending(
        transferAccountId: TransferAccountId,
        pendingTimestamp: Long,
    ) {
        val contentValues = DatabaseColumnContentValues().apply {
            put(TransferAccountTable.SYNC_STATUS, pendingStatusMapping.toDatabase(NONE))
            // A fresh time is stamped on top of clearing the status, so a second clear with the
            // old pendingTimestamp matches nothing.
            put(TransferAccountTable.SYNC_TIMESTAMP, timeProvider.currentTime())
        }
        database.update(transferAccountTable.name,
            contentValues,
            "${TransferAccountTable.WELNEMEX_ID} = ? AND ${TransferAccountTable.SYNC_TIMESTAMP} = ?",
            arrayOf(transferAccountId.id, pendingTimestamp.toString()))
    }


    /**
     * Writes one account. isTransferToAccount is stored as 1 or 0, lists are stored through
     * putList with a per-element converter, and the subtype columns come from the visitor.
     */
    override fun updateTransferAccount(
        transferAccount: TransferAccount,
        isTransferToAccount: Boolean,
    ) {
        val contentValues = DatabaseColumnContentValues().apply {
            put(TransferAccountTable.WELNEMEX_ID, transferAccount.id.id)
            put(TransferAccountTable.IS_TRANSFER_TO_ACCOUNT, if (isTransferToAccount) 1 else 0)
            put(TransferAccountTable.TYPE, transferAccount.type.toDatabaseValue())
            putList(TransferAccountTable.FROM_SCHEDULE_OPTIONS,
                transferAccount.transferFromScheduleOptions,
                { it.toDatabaseValue() })
            putList(TransferAccountTable.TO_SCHEDULE_OPTIONS,
                transferAccount.transferToScheduleOptions,
                { it.toDatabaseValue() })
            putList(TransferAccountTable.TRANSFER_TYPES,
                transferAccount.transferTypes,
                { it.toDatabaseValue() })
            putList(TransferAccountTable.TRANSFER_TO_ACCOUNTS,
                transferAccount.transferToAccounts,
                { it.id })
        }

        // The visitor returns the same values object it was given, with the subtype columns added.
        // For external accounts this also includes the account's own SYNC_STATUS and
        // SYNC_TIMESTAMP.
        val finalValues = transferAccount.accept(contentValuesVisitor, contentValues)
        // Rows with a pending sync status are left untouched.
        database.insertIfNewOrUpdateWhereMatches(
            transferAccountTable.name,
            finalValues,
            "${TransferAccountTable.WELNEMEX_ID} = ? AND ${TransferAccountTable.SYNC_STATUS} = ?",
            arrayOf(transferAccount.id.id, pendingStatusMapping.toDatabase(NONE).toString())
        )
    }

    /**
     * Replaces the table's contents with the given list inside one transaction, so a failure
     * partway through leaves earlier changes uncommitted.
     */
    override fun reconcileTransferAccounts(transferAccounts: List<TransferAccount>) {
        // Holds every id that appears in some account's transferToAccounts. For example, if A
        // lists B, then B is written with IS_TRANSFER_TO_ACCOUNT 1, and A gets 0 unless another
        // account lists A.
        val transferToAccountIds: Set<TransferAccountId> =
            transferAccounts.map(TransferAccount::transferToAccounts).flatten().toHashSet()
        val db = database
        try {
            db.beginTransaction()
            transferAccounts.forEach {
                updateTransferAccount(it, transferToAccountIds.contains(it.id))
            }
            // The delete is given the ids of the incoming accounts. It runs after the upserts and
            // has no sync-status condition.
            database.deleteWhereNotInList(
                transferAccountTable.name,
                TransferAccountTable.WELNEMEX_ID,
                transferAccounts.map(TransferAccount::id).map(TransferAccountId::id)
            )
            // Without this call, endTransaction in the finally block rolls back every update and
            // delete above.
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    override fun deleteTransferAccount(transferAccountId: TransferAccountId) {
        database.delete(
            transferAccountTable.name,
            "${TransferAccountTable.WELNEMEX_ID} = ?",
            arrayOf(transferAccountId.id)
        )
    }

    /**
     * Because toOptional throws when more than one row shares the id, a duplicate row surfaces as
     * IllegalStateException rather than an arbitrary pick.
     */
    override fun readTransferAccount(transferAccountId: TransferAccountId): Option<TransferAccount> {
        return readTransferAccountById(transferAccountId).toOptional { it.transferAccount }
    }


    private fun readTransferAccounts(): List<TransferAccount> {
        return readTransferAccountOrderByType().toList { it.transferAccount }
    }


    /**
     * The query only matches LINKED_ACCOUNT rows, which is why the cast to LinkedTransferAccount
     * holds.
     */
    override fun getLinkedTransferAccountByAccountId(accountId: AccountId): Option<LinkedTransferAccount> {
        return readTransferAccountByAccountId(accountId).toOptional { it.transferAccount as LinkedTransferAccount }
    }

    override fun observeLinkedTransferAccountByAccountId(accountId: AccountId): Flowable<Option<LinkedTransferAccount>> {
        return transferAccountTable.observingRead {
            getLinkedTransferAccountByAccountId(accountId)
        }
    }

    override fun observeContentChanges(): Flow<Unit> {
        return transferAccountTable.onContentsChangedFlow()
    }

    /**
     * The TYPE condition in readExternalTransferAccountById keeps other account types out, so an
     * id that belongs to a linked account yields an empty Option.
     */
    override fun getExternalTransferAccount(id: TransferAccountId): Option<ExternalTransferAccount> {
        return readExternalTransferAccountById(id).toOptional { it.transferAccount as ExternalTransferAccount }
    }

    /**
     * This returns the same rows as readTransferAccounts, but as a public, non-observed read.
     */
    override fun transferAccountsOrderedByType(): List<TransferAccount> {
        return readTransferAccountOrderByType().toList { it.transferAccount }
    }

    override fun allExternalTransferAccounts(): List<ExternalTransferAccount> {
        return readTransferAccountsByType(TransferAccountType.EXTERNAL_ACCOUNT).toList { it.transferAccount as ExternalTransferAccount }
    }


    // Maps every row of the cursor and closes it afterwards.
    private inline fun <T> TransferAccountCursor.toList(transform: (TransferAccountCursor) -> T): List<T> {
        // An empty cursor skips the loop and gives an empty list. The returned list is a read-only
        // copy of this buffer.
        val list = ArrayList<T>()
        use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    list.add(transform(cursor))
                } while (cursor.moveToNext())
            }
        }
        return list.toList()
    }

    // Maps the single row of the cursor, if any, and closes it afterwards.
    private inline fun <T> TransferAccountCursor.toOptional(transform: (TransferAccountCursor) -> T): Option<T> {
        // No row leaves this null, which becomes an empty Option.
        var result: T? = null
        use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    // count covers the whole result, so a two-row result throws on the first pass
                    // before any row is transformed.
                    if (cursor.count > 1) {
                        throw IllegalStateException("Cannot convert multiple rows to single item.")
                    }
                    result = transform(cursor)
                } while (cursor.moveToNext())
            }
        }
        return Option.fromNullable(result)
    }

    private fun readTransferAccountsByType(transferAccountType: TransferAccountType): TransferAccountCursor {
        return TransferAccountCursor.forTable(
            database.query(
                transferAccountTable.name,
                transferAccountTable.columns,
                "${TransferAccountTable.TYPE} = ?",
                arrayOf(transferAccountType.toDatabaseValue().toString()),
                null,
                null,
                null,
            )
        )
    }

    private fun readTransferAccountById(id: TransferAccountId): TransferAccountCursor {
        return TransferAccountCursor.forTable(
            database.query(
                transferAccountTable.name,
                transferAccountTable.columns,
                "${TransferAccountTable.WELNEMEX_ID} = ?",
                arrayOf(id.id),
                null,
                null,
                null,
            )
        )
    }

    private fun readExternalTransferAccountById(id: TransferAccountId): TransferAccountCursor {
        return TransferAccountCursor.forTable(
            database.query(
                transferAccountTable.name,
                transferAccountTable.columns,
                "${TransferAccountTable.WELNEMEX_ID} = ? AND ${TransferAccountTable.TYPE} = ?",
                arrayOf(
                    id.id,
                    TransferAccountType.EXTERNAL_ACCOUNT.toDatabaseValue().toString()
                ),
                null,
                null,
                null,
            )
        )
    }

    private fun readTransferAccountByAccountId(accountId: AccountId): TransferAccountCursor {
        return TransferAccountCursor.forTable(
            database.query(
                transferAccountTable.name,
                transferAccountTable.columns,
                "${TransferAccountTable.ACCOUNT_ID} = ? AND ${TransferAccountTable.TYPE} = ?",
                arrayOf(
                    accountId.id,
                    TransferAccountType.LINKED_ACCOUNT.toDatabaseValue().toString()
                ),
                null,
                null,
                null,
            )
        )
    }

    /**
     * Rows with a null TYPE are excluded, and the rest are sorted by the stored integer type
     * value, not by name.
     */
    private fun readTransferAccountOrderByType(): TransferAccountCursor {
        return TransferAccountCursor.forTable(
            database.query(
                transferAccountTable.name,
                transferAccountTable.columns,
                "${TransferAccountTable.TYPE} IS NOT NULL",
                null,
                null,
                null,
                "${TransferAccountTable.TYPE} ASC",
            )
        )
    }


    /**
     * Each visit adds only its subtype's columns to the shared values. Non-linked types write null
     * to ACCOUNT_ID, so a row rewritten as another type does not keep a stale account id.
     */
    private inner class ContentValuesVisitor : TransferAccount.Visitor<DatabaseColumnContentValues, DatabaseColumnContentValues> {
        override fun visit(
            account: LinkedTransferAccount,
            values: DatabaseColumnContentValues,
        ): DatabaseColumnContentValues {
            return values.apply {
                // Linked accounts write only the account id and the optional holder name. Masked
                // number and balance are not touched here, so on an update any values already in
                // those columns stay.
                put(TransferAccountTable.ACCOUNT_ID, account.accountId.id)
                putOptionString(TransferAccountTable.ACCOUNT_HOLDER_NAME, account.accountHolderName)
            }
        }

        override fun visit(
            account: TransferOnlyAccount,
            values: DatabaseColumnContentValues,
        ): DatabaseColumnContentValues {
            return values.apply {
                put(TransferAccountTable.MASKED_ACCOUNT_NUMBER, account.maskedAccountNumber)
                putOptionString(TransferAccountTable.ACCOUNT_NAME, account.accountName)
                putOptionString(TransferAccountTable.ACCOUNT_HOLDER_NAME, account.accountHolderName)
                // The balance is stored as plain decimal text without an exponent, so a value of
                // 1E+3 is written as "1000".
                putOptionString(TransferAccountTable.BALANCE, account.balance
                    .map { it.toPlainString() })
                putNull(TransferAccountTable.ACCOUNT_ID)
            }
        }

        override fun visit(
            account: UnrecognizedTransferAccount,
            values: DatabaseColumnContentValues,
        ): DatabaseColumnContentValues {
            return values.apply {
                // Apart from the shared columns, this clears ACCOUNT_ID and nothing else.
                putNull(TransferAccountTable.ACCOUNT_ID)
            }
        }

        override fun visit(
            account: ExternalTransferAccount,
            values: DatabaseColumnContentValues,
        ): DatabaseColumnContentValues {
            return values.apply {
                put(TransferAccountTable.MASKED_ACCOUNT_NUMBER, account.maskedAccountNumber)
                put(TransferAccountTable.ACCOUNT_NAME, account.accountName)
                putOptionString(TransferAccountTable.ROUTING_NUMBER, account.routingNumber
                    .map { it.value })
                putOptionString(TransferAccountTable.INSTITUTION_NAME, account.institutionName)
                // Booleans are stored as 1 or 0, matching IS_TRANSFER_TO_ACCOUNT and ACTIVE.
                put(TransferAccountTable.ROUTING_NUMBER_DISASSOCIATED, if (account.routingNumberDisassociated) 1 else 0)
                put(TransferAccountTable.EXTERNAL_TRANSFER_ACCOUNT_TYPE, account.externalTransferAccountType.toDatabaseValue())
                putOptionLong(TransferAccountTable.DEPOSIT_VERIFICATION_DATE, account.depositVerificationDate)
                putOptionLong(TransferAccountTable.DEPOSIT_VERIFICATION_INITIATION_DATE, account.depositVerificationInitiationDate)
                put(TransferAccountTable.DEPOSIT_VERIFICATION_STATUS, account.depositVerificationStatus.toDatabaseValue())
                putNull(TransferAccountTable.ACCOUNT_ID)
                put(TransferAccountTable.ACTIVE, if (account.active) 1 else 0)
                // Sync status is written from the account itself. When it arrives through
                // updateTransferAccount, the write only succeeds where the row's status is NONE.
                put(TransferAccountTable.SYNC_STATUS, pendingStatusMapping.toDatabase(account.syncStatus))
                put(TransferAccountTable.SYNC_TIMESTAMP, account.syncTimestamp)
            }
        }
    }

    /**
     * The mapping is shared by all instances and is the single source for turning sync statuses
     * into stored values. Here NONE is paired with 0 and NAME with 1.
     */
    companion object {
        @JvmField
        val pendingStatusMapping = mapOf(
            0 to NONE,
            1 to NAME,
        )
    }
}
