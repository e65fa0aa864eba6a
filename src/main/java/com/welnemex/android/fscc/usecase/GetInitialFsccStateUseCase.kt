/*
 * Assembles the starting state for a transfer into a given account from locally stored data. `run`
 * needs both cached credit card details and the destination account, and returns null if either is
 * missing. Otherwise `loadInitialState` narrows the enabled internal accounts and the stored
 * external accounts to the ids those card details allow, orders each list, and picks a default
 * source account.
 */
package com.welnemex.android.fscc.usecase

import com.welnemex.android.account.AccountComparator
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.account.usecase.GetEnabledDisplayAccountsUseCase
import com.welnemex.android.externaltransferaccount.verified.persistance.ExternalTransferAccountLocalDataSource
import com.welnemex.android.fscc.model.CreditCardDetails
import com.welnemex.android.fscc.model.SelectableAccount
import com.welnemex.android.fscc.model.toSelectableAccount
import com.welnemex.android.fscc.persistence.InMemoryCreditCardDetailsRepository
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase

class GetInitialFsccStateUseCase(
  private val accountLocalDataSource: AccountLocalDataSource,
  private val inMemoryCache: InMemoryCreditCardDetailsRepository,
  private val getEnabledDisplayAccountsUseCase: GetEnabledDisplayAccountsUseCase,
  private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
  private val externalTransferAccountLocalDataSource: ExternalTransferAccountLocalDataSource,
) {

  suspend fun run(toAccountId: AccountId): Result? {
    // A cached entry that holds a failure counts as missing, because `getOrNull` turns it into
    // null.
    val creditCardDetails = inMemoryCache.getCreditCardAccountDetails(toAccountId)?.getOrNull()
    val toAccount = accountLocalDataSource.getAccount(toAccountId)
    if (creditCardDetails == null || toAccount == null) {
      return null
    } else {
      return loadInitialState(toAccount, creditCardDetails)
    }
  }

  private suspend fun loadInitialState(
    toAccount: Account,
    creditCardDetails: CreditCardDetails,
  ): Result {
    val fromAccountVerifiedResult = getEnabledDisplayAccountsUseCase.getEnabledDisplayAccounts()
    val availableExternalAdditionalAccounts = externalTransferAccountLocalDataSource.getAccounts()
    val primary = requirePrimaryInstitutionUseCase.run()
    // Only enabled internal accounts whose ids appear in `fromInternalAccounts` stay, ordered by
    // `AccountComparator` using the primary institution's id.
    val availableAccount =
      fromAccountVerifiedResult
        .filter { it.id in creditCardDetails.fromInternalAccounts }
        .sortedWith(AccountComparator(primary.id))
    val filteredExternalAdditionalAccounts =
      availableExternalAdditionalAccounts
        .filter { it.id in creditCardDetails.fromExternalAccounts }
        .sortedBy { it.name }
    // Prefer the first internal account; fall back to the first external one.
    val selectedAccount =
      availableAccount.firstOrNull()?.toSelectableAccount(primary)
        ?: filteredExternalAdditionalAccounts.firstOrNull()?.toSelectableAccount()

    return Result(toAccount, creditCardDetails, selectedAccount)
  }

  /**
   * Returned only on success; the caller must handle a null `defaultAccount`.
   */
  data class Result(
    val toAccount: Account,
    val cardDetails: CreditCardDetails,
    val defaultAccount: SelectableAccount?,
  )
}
