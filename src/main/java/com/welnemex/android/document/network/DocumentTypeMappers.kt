/*
 * Maps the API's document type names to DocumentType; matching is case-sensitive, and any unknown
 * name becomes NOT_RECOGNIZED_BY_CLIENT instead of failing.
 */
package com.welnemex.android.document.network

import com.welnemex.android.document.model.DocumentType

fun String.toDocumentType(): DocumentType = when (this) {
    "Statement" -> DocumentType.STATEMENT
    "Notice" -> DocumentType.NOTICE
    "TaxForm" -> DocumentType.TAX_FORM
    else -> DocumentType.NOT_RECOGNIZED_BY_CLIENT
}
