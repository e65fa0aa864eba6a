/*
 * Serializable body of the documents list response, a single list of documents.
 */
package com.welnemex.android.document.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkDocumentsResponse(val documents: List<NetworkDocument>)
