/*
 * Declares the authenticatedFormSubmissions table for the DatabaseTable framework: its name, eight
 * column definitions and the array handed to the base class as columns. Its columns match those of
 * AuthenticatedFormTable except that no status column is kept here.
 */
package com.welnemex.android.database.conversation

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Submitted forms; welnemexId is the element id.
 */
@Singleton
class AuthenticatedFormSubmissionTable @Inject constructor(
    schedulerProvider: SchedulerProvider
) : DatabaseTable(schedulerProvider) {

    override val name: String = NAME
    override val columns: Array<DatabaseColumn> = COLUMNS

    /**
     * The table is created whole from COLUMNS; no schema version changes it yet.
     */
    override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
    }

    companion object {
        const val NAME = "authenticatedFormSubmissions"
        /**
         * The UNIQUE constraint allows at most one submission row per element id.
         */
        val WELNEMEX_ID = DatabaseColumn("welnemexId", DatabaseColumnType.STRING, DatabaseColumnConfiguration.UNIQUE)
        val CONVERSATION_ID = DatabaseColumn("conversationId", DatabaseColumnType.STRING)
        val USER_ID = DatabaseColumn("userId", DatabaseColumnType.STRING)
        /**
         * Stored as an INTEGER, so timestamps go in as numbers rather than text.
         */
        val TIMESTAMP = DatabaseColumn("timestamp", DatabaseColumnType.INTEGER)
        val FORM_NAME = DatabaseColumn("formName", DatabaseColumnType.STRING)
        val FORM_ID = DatabaseColumn("formId", DatabaseColumnType.STRING)
        val FORM_VERSION_ID = DatabaseColumn("formVersionId", DatabaseColumnType.STRING)
        val SUBMISSION_ID = DatabaseColumn("submissionId", DatabaseColumnType.STRING)

        /**
         * The base class receives the columns in this order; leaving a defined column out of the
         * array drops it from columns.
         */
        val COLUMNS = arrayOf(
            WELNEMEX_ID,
            CONVERSATION_ID,
            USER_ID,
            TIMESTAMP,
            FORM_NAME,
            FORM_ID,
            FORM_VERSION_ID,
            SUBMISSION_ID
        )
    }
}
