/*
 * The outcomes of fetching the accounts for a deposit, which the session-start view model maps one
 * to one onto its view states.
 */
package com.welnemex.android.ensenta.deposit.usecase

import com.welnemex.android.ensenta.deposit.presentation.DisplayDepositAccount

sealed class GetDisplayAccountsResult {
    data class Success(
        val displayAccounts: List<DisplayDepositAccount>,
        val endorsementMessage: String?,
        val limitMessages: List<String>,
    ) : GetDisplayAccountsResult()

    data class UserBlocked(val message: String?) : GetDisplayAccountsResult()

    object Failure : GetDisplayAccountsResult()
}
