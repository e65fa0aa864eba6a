/*
 * Outcome of loading deposit history: the deposits, or a Failure with no details.
 */
package com.welnemex.android.ensenta.usecase

import com.welnemex.android.ensenta.model.Deposit

sealed class GetDepositHistoryResult {
    data class Success(val deposits: List<Deposit>) : GetDepositHistoryResult()

    object Failure : GetDepositHistoryResult()
}
