package com.welnemex.android.document.network

import kotlinx.serialization.Serializable

/** A document as the documents endpoint lists it; date is a "yyyy-MM-dd" day. */
@Serializable
data class NetworkDocument(
    val documentId: String,
    val accountIds: List<String> = emptyList(),
    val documentType: String,
    val documentTitle: String,
    val description: String? = null,
    val date: String,
    val documentFilename: String,
)
