/*
 * Declares a local store for external transfer accounts, with no implementation given here.
 * Callers can observe the whole list or one account as a Flow, read them once through suspend
 * calls, save one account or many, and delete one by id.
 */
package com.welnemex.android.externaltransferaccount.verified.persistance

import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccount
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccountId
import kotlinx.coroutines.flow.Flow

interface ExternalTransferAccountLocalDataSource {
  fun observeAccounts(): Flow<List<ExternalTransferAccount>>
  fun observeAccount(id: ExternalTransferAccountId): Flow<ExternalTransferAccount?>
  suspend fun getAccounts(): List<ExternalTransferAccount>
  suspend fun getAccount(accountId: ExternalTransferAccountId): ExternalTransferAccount?
  suspend fun saveAccounts(accounts: List<ExternalTransferAccount>)
  suspend fun saveAccount(account: ExternalTransferAccount)
  suspend fun deleteAccount(verifiedAccountId: ExternalTransferAccountId)
}
