package com.welnemex.android.document.network

import com.welnemex.android.document.model.DocumentDisclosureId

/**
 * The user's acceptance of a document disclosure, and when it was given.
 */
data class UserDocumentDisclosureAcceptance(
    val id: DocumentDisclosureId,
    val acceptedDateTime: Long,
)
