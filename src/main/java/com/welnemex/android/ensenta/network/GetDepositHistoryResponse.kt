/*
 * Outcomes of fetching deposit history: the deposits, or an error, with no session-expired case.
 */
package com.welnemex.android.ensenta.network

import com.welnemex.android.ensenta.model.Deposit

sealed class GetDepositHistoryResponse {
    data class Success(val depositHistory: List<Deposit>) : GetDepositHistoryResponse() {
        /**
         * Another name for depositHistory that returns the same list.
         */
        val deposits: List<Deposit> get() = depositHistory
    }

    sealed class Error : GetDepositHistoryResponse() {
        data class Deserialization(val throwable: Throwable) : Error()
        object NotFound : Error()
        object Unknown : Error()
    }
}
