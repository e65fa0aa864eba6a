package com.welnemex.zelle.core.account.domain

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.token.data.GetAccountsResult
import com.welnemex.zelle.core.token.domain.GetAvailableTokensUseCase
import com.welnemex.zelle.core.token.network.GetTokensResult

/**
 * The account the user's first enrolled token (phones first) receives into; with no enrolled token
 * on an available account, the first available account. No accounts at all is an error.
 */
class GetPrimaryAccountUseCase(
    private val getAvailableAccountsUseCase: GetAvailableAccountsUseCase,
    private val getAvailableTokensUseCase: GetAvailableTokensUseCase,
) : SuspendUseCase<Unit, GetPrimaryAccountResult> {

    override suspend fun run(params: Unit): GetPrimaryAccountResult {
        val accounts = when (val result = getAvailableAccountsUseCase()) {
            is GetAccountsResult.Success -> result.accounts
            is GetAccountsResult.Error -> return GetPrimaryAccountResult.Error
        }
        val tokens = when (val result = getAvailableTokensUseCase()) {
            is GetTokensResult.Success -> result.enrolledTokens
            is GetTokensResult.Error -> return GetPrimaryAccountResult.Error
            is GetTokensResult.HandledError -> return GetPrimaryAccountResult.HandledError
        }
        return tokens.firstNotNullOfOrNull { token -> accounts.find { it.id == token.accountId } }
            ?.let { GetPrimaryAccountResult.Success(it) }
            ?: accounts.firstOrNull()?.let { GetPrimaryAccountResult.Success(it) }
            ?: GetPrimaryAccountResult.Error
    }
}
