/*
 * Outcome of loading accounts: accounts with endorsement and limit messages, a blocked user with
 * an optional message, or Failure.
 */
package com.welnemex.android.ensenta.usecase

import com.welnemex.android.ensenta.model.Account

sealed class GetAccountsResult {
    data class Success(
        val accounts: List<Account>,
        val endorsementMessage: String?,
        val limitMessages: List<String>
    ) : GetAccountsResult()

    data class UserBlocked(val message: String?) : GetAccountsResult()

    object Failure : GetAccountsResult()
}
