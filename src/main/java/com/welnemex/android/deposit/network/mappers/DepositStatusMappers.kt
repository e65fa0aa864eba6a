/*
 * Translates deposit status in both directions between the server's capitalized strings and
 * DepositStatus, so the two functions have to stay exact inverses of each other.
 */
package com.welnemex.android.deposit.network.mappers

import com.welnemex.android.deposit.model.DepositStatus

/**
 * Matching is exact and case-sensitive, so "accepted" throws IllegalArgumentException instead of
 * mapping.
 */
fun String.toDepositStatus(): DepositStatus =
    when (this) {
        "Accepted" -> DepositStatus.ACCEPTED
        "Processing" -> DepositStatus.PROCESSING
        "Rejected" -> DepositStatus.REJECTED
        else -> throw IllegalArgumentException("Corresponding enum does not exist for value $this")
    }

/**
 * This when has no else branch, so adding a DepositStatus constant stops it compiling until that
 * constant gets a string.
 */
fun DepositStatus.toNetwork(): String =
    when (this) {
        DepositStatus.PROCESSING -> "Processing"
        DepositStatus.REJECTED -> "Rejected"
        DepositStatus.ACCEPTED -> "Accepted"
    }
