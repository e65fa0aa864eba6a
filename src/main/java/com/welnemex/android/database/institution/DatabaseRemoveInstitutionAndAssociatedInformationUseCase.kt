/*
 * Removes an institution together with its accounts, their transactions and those transactions'
 * tags, working through four local data sources. It walks each account of the institution, then
 * each transaction of that account. Tags go before their transaction, and each transaction goes
 * before its account. The institution row is deleted last.
 */
package com.welnemex.android.database.institution

import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.android.institution.persistence.RemoveInstitutionAndAssociatedInformationUseCase
import com.welnemex.android.transaction.persistence.TagLocalDataSource
import com.welnemex.android.transaction.persistence.TransactionLocalDataSource

class DatabaseRemoveInstitutionAndAssociatedInformationUseCase(
  private val institutionLocalDataSource: InstitutionLocalDataSource,
  private val accountLocalDataSource: AccountLocalDataSource,
  private val transactionLocalDataSource: TransactionLocalDataSource,
  private val tagLocalDataSource: TagLocalDataSource,
) : RemoveInstitutionAndAssociatedInformationUseCase {
  override suspend fun run(institutionId: InstitutionId) {
    val accounts = accountLocalDataSource.getInstitutionAccounts(institutionId)

    // Each account is emptied of its transactions and their tags before the account itself is
    // deleted.
    accounts.forEach { account ->
      val transactions = transactionLocalDataSource.readLimitedTransactionsByAccount(account.id, limit = null)

      transactions.forEach { transaction ->
        tagLocalDataSource.deleteTags(transaction.id)
        transactionLocalDataSource.deleteTransaction(transaction.id)
      }

      accountLocalDataSource.deleteAccountById(account.id)
    }

    institutionLocalDataSource.deleteInstitutionById(institutionId)
  }
}
