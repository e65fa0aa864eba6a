/*
 * Reads and writes authenticated forms and their submissions, one table each, in the database held
 * by the manager. Single lookups by element id query directly and return an Option. List reads are
 * wrapped in each table's flowingRead and come back as a Flow. Saves run updateOrInsert keyed on
 * WELNEMEX_ID inside a transaction. Rows are turned into models by the cursor mappers and back by
 * toContentValues, and the form half and the submission half repeat the same pattern.
 */
package com.welnemex.android.database.conversation

import arrow.core.Option
import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.table.flowingRead
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedForm
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedFormSubmission
import kotlinx.coroutines.flow.Flow

@Deprecated(
    message ="This DAO will be replaced with Room, " +
        "do not use AuthenticatedFormsDao directly in the use cases, " +
        "instead use the abstraction AuthenticatedFormsDataSource",
    replaceWith = ReplaceWith(expression = "AuthenticatedFormsDataSource")
)
class AuthenticatedFormsDao(
    private val databaseManager: AndroidDatabaseManager,
    private val authenticatedFormTable: AuthenticatedFormTable,
    private val authenticatedFormSubmissionTable: AuthenticatedFormSubmissionTable
) {
    /**
     * This getter has no backing field, so every access asks the manager again and gets whatever
     * database it holds at that moment.
     */
    private val database: AndroidDatabase
        get() = databaseManager.database

    // AuthenticatedForm

    fun getAuthenticatedFormSync(elementId: String): Option<AuthenticatedForm> =
        database.query(
            AuthenticatedFormTable.NAME,
            AuthenticatedFormTable.COLUMNS,
            "${AuthenticatedFormTable.WELNEMEX_ID} == ?",
            arrayOf(elementId),
            null,
            null,
            null
        ).use { cursor ->
            var item: AuthenticatedForm? = null
            // On an empty result moveToFirst returns false, so item stays null.
            if (cursor.moveToFirst()) {
                do {
                    // The count covers the whole result, so more than one row throws on the first
                    // pass instead of silently keeping the last row. WELNEMEX_ID is therefore
                    // expected to be unique.
                    if (cursor.count > 1) {
                        throw IllegalStateException("Cannot convert multiple rows to single item.")
                    }
                    item = cursor.toAuthenticatedForm()
                } while (cursor.moveToNext())
            }
            // Zero rows give None, one row gives Some with that form, and two or more throw before
            // this line is reached.
            Option.fromNullable(item)
        }

    /**
     * The query is passed to the form table's flowingRead as a lambda, and the rows come back as a
     * Flow of lists rather than a direct result.
     */
    fun getAuthenticatedForms(conversationId: String): Flow<List<AuthenticatedForm>> =
        authenticatedFormTable.flowingRead {
            database.query(
                AuthenticatedFormTable.NAME,
                AuthenticatedFormTable.COLUMNS,
                "${AuthenticatedFormTable.CONVERSATION_ID} == ?",
                arrayOf(conversationId),
                null,
                null,
                null
            ).use { cursor ->
                mutableListOf<AuthenticatedForm>().apply {
                    // No matching rows skip the loop and give an empty list, never null. The final
                    // toList returns a read-only copy of the builder.
                    if (cursor.moveToFirst()) {
                        do {
                            add(cursor.toAuthenticatedForm())
                        } while (cursor.moveToNext())
                    }
                }.toList()
            }
        }

    /**
     * No selection is passed, so every stored form is returned across all conversations. The
     * newest come first because TIMESTAMP holds numeric longs.
     */
    fun getAuthenticatedFormsOrderedByTimestamp(): Flow<List<AuthenticatedForm>> =
        authenticatedFormTable.flowingRead {
            database.query(
                AuthenticatedFormTable.NAME,
                AuthenticatedFormTable.COLUMNS,
                null,
                null,
                null,
                null,
                "${AuthenticatedFormTable.TIMESTAMP} DESC"
            ).use { cursor ->
                mutableListOf<AuthenticatedForm>().apply {
                    if (cursor.moveToFirst()) {
                        do {
                            add(cursor.toAuthenticatedForm())
                        } while (cursor.moveToNext())
                    }
                }.toList()
            }
        }

    /**
     * If updateOrInsert throws, setTransactionSuccessful is skipped, but endTransaction still runs
     * in finally. The transaction is then closed without being marked successful.
     */
    fun save(authenticatedForm: AuthenticatedForm) {
        // Kept in a local so that begin, mark and end all reach the same instance, since the
        // database getter asks the manager anew on each access.
        val transactionDatabase = database
        try {
            transactionDatabase.beginTransaction()
            // Matches on WELNEMEX_ID, so saving the same elementId again replaces that row instead of
            // adding a duplicate.
            transactionDatabase.updateOrInsert(
                AuthenticatedFormTable.NAME,
                authenticatedForm.toContentValues(),
                "${AuthenticatedFormTable.WELNEMEX_ID} == ?",
                arrayOf(authenticatedForm.elementId.id))

            // Reached only after updateOrInsert has returned normally.
            transactionDatabase.setTransactionSuccessful()
        } finally {
            transactionDatabase.endTransaction()
        }
    }

    /**
     * Matches on WELNEMEX_ID only. An element id with no stored row deletes nothing and raises no
     * error.
     */
    fun deleteAuthenticatedForm(elementId: String) {
        database.delete(
            AuthenticatedFormTable.NAME,
            "${AuthenticatedFormTable.WELNEMEX_ID} == ?",
            arrayOf(elementId)
        )
    }

    // AuthenticatedFormSubmission

    fun getAuthenticatedFormSubmissionSync(elementId: String): Option<AuthenticatedFormSubmission> =
        database.query(
            AuthenticatedFormSubmissionTable.NAME,
            AuthenticatedFormSubmissionTable.COLUMNS,
            "${AuthenticatedFormSubmissionTable.WELNEMEX_ID} == ?",
            arrayOf(elementId),
            null,
            null,
            null
        ).use { cursor ->
            var item: AuthenticatedFormSubmission? = null
            if (cursor.moveToFirst()) {
                do {
                    // The same single-row rule as the form lookup. A second submission row with
                    // this element id throws on the first pass, before any item is kept.
                    if (cursor.count > 1) {
                        throw IllegalStateException("Cannot convert multiple rows to single item.")
                    }
                    item = cursor.toAuthenticatedFormSubmission()
                } while (cursor.moveToNext())
            }
            // Gives None when no submission has this element id.
            Option.fromNullable(item)
        }

    /**
     * Matches on CONVERSATION_ID with no orderBy, so the rows come in whatever order the query
     * returns them.
     */
    fun getAuthenticatedFormSubmissions(conversationId: String): Flow<List<AuthenticatedFormSubmission>> =
        authenticatedFormSubmissionTable.flowingRead {
            database.query(
                AuthenticatedFormSubmissionTable.NAME,
                AuthenticatedFormSubmissionTable.COLUMNS,
                "${AuthenticatedFormSubmissionTable.CONVERSATION_ID} == ?",
                arrayOf(conversationId),
                null,
                null,
                null
            ).use { cursor ->
                mutableListOf<AuthenticatedFormSubmission>().apply {
                    if (cursor.moveToFirst()) {
                        do {
                            add(cursor.toAuthenticatedFormSubmission())
                        } while (cursor.moveToNext())
                    }
                }.toList()
            }
        }

    /**
     * Returns all submissions across every conversation, ordered newest first by their stored long
     * TIMESTAMP.
     */
    fun getAuthenticatedFormSubmissionsOrderedByTimestamp(): Flow<List<AuthenticatedFormSubmission>> =
        authenticatedFormSubmissionTable.flowingRead {
            database.query(
                AuthenticatedFormSubmissionTable.NAME,
                AuthenticatedFormSubmissionTable.COLUMNS,
                null,
                null,
                null,
                null,
                "${AuthenticatedFormSubmissionTable.TIMESTAMP} DESC"
            ).use { cursor ->
                mutableListOf<AuthenticatedFormSubmission>().apply {
                    if (cursor.moveToFirst()) {
                        do {
                            add(cursor.toAuthenticatedFormSubmission())
                        } while (cursor.moveToNext())
                    }
                }.toList()
            }
        }

    /**
     * This is the same transactional upsert as the form save, keyed on the submission's element
     * id. Because toContentValues also writes that id into WELNEMEX_ID, an update leaves the key
     * unchanged.
     */
    fun save(authenticatedFormSubmission: AuthenticatedFormSubmission) {
        val transactionDatabase = database
        try {
            transactionDatabase.beginTransaction()
            // If a row already has this element id it is updated; otherwise a new row is inserted.
            transactionDatabase.updateOrInsert(
                AuthenticatedFormSubmissionTable.NAME,
                authenticatedFormSubmission.toContentValues(),
                "${AuthenticatedFormSubmissionTable.WELNEMEX_ID} == ?",
                arrayOf(authenticatedFormSubmission.elementId.id))

            transactionDatabase.setTransactionSuccessful()
        } finally {
            // Runs even when updateOrInsert throws, so the transaction opened above is always
            // ended.
            transactionDatabase.endTransaction()
        }
    }
}
