/*
 * Converts the transfer enums to and from the integers stored in database columns. Each enum has a
 * when-based encoder and a decoder that scans the enum's values for the first one whose encoding
 * equals the integer. That way the decoder follows the encoder automatically, and every unknown
 * integer falls back to the enum's unrecognised entry.
 */
package com.welnemex.android.database.transfer

import com.welnemex.android.transferaccount.model.DepositVerificationStatus
import com.welnemex.android.transferaccount.model.ExternalTransferAccountType
import com.welnemex.android.transferaccount.model.TransferAccountType
import com.welnemex.android.transferaccount.model.TransferScheduleOption
import com.welnemex.android.transferaccount.model.TransferType

/** The integers stored in the transferType columns; keep toTransferType the inverse. */
fun TransferType.toDatabaseValue(): Int = when (this) {
    TransferType.NOT_RECOGNIZED_BY_CLIENT -> 0
    TransferType.REGULAR_PAYMENT -> 1
    TransferType.PRINCIPAL_PAYMENT -> 2
    TransferType.INTEREST_PAYMENT -> 3
}

/** An integer no type maps to reads as NOT_RECOGNIZED_BY_CLIENT. */
fun Int.toTransferType(): TransferType =
    TransferType.values().firstOrNull { it.toDatabaseValue() == this } ?: TransferType.NOT_RECOGNIZED_BY_CLIENT

/** The integers stored in the transfer accounts' type column. */
fun TransferAccountType.toDatabaseValue(): Int = when (this) {
    // Here the unrecognised entry is 3, not 0 as in the other enums of this file.
    TransferAccountType.LINKED_ACCOUNT -> 0
    TransferAccountType.TRANSFER_ONLY_ACCOUNT -> 1
    TransferAccountType.EXTERNAL_ACCOUNT -> 2
    TransferAccountType.UNRECOGNIZED_ACCOUNT -> 3
}

/**
 * Example: 2 decodes to EXTERNAL_ACCOUNT, and 7 decodes to UNRECOGNIZED_ACCOUNT.
 */
fun Int.toTransferAccountType(): TransferAccountType =
    TransferAccountType.values().firstOrNull { it.toDatabaseValue() == this } ?: TransferAccountType.UNRECOGNIZED_ACCOUNT

/**
 * The when has no else branch, so a new enum entry fails to compile until it is given a value
 * here.
 */
fun TransferScheduleOption.toDatabaseValue(): Int = when (this) {
    TransferScheduleOption.NOT_RECOGNIZED_BY_CLIENT -> 0
    TransferScheduleOption.IMMEDIATE -> 1
    TransferScheduleOption.SCHEDULED -> 2
}

/**
 * Encodings must stay distinct; if two entries shared a number, the decoder would always return
 * the first in declaration order.
 */
fun Int.toTransferScheduleOption(): TransferScheduleOption =
    TransferScheduleOption.values().firstOrNull { it.toDatabaseValue() == this } ?: TransferScheduleOption.NOT_RECOGNIZED_BY_CLIENT

fun ExternalTransferAccountType.toDatabaseValue(): Int = when (this) {
    ExternalTransferAccountType.NOT_RECOGNIZED_BY_CLIENT -> 0
    ExternalTransferAccountType.CHECKING -> 1
    ExternalTransferAccountType.SAVINGS -> 2
}

/**
 * Example: 1 reads as CHECKING, and -1 reads as NOT_RECOGNIZED_BY_CLIENT.
 */
fun Int.toExternalTransferAccountType(): ExternalTransferAccountType =
    ExternalTransferAccountType.values().firstOrNull { it.toDatabaseValue() == this }
        ?: ExternalTransferAccountType.NOT_RECOGNIZED_BY_CLIENT

fun DepositVerificationStatus.toDatabaseValue(): Int = when (this) {
    DepositVerificationStatus.NOT_RECOGNIZED_BY_CLIENT -> 0
    DepositVerificationStatus.VERIFIED -> 1
    DepositVerificationStatus.PENDING -> 2
    DepositVerificationStatus.VERIFICATION_FAILED -> 3
    DepositVerificationStatus.LOCKED_OUT -> 4
}

/**
 * A stored 4 reads back as LOCKED_OUT; 5 or any negative value reads as NOT_RECOGNIZED_BY_CLIENT.
 */
fun Int.toDepositVerificationStatus(): DepositVerificationStatus =
    DepositVerificationStatus.values().firstOrNull { it.toDatabaseValue() == this }
        ?: DepositVerificationStatus.NOT_RECOGNIZED_BY_CLIENT
