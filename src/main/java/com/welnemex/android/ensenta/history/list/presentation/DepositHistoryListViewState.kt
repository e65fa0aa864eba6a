package com.welnemex.android.ensenta.history.list.presentation

sealed class DepositHistoryListViewState {
    object Loading : DepositHistoryListViewState()

    /** An empty list means the user has made no deposits yet. */
    data class HistoryList(val deposits: List<DisplayDepositHistoryItem>) : DepositHistoryListViewState()

    object Failed : DepositHistoryListViewState()
}
