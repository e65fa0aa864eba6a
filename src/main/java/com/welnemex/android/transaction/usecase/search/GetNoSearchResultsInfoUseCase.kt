package com.welnemex.android.transaction.usecase.search

import com.welnemex.android.transaction.persistence.TransactionLocalDataSource
import com.welnemex.android.transaction.presentation.search.NoSearchResultsInfo
import com.welnemex.android.transaction.presentation.search.TransactionFilterOptions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

class GetNoSearchResultsInfoUseCase(
    private val transactionLocalDataSource: TransactionLocalDataSource
) {
    /**
     * A new filter value cancels the query for the previous selection. A null from the data source
     * is passed on as null.
     */
    fun observe(filterOptions: Flow<TransactionFilterOptions>): Flow<NoSearchResultsInfo?> =
        filterOptions.map { filterOptions ->
            if (filterOptions.selectedAccounts.isEmpty()) {
                // If nothing is selected, that implies all accounts
                filterOptions.accounts.map { it.id }
            } else {
                // One id leads to the oldest-date query below. Any other size, including zero when
                // there are no accounts, leads to the count query.
                filterOptions.selectedAccounts.toList()
            }
        }.transformLatest { selectedAccounts ->
            if (selectedAccounts.size == 1) {
                // If a single account is selected, we can show the date of the oldest transaction
                emitAll(transactionLocalDataSource.observeOldestTransactionForAccount(selectedAccounts.first()).map { transaction ->
                    transaction?.let { NoSearchResultsInfo.Date(it.date) }
                })
            } else {
                // If multiple accounts are selected, we can show the amount of transactions total
                emitAll(transactionLocalDataSource.observeTotalTransactionCountByAccounts(selectedAccounts)
                    .map { count ->
                        count?.let { NoSearchResultsInfo.Count(it) }
                    })
            }
        }
}
