/*
 * Holds the shared state of the deposit history screens: one view state with the list state and
 * the selected deposit, a router for navigation events, and a private copy of the loaded deposits.
 * Loading starts at construction and again on retry. A successful result fills both the copy and
 * the displayed list, while a failure marks the list as failed. Clicks must come in order, deposit
 * first and then item, because the item handler only adds an item to a deposit that is already
 * selected. Both click handlers do nothing unless the list has loaded.
 */
package com.welnemex.android.ensenta.history.common.presentation

import androidx.lifecycle.ViewModel
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.ensenta.history.details.presentation.DepositDetailsViewState
import com.welnemex.android.ensenta.history.details.presentation.DepositItemDetailsViewState
import com.welnemex.android.ensenta.history.details.presentation.toDisplayDepositItemDetails
import com.welnemex.android.ensenta.history.details.presentation.toDisplay as toDisplayDetails
import com.welnemex.android.ensenta.history.list.presentation.DepositHistoryListViewState
import com.welnemex.android.ensenta.history.list.presentation.toDisplay
import com.welnemex.android.ensenta.model.Deposit
import com.welnemex.android.ensenta.model.DepositId
import com.welnemex.android.ensenta.model.DepositItemId
import com.welnemex.android.ensenta.navigation.EnsentaDestinations
import com.welnemex.android.ensenta.usecase.GetDepositHistoryResult
import com.welnemex.android.utils.SingleUseCase
import com.welnemex.android.utils.execute

class DepositHistoryViewModel(
    private val getDepositHistoryUseCase: SingleUseCase<Unit, GetDepositHistoryResult>,
) : ViewModel() {

    val viewState: NonNullMutableLiveData<DepositHistoryViewState> = NonNullMutableLiveData(
        DepositHistoryViewState(
            listViewState = DepositHistoryListViewState.Loading,
            selectedDeposit = null
        )
    )
    val router: NavigationLiveEvent = NavigationLiveEvent()

    /**
     * Raw deposits from the last successful load, kept so the click handlers can find a deposit by
     * id; the display models in the view state cannot be searched that way.
     */
    private var cachedDeposits: List<Deposit> = emptyList()

    init {
        loadDepositHistory()
    }

    fun loadDepositHistory() {
        viewState.update { it.toLoading() }
        // Emptied before the request so that, until a new result arrives, no lookup by id can
        // match a deposit from an earlier load.
        cachedDeposits = emptyList()
        getDepositHistoryUseCase.execute { result ->
            when (result) {
                is GetDepositHistoryResult.Success -> {
                    cachedDeposits = result.deposits
                    val displayDeposits = result.deposits.map { deposit ->
                        deposit.toDisplay()
                    }
                    viewState.update { it.toDepositsLoadedList(displayDeposits) }
                }

                is GetDepositHistoryResult.Failure -> {
                    viewState.update { it.toFailed() }
                }
            }
        }
    }

    fun onClickMakeADepositButton() {
        router.navigate(
            EnsentaDestinations.EnsentaHistoryFlow.toEnsentaDeposit,
            EnsentaDestinations.EnsentaDepositFlow.Args
        )
    }

    fun onClickDeposit(depositId: DepositId) {
        // Clicks during loading or after a failure are ignored, and an id missing from the cached
        // list is a no-op, so selection and navigation happen only for a known deposit.
        if (viewState.value.listViewState !is DepositHistoryListViewState.HistoryList) return
        val deposit = cachedDeposits.find { it.id == depositId } ?: return
        viewState.update {
            it.copy(
                selectedDeposit = DepositDetailsViewState(
                    depositDetails = deposit.toDisplayDetails(),
                    selectedDepositItem = null
                )
            )
        }
        router.navigate(
            EnsentaDestinations.EnsentaHistoryFlow.toDepositDetails,
            EnsentaDestinations.EnsentaHistoryFlow.DepositDetails.Args
        )
    }

    fun onClickDepositItem(depositItemId: DepositItemId) {
        if (viewState.value.listViewState !is DepositHistoryListViewState.HistoryList) return
        // The deposit is found through the id it shares with the item. If the item is absent,
        // indexOfFirst gives -1, getOrNull(-1) gives null and the call returns.
        val deposit = cachedDeposits.find { it.id == depositItemId.depositId } ?: return
        val depositItemIndex = deposit.depositItems.indexOfFirst { it.depositItemId == depositItemId }
        val depositItem = deposit.depositItems.getOrNull(depositItemIndex) ?: return
        // The safe call keeps selectedDeposit null if no deposit was chosen first. The item number
        // is one-based: the third of five items gives itemNumber 3 and totalItemCount 5.
        viewState.update {
            it.copy(
                selectedDeposit = it.selectedDeposit?.copy(
                    selectedDepositItem = DepositItemDetailsViewState(
                        depositItem = depositItem.toDisplayDepositItemDetails(
                            itemNumber = depositItemIndex + 1,
                            totalItemCount = deposit.depositItems.size
                        )
                    )
                )
            )
        }
        router.navigate(
            EnsentaDestinations.EnsentaHistoryFlow.toDepositItemBottomSheet,
            EnsentaDestinations.EnsentaHistoryFlow.DepositItemBottomSheet.Args
        )
    }

    fun onClickTryAgain() {
        loadDepositHistory()
    }

    /**
     * Calls clear on the use case when this view model is discarded.
     */
    override fun onCleared() {
        getDepositHistoryUseCase.clear()
    }
}
