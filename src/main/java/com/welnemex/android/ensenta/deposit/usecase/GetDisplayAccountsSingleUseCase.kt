/*
 * Turns the raw account lookup into display-ready results. It runs the wrapped accounts use case
 * and maps each outcome to the matching display result. On success it formats every account's name
 * and balance, and passes the endorsement and limit messages through unchanged.
 */
package com.welnemex.android.ensenta.deposit.usecase

import com.welnemex.android.ensenta.deposit.presentation.DisplayDepositAccount
import com.welnemex.android.ensenta.usecase.GetAccountsResult
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase
import com.welnemex.android.utils.formatAsCurrency

class GetDisplayAccountsSingleUseCase(
    private val getAccountsUseCase: SingleUseCase<Unit, GetAccountsResult>,
    dispatchers: DispatcherProvider,
) : SingleUseCase<Unit, GetDisplayAccountsResult>(dispatchers) {
    /**
     * The when has no else branch, so adding a new GetAccountsResult subtype stops compilation
     * until this when handles it.
     */
    override suspend fun run(params: Unit) = when (val result = getAccountsUseCase.run(Unit)) {
        is GetAccountsResult.Success -> {
            GetDisplayAccountsResult.Success(
                displayAccounts = getDisplayAccountsFromResult(result),
                endorsementMessage = result.endorsementMessage,
                limitMessages = result.limitMessages,
            )
        }
        is GetAccountsResult.UserBlocked -> {
            GetDisplayAccountsResult.UserBlocked(result.message)
        }
        GetAccountsResult.Failure -> {
            GetDisplayAccountsResult.Failure
        }
    }

    private fun getDisplayAccountsFromResult(
        result: GetAccountsResult.Success,
    ): List<DisplayDepositAccount> {
        // Order, id and index are carried over unchanged, so the display list matches the source
        // accounts one to one.
        return result.accounts.map {
            DisplayDepositAccount(
                id = it.id,
                accountName = "${it.name} (${it.maskedAccountNumber})",
                accountBalance = it.balance.formatAsCurrency(),
                index = it.index,
            )
        }
    }
}
