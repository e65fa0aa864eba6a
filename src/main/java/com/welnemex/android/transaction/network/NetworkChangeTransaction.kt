package com.welnemex.android.transaction.network

import kotlinx.serialization.Serializable

/** The "changeTransaction" part of a transaction edit: the note, all tags, and the user images to keep. */
@Serializable
data class NetworkChangeTransaction(
    val note: String,
    val tags: List<NetworkTransactionTag>,
    val imagesToKeep: List<String>,
)
