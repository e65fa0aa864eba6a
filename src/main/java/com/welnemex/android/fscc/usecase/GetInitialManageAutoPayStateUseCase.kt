/*
 * Builds the starting state for an autopay management screen. run reads the cached card details
 * and the stored account, and only when both exist does it resolve the current autopay source into
 * a SelectableAccount. It returns all three in a Result, or null otherwise.
 */
package com.welnemex.android.fscc.usecase

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.externaltransferaccount.verified.persistance.ExternalTransferAccountLocalDataSource
import com.welnemex.android.fscc.model.CreditCardDetails
import com.welnemex.android.fscc.model.SelectableAccount
import com.welnemex.android.fscc.model.toSelectableAccount
import com.welnemex.android.fscc.persistence.InMemoryCreditCardDetailsRepository
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase

class GetInitialManageAutoPayStateUseCase(
    private val accountLocalDataSource: AccountLocalDataSource,
    private val inMemoryCache: InMemoryCreditCardDetailsRepository,
    private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
    private val externalTransferAccountLocalDataSource: ExternalTransferAccountLocalDataSource
) {

    suspend fun run(toAccountId: AccountId): Result? {
        // getOrNull turns a cached failure into null, so a failed lookup and a missing entry both
        // end in a null result.
        val details = inMemoryCache.getCreditCardAccountDetails(toAccountId)?.getOrNull()
        val account = accountLocalDataSource.getAccount(toAccountId)
        // Both values are needed; if either is missing, no institution or autopay lookup is made.
        return if (details == null || account == null) null
        else loadInitialAutopayState(account, details)
    }

    private suspend fun loadInitialAutopayState(
        toAccount: Account,
        details: CreditCardDetails
    ): Result {
        // Runs even when no autopay is set; only the internal-account conversion uses it.
        val primaryInstitution = requirePrimaryInstitutionUseCase.run()

        // Autopay source is either an internal account (Left) or an external transfer account (Right)
        val currentAutopayAccount: SelectableAccount? =
            details.autopay?.fromAccount?.fold(
                { accountLocalDataSource.getAccount(it)?.toSelectableAccount(primaryInstitution) },
                { externalTransferAccountLocalDataSource.getAccount(it)?.toSelectableAccount() }
            )

        // currentAutopayAccount is null when there is no autopay, or when its source account is
        // not found locally.
        return Result(toAccount, details, currentAutopayAccount)
    }

    data class Result(
        val toAccount: Account,
        val cardDetails: CreditCardDetails,
        val currentAutoPayAccount: SelectableAccount?,
    )
}
