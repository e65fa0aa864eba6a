/*
 * Maps the server's strings for transfer types and schedule options to enums. Any unlisted string
 * maps to NOT_RECOGNIZED_BY_CLIENT instead of throwing.
 */
package com.welnemex.android.transferaccount.network

import com.welnemex.android.transferaccount.model.TransferScheduleOption
import com.welnemex.android.transferaccount.model.TransferType

/**
 * Matching is exact and case-sensitive, so "regularPayment" becomes NOT_RECOGNIZED_BY_CLIENT.
 */
fun String.toTransferType(): TransferType = when (this) {
    "RegularPayment" -> TransferType.REGULAR_PAYMENT
    "PrincipalPayment" -> TransferType.PRINCIPAL_PAYMENT
    "InterestPayment" -> TransferType.INTEREST_PAYMENT
    else -> TransferType.NOT_RECOGNIZED_BY_CLIENT
}

fun String.toTransferScheduleOption(): TransferScheduleOption = when (this) {
    "Immediate" -> TransferScheduleOption.IMMEDIATE
    "Scheduled" -> TransferScheduleOption.SCHEDULED
    else -> TransferScheduleOption.NOT_RECOGNIZED_BY_CLIENT
}
