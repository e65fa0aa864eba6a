package com.welnemex.android.ensenta.history.common.presentation

import com.welnemex.android.ensenta.history.details.presentation.DepositDetailsViewState
import com.welnemex.android.ensenta.history.list.presentation.DepositHistoryListViewState
import com.welnemex.android.ensenta.history.list.presentation.DisplayDepositHistoryItem

/**
 * The history flow's shared state: the list, and the deposit (and item) the user opened from it.
 */
data class DepositHistoryViewState(
    val listViewState: DepositHistoryListViewState,
    val selectedDeposit: DepositDetailsViewState?,
) {
    fun toLoading() = copy(listViewState = DepositHistoryListViewState.Loading)

    fun toDepositsLoadedList(deposits: List<DisplayDepositHistoryItem>) =
        copy(listViewState = DepositHistoryListViewState.HistoryList(deposits))

    fun toFailed() = copy(listViewState = DepositHistoryListViewState.Failed, selectedDeposit = null)
}
