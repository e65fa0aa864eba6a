/*
 * Declares the documents table schema: a unique document id, the ids of its accounts in one
 * string, the document type as its integer code, and the title, description, date and filename as
 * text. The columns are JvmField, so Java code can read them as static fields.
 */
package com.welnemex.android.database.document

import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider
import javax.inject.Inject
import javax.inject.Singleton

/** The documents (statements, notices, tax forms) of the user's accounts; the account ids are comma separated. */
@Singleton
class DocumentsTable @Inject constructor(schedulerProvider: SchedulerProvider) : DatabaseTable(schedulerProvider) {

    override val name: String
        get() = TABLE_NAME

    override val columns: Array<DatabaseColumn>
        get() = arrayOf(
            DOCUMENT_ID,
            ACCOUNT_IDS,
            DOCUMENT_TYPE,
            TITLE,
            DESCRIPTION,
            DATE,
            FILENAME,
        )

    companion object {
        const val TABLE_NAME = "documents"

        // Unique, so each document id has one row.
        @JvmField
        val DOCUMENT_ID = DatabaseColumn("documentId", DatabaseColumnType.STRING, DatabaseColumnConfiguration.UNIQUE)

        // Several account ids share this one text value.
        @JvmField
        val ACCOUNT_IDS = DatabaseColumn("accountIds", DatabaseColumnType.STRING)

        // Code from DocumentType.toInt: 0 statement, 1 notice, 2 tax form, 3 not recognized; any
        // other code reads back as not recognized.
        @JvmField
        val DOCUMENT_TYPE = DatabaseColumn("documentType", DatabaseColumnType.INTEGER)

        @JvmField
        val TITLE = DatabaseColumn("title", DatabaseColumnType.STRING)

        @JvmField
        val DESCRIPTION = DatabaseColumn("description", DatabaseColumnType.STRING)

        // Stored as text, unlike the institution table's start date, which is an integer column.
        @JvmField
        val DATE = DatabaseColumn("date", DatabaseColumnType.STRING)

        @JvmField
        val FILENAME = DatabaseColumn("filename", DatabaseColumnType.STRING)
    }
}
