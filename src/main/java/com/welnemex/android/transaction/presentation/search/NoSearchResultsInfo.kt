package com.welnemex.android.transaction.presentation.search

/**
 * What a search with no results covered: the total count of transactions searched, or the date of
 * the oldest transaction of the single selected account.
 */
sealed class NoSearchResultsInfo {
    data class Count(val totalTransactionCount: Int) : NoSearchResultsInfo()
    data class Date(val oldestTransactionDate: Long) : NoSearchResultsInfo()
}
