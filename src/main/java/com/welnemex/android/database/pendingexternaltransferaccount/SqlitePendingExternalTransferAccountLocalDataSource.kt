package com.welnemex.android.database.pendingexternaltransferaccount

import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccount
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccountId
import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountDao
import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountLocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow

class SqlitePendingExternalTransferAccountLocalDataSource(
  private val pendingExternalTransferAccountDao: PendingExternalTransferAccountDao
) : PendingExternalTransferAccountLocalDataSource {
  override suspend fun getAccounts(): List<PendingExternalTransferAccount> =
    pendingExternalTransferAccountDao.getAccounts()

  override suspend fun getAccount(accountId: PendingExternalTransferAccountId): PendingExternalTransferAccount? =
    pendingExternalTransferAccountDao.getAccount(accountId).orNull()

  override suspend fun saveAccount(account: PendingExternalTransferAccount) {
    pendingExternalTransferAccountDao.saveAccount(account)
  }

  override suspend fun saveAccounts(accounts: List<PendingExternalTransferAccount>) {
    pendingExternalTransferAccountDao.saveAccounts(accounts)
  }

  override suspend fun deleteAccount(pendingAccountId: PendingExternalTransferAccountId) {
    pendingExternalTransferAccountDao.deleteAccount(pendingAccountId)
  }

  override fun observeAccount(id: PendingExternalTransferAccountId): Flow<PendingExternalTransferAccount?> =
    pendingExternalTransferAccountDao.observeAccount(id).asFlow().map { it.orNull() }

  override fun observeAccounts(): Flow<List<PendingExternalTransferAccount>> =
    pendingExternalTransferAccountDao.observeAccounts().asFlow()
}
