/*
 * Puts the account DAO behind the local data source interface, passing most calls straight
 * through. Lookups of one account turn the DAO's optional result into null with orNull. The
 * observe methods turn the DAO's reactive-streams publishers into coroutine Flows with asFlow.
 */
package com.welnemex.android.database.externaltransferaccount

import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccount
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccountId
import com.welnemex.android.externaltransferaccount.verified.persistance.ExternalTransferAccountDao
import com.welnemex.android.externaltransferaccount.verified.persistance.ExternalTransferAccountLocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow

class SqliteExternalTransferAccountLocalDataSource(
  private val externalTransferAccountDao: ExternalTransferAccountDao
) : ExternalTransferAccountLocalDataSource {
  override suspend fun getAccounts(): List<ExternalTransferAccount> =
    externalTransferAccountDao.getAccounts()

  /**
   * A missing account comes back as null, not as an error.
   */
  override suspend fun getAccount(accountId: ExternalTransferAccountId): ExternalTransferAccount? =
    externalTransferAccountDao.getAccount(accountId).orNull()

  override suspend fun saveAccount(account: ExternalTransferAccount) {
    externalTransferAccountDao.saveAccount(account)
  }

  override suspend fun saveAccounts(accounts: List<ExternalTransferAccount>) {
    externalTransferAccountDao.saveAccounts(accounts)
  }

  override suspend fun deleteAccount(verifiedAccountId: ExternalTransferAccountId) {
    externalTransferAccountDao.deleteAccount(verifiedAccountId)
  }

  /**
   * Each emission is unwrapped, so the Flow emits null whenever the DAO reports no account and
   * keeps emitting as the stored row changes.
   */
  override fun observeAccount(id: ExternalTransferAccountId): Flow<ExternalTransferAccount?> =
    externalTransferAccountDao.observeAccount(id).asFlow().map { it.orNull() }

  override fun observeAccounts(): Flow<List<ExternalTransferAccount>> =
    externalTransferAccountDao.observeAccounts().asFlow()
}
