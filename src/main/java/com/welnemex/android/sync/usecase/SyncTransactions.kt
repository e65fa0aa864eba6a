/*
 * Syncs transactions for every enabled display account and records the update in the sync status
 * model. When the user is over the account threshold, the transaction sync is skipped and the run
 * is still marked updated and successful. Otherwise the enabled account ids go to the transactions
 * use case, and its two-valued result maps onto SyncResult.
 */
package com.welnemex.android.sync.usecase

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.usecase.GetEnabledDisplayAccountsUseCase
import com.welnemex.android.account.usecase.IsUserOverAccountThresholdUseCase
import com.welnemex.android.sync.persistence.SyncStatusModel
import com.welnemex.android.transaction.usecase.SyncAccountsTransactionsUseCase

class SyncTransactions(
    private val getEnabledDisplayAccountsUseCase: GetEnabledDisplayAccountsUseCase,
    private val useCase: SyncAccountsTransactionsUseCase,
    private val isUserOverAccountThresholdUseCase: IsUserOverAccountThresholdUseCase,
    private val syncStatusModel: SyncStatusModel,
) {
    suspend fun run(): SyncResult {
        // The threshold check runs first, so an over-threshold user never reaches the account
        // lookup or the sync call.
        if (isUserOverAccountThresholdUseCase.run()) {
            syncStatusModel.transactionsUpdated()
            return SyncResult.Success
        }
        // All enabled display accounts are reduced to their ids, and the whole list goes to the
        // use case in one call.
        return getEnabledDisplayAccountsUseCase
            .getEnabledDisplayAccounts()
            .map(Account::id)
            .let { accountIds -> useCase.run(accountIds) }
            .let { syncResult ->
                when (syncResult) {
                    SyncAccountsTransactionsUseCase.Result.SUCCESS -> {
                        syncStatusModel.transactionsUpdated()
                        SyncResult.Success
                    }
                    // A failure leaves the status model untouched, so only success or the
                    // threshold skip marks transactions as updated.
                    SyncAccountsTransactionsUseCase.Result.FAILURE ->
                        SyncResult.Failed("Failed to sync transactions")
                }
            }
    }
}
