/*
 * Maps a serialized deposit and its optional items into the domain Deposit, and holds the status
 * parser shared by the deposit, item and submission mappers.
 */
package com.welnemex.android.ensenta.api

import com.welnemex.android.ensenta.model.DepositId
import com.welnemex.android.ensenta.model.DepositStatus
import com.welnemex.android.utils.datetime.toInstant

import kotlin.Pair

/**
 * baseUrl, userId and header pass unchanged to every item, so each item's image links and header
 * match this deposit; the id string is wrapped once for the deposit and again per item, and a null
 * items list becomes empty.
 */
internal fun Deposit.toDomain(
    baseUrl: String,
    userId: String,
    header: Pair<String, String>
) = com.welnemex.android.ensenta.model.Deposit(
    id = id.let(::DepositId),
    maskedAccountNumber = maskedAccountNumber,
    receiptNumber = receiptNumber,
    status = status.toDepositStatus(),
    submittedAmount = submittedAmount.toBigDecimal(),
    adjustmentAmount = adjustmentAmount.toBigDecimal(),
    currentAmount = currentAmount.toBigDecimal(),
    numberOfChecks = numberOfChecks,
    createdAtDateTime = createdAt.toInstant(),
    lastStatusDateTime = lastStatusDateTime.toInstant(),
    note = note,
    depositItems = depositItems?.map { it.toDomain(
        baseUrl,
        DepositId(id),
        userId,
        header
    ) } ?: emptyList()
)


/**
 * Matching is exact and case-sensitive: "Approved" maps to Approved, while "approved" or any other
 * text throws IllegalArgumentException naming the value.
 */
internal fun String.toDepositStatus() = when (this) {
    "Submitted" -> DepositStatus.Submitted
    "Rejected" -> DepositStatus.Rejected
    "Split" -> DepositStatus.Split
    "Approved" -> DepositStatus.Approved
    else -> throw IllegalArgumentException("Unexpected status: $this")
}

@kotlinx.serialization.Serializable
internal data class Deposit(
    val id: String,
    val maskedAccountNumber: String,
    val receiptNumber: String? = null,
    val status: String,
    val submittedAmount: String,
    val adjustmentAmount: String,
    val currentAmount: String,
    val numberOfChecks: Int,
    val createdAt: String,
    val lastStatusDateTime: String,
    val note: String? = null,
    val depositItems: List<DepositItem>? = null
)
