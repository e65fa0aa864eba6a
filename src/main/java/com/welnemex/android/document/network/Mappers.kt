/*
 * Converts network document responses into domain Document values by wrapping raw ids and mapping
 * the type and date fields.
 */
package com.welnemex.android.document.network

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.document.model.Document
import com.welnemex.android.document.model.DocumentId
import com.welnemex.android.utils.datetime.toLocalDate

fun NetworkDocument.toDomain() = Document(
    id = DocumentId(documentId),
    accountIds = accountIds.map { accountId -> AccountId(accountId) }.toSet(),
    type = documentType.toDocumentType(),
    title = documentTitle,
    description = description,
    date = date.toLocalDate(),
    filename = documentFilename,
)

/**
 * Documents that map to equal values collapse into a single entry.
 */
fun NetworkDocumentsResponse.toDomain() = documents.map { document -> document.toDomain() }.toSet()
