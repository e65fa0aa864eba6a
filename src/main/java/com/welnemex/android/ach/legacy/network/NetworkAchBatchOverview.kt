/*
 * Serializable shape of one batch in the list response; its amounts arrive as strings.
 */
package com.welnemex.android.ach.legacy.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkAchBatchOverview(
    val batchId: String,
    val name: String,
    val code: String,
    val companyName: String,
    val totalDebits: String,
    val totalCredits: String,
)
