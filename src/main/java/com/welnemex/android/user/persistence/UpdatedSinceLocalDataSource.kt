/*
 * Declares suspend get and update pairs for two Instant markers, transactions and payments, where
 * each get may return null.
 */
package com.welnemex.android.user.persistence

import java.time.Instant

interface UpdatedSinceLocalDataSource {
    suspend fun getTransactionsUpdatedSince(): Instant?
    suspend fun updateTransactionsUpdatedSince(lastUpdated: Instant)
    suspend fun getPaymentsUpdatedSince(): Instant?
    suspend fun updatePaymentsUpdatedSince(lastUpdated: Instant)
}
