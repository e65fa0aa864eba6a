/*
 * Identifies a check by its deposit's id and its item number within that deposit.
 */
package com.welnemex.android.ensenta.model

data class DepositItemId(
    val depositId: DepositId,
    val itemNumber: Int
)
