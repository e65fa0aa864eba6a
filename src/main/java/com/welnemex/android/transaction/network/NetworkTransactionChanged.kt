package com.welnemex.android.transaction.network

import kotlinx.serialization.Serializable

/**
 * The answer to a transaction edit: the task that applies it, and for each uploaded image (by its
 * local id) the task that stores it.
 */
@Serializable
data class NetworkTransactionChanged(
    val taskId: String? = null,
    val uploadedReceiptImages: Map<String, String>? = null,
)
