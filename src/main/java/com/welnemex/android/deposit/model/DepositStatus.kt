/*
 * Enumerates the three states a deposit's status can hold.
 */
package com.welnemex.android.deposit.model

enum class DepositStatus {
    PROCESSING,
    REJECTED,
    ACCEPTED,
}
