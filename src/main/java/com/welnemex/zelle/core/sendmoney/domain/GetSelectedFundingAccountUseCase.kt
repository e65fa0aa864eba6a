/*
 * Resolves the funding account for the send-money flow from flow storage, looking up available
 * accounts or the primary account when needed. Any account found by lookup is written back to
 * storage, so later calls return it directly.
 */
package com.welnemex.zelle.core.sendmoney.domain

import com.welnemex.zelle.core.account.domain.GetAvailableAccountsUseCase
import com.welnemex.zelle.core.account.domain.GetPrimaryAccountResult
import com.welnemex.zelle.core.account.domain.GetPrimaryAccountUseCase
import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.common.domain.run
import com.welnemex.zelle.core.common.model.Account
import com.welnemex.zelle.core.sendmoney.data.SendMoneyFlowStorage
import com.welnemex.zelle.core.token.data.GetAccountsResult

class GetSelectedFundingAccountUseCase(
  private val storage: SendMoneyFlowStorage,
  private val getAvailableAccountsUseCase: GetAvailableAccountsUseCase,
  private val getPrimaryAccountUseCase: GetPrimaryAccountUseCase,
) : SuspendUseCase<Unit, GetSelectedFundingAccountUseCase.Result> {

  /**
   * HandledError comes only from the primary-account lookup's own HandledError; every other
   * failure maps to Error.
   */
  sealed class Result {
    data class Success(val account: Account) : Result()

    object Error : Result()

    object HandledError : Result()
  }

  // Prefers the stored account, then the account matching the stored id, then the primary account.
  override suspend fun run(params: Unit): Result =
    storage.currentState.fundingAccount?.let {
      // This return exits run at once, so nothing is fetched while an account is already stored.
      return Result.Success(it)
    }
      ?: run { storage.currentState.fundingAccountId }
        ?.let {
          // A failed account fetch returns Error at once without trying the primary account, while
          // an id with no matching account yields null and falls through to the primary lookup.
          when (val result = getAvailableAccountsUseCase.run()) {
            is GetAccountsResult.Success ->
              result.accounts.find { account -> account.id == it }?.also { account ->
                setFundingAccount(account)
              }
            is GetAccountsResult.Error -> return Result.Error
          }
        }
        ?.let {
          return Result.Success(it)
        }

        ?: when (val result = getPrimaryAccountUseCase.run()) {
          is GetPrimaryAccountResult.Success -> {
            // Storing the primary account lets the next call take the first branch.
            setFundingAccount(result.account)
            Result.Success(result.account)
          }
          is GetPrimaryAccountResult.Error -> Result.Error
          is GetPrimaryAccountResult.HandledError -> Result.HandledError
        }

  private fun setFundingAccount(fundingAccount: Account) {
    storage.updateFundingAccount(fundingAccount)
  }
}
