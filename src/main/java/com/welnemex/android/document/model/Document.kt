package com.welnemex.android.document.model

import com.welnemex.android.account.model.AccountId
import java.time.LocalDate

/** A document (statement, notice, tax form) for some of the user's accounts, downloadable as [filename]. */
data class Document(
    val id: DocumentId,
    val accountIds: Set<AccountId>,
    val type: DocumentType,
    val title: String,
    val description: String?,
    val date: LocalDate,
    val filename: String,
)
