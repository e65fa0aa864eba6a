package com.welnemex.android.document.model

/**
 * The institution's e-documents disclosure: its terms, and when it was issued.
 */
data class DocumentDisclosure(
    val id: DocumentDisclosureId,
    val terms: String,
    val createdDate: Long,
)
