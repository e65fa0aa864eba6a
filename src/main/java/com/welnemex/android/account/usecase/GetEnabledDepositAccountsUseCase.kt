/*
 * Lists the primary institution's accounts from the local data source, keeping only deposit
 * accounts marked showInApp.
 */
package com.welnemex.android.account.usecase

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountType
import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase

class GetEnabledDepositAccountsUseCase(
  private val accountLocalDataSource: AccountLocalDataSource,
  private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase
) {
  suspend fun run(): List<Account> {
    val institution = requirePrimaryInstitutionUseCase.run()
    // Both conditions must hold, so a hidden deposit account or a shown account of another type is
    // dropped.
    return accountLocalDataSource.getInstitutionAccounts(institution.id).filter { account ->
      account.showInApp && account.type == AccountType.DEPOSIT
    }
  }
}
