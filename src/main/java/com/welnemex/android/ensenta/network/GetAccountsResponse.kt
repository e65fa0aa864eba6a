/*
 * Outcomes of fetching accounts: the accounts with an optional endorsement message and limit
 * messages, or an error, where UserBlocked takes the place of session expiry.
 */
package com.welnemex.android.ensenta.network

import com.welnemex.android.ensenta.model.Account

sealed class GetAccountsResponse {
    data class Success(
        val accounts: List<Account>,
        val endorsementMessage: String?,
        val limitMessages: List<String>,
    ) : GetAccountsResponse()

    sealed class Error : GetAccountsResponse() {
        data class UserBlocked(val message: String?) : Error()
        data class Deserialization(val throwable: Throwable) : Error()
        object NotFound : Error()
        object Unknown : Error()
    }
}
