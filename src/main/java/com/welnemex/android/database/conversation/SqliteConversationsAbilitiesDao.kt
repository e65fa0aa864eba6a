/*
 * Keeps one row of conversation feature flags in a SQLite table, always addressed by the fixed id
 * ABILITIES_ID. Reads query that row, turn its integer columns into booleans, and fall back to
 * all-disabled when no row exists. Observers get this read wrapped by the table's observingRead
 * helper into a Flowable. Writes upsert under the same id, so the row written is the one read
 * back.
 */
package com.welnemex.android.database.conversation

import android.database.Cursor
import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.table.observingRead
import com.welnemex.android.database.framework.util.getInt
import com.welnemex.android.institution.model.ConversationsAbilities
import com.welnemex.android.institution.persistence.ConversationsAbilitiesDao
import io.reactivex.Flowable

class SqliteConversationsAbilitiesDao(
    private val databaseManager: AndroidDatabaseManager,
    private val table: ConversationsAbilitiesTable
) : ConversationsAbilitiesDao {

    /**
     * The database is fetched from the manager on every access rather than held in a field.
     */
    private val database: AndroidDatabase
        get() = databaseManager.database

    private fun getConversationsAbilitiesSync(): ConversationsAbilities {
        val cursor = database.query(
                table.name,
                table.columns,
                "${ConversationsAbilitiesTable.ID} = ?",
                arrayOf(ABILITIES_ID),
                null,
                null,
                null
        )
        var abilities: ConversationsAbilities? = null
        cursor.use {
            // The loop can finish at most one pass: with two matching rows the count check throws
            // before any row is converted.
            if (it.moveToFirst()) do {
                // A matching count above one means the single-row rule is broken, so this fails
                // loudly instead of picking one of the rows.
                if (it.count > 1) throw IllegalStateException("Cannot convert multiple rows to single item.")
                abilities = it.toAbilities()
            } while (it.moveToNext())
        }
        // No stored row means conversations abilities are disabled
        return abilities ?: disabledAbilities
    }

    override fun observeConversationsAbilities(): Flowable<ConversationsAbilities> =
            table.observingRead(this::getConversationsAbilitiesSync)

    override fun updateConversationsAbilities(abilities: ConversationsAbilities) {
        // Both the where clause and the values carry ABILITIES_ID, so repeated updates overwrite
        // one row rather than adding rows.
        database.updateOrInsert(
                table.name,
                abilities.toDatabaseValues(),
                "${ConversationsAbilitiesTable.ID} = ?",
                arrayOf(ABILITIES_ID)
        )
    }

    /**
     * Only a stored 1 reads as enabled; 0 or any other integer reads as disabled.
     */
    private fun Cursor.toAbilities(): ConversationsAbilities =
            ConversationsAbilities(
                    transactionNounsEnabled = getInt(ConversationsAbilitiesTable.TRANSACTIONS_ENABLED) == 1,
                    accountNounsEnabled = getInt(ConversationsAbilitiesTable.ACCOUNTS_ENABLED) == 1
            )

    /**
     * The booleans are stored as 1 or 0, matching the == 1 test in toAbilities.
     */
    private fun ConversationsAbilities.toDatabaseValues() = DatabaseColumnContentValues().apply {
        put(ConversationsAbilitiesTable.ID, ABILITIES_ID)
        put(ConversationsAbilitiesTable.TRANSACTIONS_ENABLED, if (transactionNounsEnabled) 1 else 0)
        put(ConversationsAbilitiesTable.ACCOUNTS_ENABLED, if (accountNounsEnabled) 1 else 0)
    }

    companion object {
        const val ABILITIES_ID = "ABILITIES_ID"
        /**
         * Returned when no row has been stored yet, so observers always receive a value.
         */
        private val disabledAbilities = ConversationsAbilities(false, false)
    }
}
