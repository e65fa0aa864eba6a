/*
 * Typed wrapper for a document's id string, compared by that string.
 */
package com.welnemex.android.document.model

data class DocumentId(val id: String)
