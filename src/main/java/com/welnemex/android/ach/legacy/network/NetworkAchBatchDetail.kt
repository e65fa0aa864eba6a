/*
 * Serializable shape of one batch from the detail endpoint. If preInitMessage is absent from the
 * JSON, it decodes as null.
 */
package com.welnemex.android.ach.legacy.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkAchBatchDetail(
    val offsetAllowed: Boolean,
    val offsetAccounts: List<NetworkAchOffsetAccount>,
    val batchId: String,
    val name: String,
    val code: String,
    val companyName: String,
    val totalDebits: String,
    val totalCredits: String,
    val preInitSuccess: Boolean,
    val preInitMessage: String? = null,
)
