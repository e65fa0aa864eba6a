/*
 * Provides a blocking single-row lookup, Flow-based list reads, saves and deletes for attachment
 * rows in AttachmentTable, converting rows with Cursor.toAttachment and
 * Attachment.toContentValues. Each operation goes through the database property, which asks the
 * manager on each access, so it uses whichever database the manager holds at that moment. The two
 * list reads wrap their query in attachmentTable.flowingRead and return a Flow, while the lookup
 * returns an Option directly. saveAttachments runs repeated saveAttachment calls inside one
 * transaction.
 */
package com.welnemex.android.database.conversation

import arrow.core.Option
import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.table.flowingRead
import com.welnemex.conversations.attachment.model.Attachment
import kotlinx.coroutines.flow.Flow

@Deprecated(
    "This DAO will be replaced with Room, do not use AttachmentDao directly in the use cases, " +
            "instead use the abstraction AttachmentLocalDataSource",
    ReplaceWith("AttachmentLocalDataSource")
)
/**
 * Reads and writes attachment rows, keyed by WELNEMEX_ID, through the manager's current database.
 */
public class AttachmentDao(
    private val databaseManager: AndroidDatabaseManager,
    private val attachmentTable: AttachmentTable
) {
    /**
     * This is a getter, not a stored value: each access re-reads databaseManager.database, so the
     * DAO holds no database reference between calls.
     */
    private val database: AndroidDatabase get() = databaseManager.database

    public fun getAttachmentSync(attachmentId: String): Option<Attachment> {
        var attachment: Attachment? = null
        database.query(
            AttachmentTable.NAME,
            AttachmentTable.COLUMNS,
            "${AttachmentTable.WELNEMEX_ID} == ?",
            arrayOf(attachmentId),
            null,
            null,
            null
        ).use { cursor ->
            // Expects at most one row for the given id
            if (cursor.moveToFirst()) {
                do {
                    // The count is checked inside the loop, so two or more matching rows throw
                    // IllegalStateException on the first row, before any conversion. Zero rows
                    // skip the loop and the method returns None.
                    check(cursor.count <= 1) { "Cannot convert multiple rows to single item." }
                    attachment = cursor.toAttachment()
                } while (cursor.moveToNext())
            }
        }
        return Option.fromNullable(attachment)
    }

    public fun getAllAttachments(): Flow<List<Attachment>> = attachmentTable.flowingRead {
        database.query(
            AttachmentTable.NAME,
            AttachmentTable.COLUMNS,
            null,
            null,
            null,
            null,
            null
        ).use { cursor ->
            val attachments = mutableListOf<Attachment>()
            // When moveToFirst returns false the table is empty, which yields an empty list rather
            // than an error.
            if (cursor.moveToFirst()) {
                do {
                    attachments.add(cursor.toAttachment())
                } while (cursor.moveToNext())
            }
            attachments.toList()
        }
    }

    /**
     * This read differs from getAllAttachments only in the order of rows: they are sorted
     * descending on the stored TIMESTAMP long, so larger values come first.
     */
    public fun getAttachmentsOrderedByTimestamp(): Flow<List<Attachment>> =
        attachmentTable.flowingRead {
            database.query(
                table = AttachmentTable.NAME,
                columns = AttachmentTable.COLUMNS,
                selection = null,
                selectionArgs = null,
                groupBy = null,
                having = null,
                orderBy = "${AttachmentTable.TIMESTAMP} DESC"
            ).use { cursor ->
                val attachments = mutableListOf<Attachment>()
                if (cursor.moveToFirst()) {
                    do {
                        attachments.add(cursor.toAttachment())
                    } while (cursor.moveToNext())
                }
                attachments.toList()
            }
        }

    /**
     * The id passed as the selection argument is the same attachmentId.id that toContentValues
     * writes into WELNEMEX_ID, so the key and the stored column agree.
     */
    public fun saveAttachment(attachment: Attachment) {
        // Rows are matched on WELNEMEX_ID, the same key used by getAttachmentSync and delete.
        database.updateOrInsert(
            AttachmentTable.NAME,
            attachment.toContentValues(),
            "${AttachmentTable.WELNEMEX_ID} == ?",
            arrayOf(attachment.attachmentId.id)
        )
    }

    public fun saveAttachments(attachments: List<Attachment>) {
        // The database is read once here so that beginTransaction and endTransaction are called on
        // the same object.
        val db = database
        try {
            db.beginTransaction()
            attachments.forEach { attachment ->
                saveAttachment(attachment)
            }
            // This line is reached only if every save returned normally. If one save throws,
            // endTransaction in the finally block runs without this success mark, and an empty
            // list gives an empty transaction.
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * This uses the same WELNEMEX_ID selection as the lookup and the save, so it targets the row
     * they read and write.
     */
    public fun delete(attachmentId: String) {
        database.delete(
            AttachmentTable.NAME,
            "${AttachmentTable.WELNEMEX_ID} == ?",
            arrayOf(attachmentId)
        )
    }
}
