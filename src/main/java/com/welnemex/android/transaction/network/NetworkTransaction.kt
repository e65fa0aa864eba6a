package com.welnemex.android.transaction.network

import kotlinx.serialization.Serializable

/**
 * A transaction as the paged transactions endpoint sends it. Amounts stay strings until mapped;
 * date is a "yyyy-MM-dd" day.
 */
@Serializable
data class NetworkTransaction(
    val id: String,
    val accountId: String,
    val amount: String,
    val memo: String? = null,
    val type: String,
    val checkNumber: String? = null,
    val currency: String? = null,
    val notes: String? = null,
    val filteredMemo: String? = null,
    val displayName: String? = null,
    val displayCity: String? = null,
    val displayState: String? = null,
    val date: String,
    val pendingStatus: String,
    val userImageIds: List<String> = emptyList(),
    val runningBalance: String? = null,
    val sequence: Long? = null,
    val tags: List<String> = emptyList(),
)
