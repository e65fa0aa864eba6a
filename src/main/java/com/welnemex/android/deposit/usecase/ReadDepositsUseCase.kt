package com.welnemex.android.deposit.usecase

import com.welnemex.android.deposit.model.Deposit
import com.welnemex.android.deposit.persistence.DepositLocalDataSource
import java.util.concurrent.TimeUnit

/**
 * The stored deposits made in the past 30 days, as the recent deposits list shows them.
 */
class ReadDepositsUseCase(
    private val depositLocalDataSource: DepositLocalDataSource,
) {
    suspend fun run(): List<Deposit> {
        val oldest = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(RECENT_DAYS)
        return depositLocalDataSource.readDeposits().filter { it.createdAt >= oldest }
    }

    private companion object {
        const val RECENT_DAYS = 30L
    }
}
