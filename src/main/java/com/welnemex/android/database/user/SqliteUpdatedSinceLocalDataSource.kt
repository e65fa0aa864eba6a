/*
 * Converts stored epoch-millisecond timestamps for transaction and payment syncs to and from
 * Instant values through the user DAO.
 */
package com.welnemex.android.database.user

import com.welnemex.android.user.persistence.UpdatedSinceLocalDataSource
import com.welnemex.android.user.persistence.UserDao
import java.time.Instant

class SqliteUpdatedSinceLocalDataSource(
  private val userDao: UserDao
) : UpdatedSinceLocalDataSource {
  /**
   * A missing or non-positive stored value counts as never synced and gives null; for example,
   * 1500 becomes the instant 1.5 seconds after the epoch.
   */
  override suspend fun getTransactionsUpdatedSince(): Instant? =
    userDao.readTransactionsUpdatedSince()?.takeIf { it > 0 }?.let(Instant::ofEpochMilli)

  override suspend fun updateTransactionsUpdatedSince(instant: Instant) =
    userDao.updateTransactionsUpdatedSince(instant.toEpochMilli())

  override suspend fun getPaymentsUpdatedSince(): Instant? =
    userDao.readPaymentsUpdatedSince()?.takeIf { it > 0 }?.let(Instant::ofEpochMilli)

  override suspend fun updatePaymentsUpdatedSince(instant: Instant) =
    userDao.updatePaymentsUpdatedSince(instant.toEpochMilli())
}
