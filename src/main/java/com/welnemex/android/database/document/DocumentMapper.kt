/*
 * Converts Document values to and from rows of the documents table. The account id set is
 * flattened into one comma-joined string, the type is stored as an int code and the date is stored
 * as text.
 */
package com.welnemex.android.database.document

import android.content.ContentValues
import android.database.Cursor
import androidx.core.content.contentValuesOf
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.database.framework.util.getNullableString
import com.welnemex.android.database.framework.util.getInt
import com.welnemex.android.database.framework.util.getString
import com.welnemex.android.document.model.Document
import com.welnemex.android.document.model.DocumentId
import com.welnemex.android.utils.datetime.toLocalDate

internal fun Document.toContentValues(): ContentValues = contentValuesOf(
    DocumentsTable.DOCUMENT_ID.columnName to id.id,
    DocumentsTable.ACCOUNT_IDS.columnName to accountIds.joinToString(",") { it.id },
    DocumentsTable.DOCUMENT_TYPE.columnName to type.toInt(),
    DocumentsTable.TITLE.columnName to title,
    DocumentsTable.DESCRIPTION.columnName to description,
    DocumentsTable.DATE.columnName to date.toString(),
    DocumentsTable.FILENAME.columnName to filename,
)

/**
 * A blank account id column gives an empty set instead of splitting "" into one empty id. A value
 * of "a,b" gives {"a","b"}, and repeated ids collapse in the set.
 */
internal fun Cursor.toDocument() : Document = Document(
    id = DocumentId(getString(DocumentsTable.DOCUMENT_ID)),
    accountIds = getString(DocumentsTable.ACCOUNT_IDS)
        .takeIf { it.isNotBlank() }
        ?.split(",")
        ?.map(::AccountId)
        ?.toSet() ?: emptySet(),
    type = getInt(DocumentsTable.DOCUMENT_TYPE).toDocumentType(),
    title = getString(DocumentsTable.TITLE),
    description = getNullableString(DocumentsTable.DESCRIPTION),
    date = getString(DocumentsTable.DATE).toLocalDate(),
    filename = getString(DocumentsTable.FILENAME),
)
