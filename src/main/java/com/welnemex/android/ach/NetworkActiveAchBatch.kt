/*
 * Holds one ACH batch record for kotlinx.serialization, with debit and credit totals kept as
 * strings alongside names, company details, flags and status.
 */
package com.welnemex.android.ach

import kotlinx.serialization.Serializable

/**
 * Decoding requires every property except discretionaryData, which becomes null when it is absent.
 */
@Serializable
data class NetworkActiveAchBatch(
    val id: String,
    val totalDebits: String,
    val totalCredits: String,
    val batchName: String,
    val secCode: String,
    val entryDescription: String,
    val achCompanyName: String,
    val achCompanyId: String,
    val companyType: String,
    val taxBatch: Boolean,
    val preNote: Boolean,
    val restricted: Boolean,
    val status: String,
    val discretionaryData: String? = null
)
