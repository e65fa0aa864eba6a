/*
 * Turns a batch submission response into a BatchSubmissionResult, parsing the amount, status and
 * date and exposing maskedAccountNumber as accountNumber.
 */
package com.welnemex.android.ensenta.api

import com.welnemex.android.ensenta.model.BatchSubmissionResult
import com.welnemex.android.utils.datetime.toInstant

/**
 * status must exactly match one of the four names toDepositStatus accepts, or mapping throws
 * IllegalArgumentException.
 */
internal fun BatchSubmissionResponse.toDomain() = BatchSubmissionResult(
    numberOfChecks = numberOfChecks,
    amount = currentAmount.toBigDecimal(),
    status = status.toDepositStatus(),
    receiptNumber = receiptNumber,
    accountNumber = maskedAccountNumber,
    transactionDate = transactionDate.toInstant(),
    note = note
)

@kotlinx.serialization.Serializable
internal data class BatchSubmissionResponse(
    val numberOfChecks: Int,
    val currentAmount: String,
    val status: String,
    val receiptNumber: String? = null,
    val maskedAccountNumber: String,
    val transactionDate: String,
    val note: String? = null
)
