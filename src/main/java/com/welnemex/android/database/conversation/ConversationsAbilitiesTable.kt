/*
 * Declares the conversationsAbilities table for the DatabaseTable framework: a string id and two
 * INTEGER flag columns. It overrides no upgradeDatabase, so upgrades use the DatabaseTable
 * default.
 */
package com.welnemex.android.database.conversation

import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider
import javax.inject.Inject
import javax.inject.Singleton

/** One row of conversations abilities; the flags are stored as 1 or 0. */
@Singleton
class ConversationsAbilitiesTable @Inject constructor(schedulerProvider: SchedulerProvider) :
    DatabaseTable(schedulerProvider) {

    override val name: String
        get() = TABLE_NAME

    /**
     * The getter builds a new array on each read, so writing into a returned array never changes
     * later results.
     */
    override val columns: Array<DatabaseColumn>
        get() = arrayOf(ID, TRANSACTIONS_ENABLED, ACCOUNTS_ENABLED)

    companion object {
        const val TABLE_NAME = "conversationsAbilities"

        // UNIQUE on the id column allows one row per id.
        val ID = DatabaseColumn("abilitiesId", DatabaseColumnType.STRING, DatabaseColumnConfiguration.UNIQUE)
        val TRANSACTIONS_ENABLED = DatabaseColumn("transactionNounsEnabled", DatabaseColumnType.INTEGER)
        val ACCOUNTS_ENABLED = DatabaseColumn("accountNounsEnabled", DatabaseColumnType.INTEGER)
    }
}
