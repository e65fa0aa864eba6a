/*
 * Drives an ACH batch list screen with an Active tab and a History tab. One shared entitlements
 * flow feeds three consumers: the view-state update in init, and two paging streams. Each paging
 * stream starts only once its list flag is true, and it maps every item to a display model using
 * the display flags. UI callbacks then store load states, the chosen tab or the selected batch in
 * the view state, or they emit a navigation event when the screen is not dual-pane.
 */
package com.welnemex.android.ach.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.map
import com.welnemex.android.ach.model.AchEntitlements
import com.welnemex.android.ach.model.ActiveAchBatch
import com.welnemex.android.ach.model.HistoricalAchBatch
import com.welnemex.android.ach.navigation.AchDestinations
import com.welnemex.android.ach.presentation.active.ActiveAchBatchDisplayModel
import com.welnemex.android.ach.presentation.historical.HistoricalAchBatchDisplayModel
import com.welnemex.android.ach.usecase.ActiveAchBatchListPagerFactory
import com.welnemex.android.ach.usecase.HistoricalAchBatchListPagerFactory
import com.welnemex.android.ach.usecase.ObserveAchEntitlementsUseCase
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class AchListViewModel(
    private val activePagerFactory: ActiveAchBatchListPagerFactory,
    private val historicalPagerFactory: HistoricalAchBatchListPagerFactory,
    observeAchEntitlementsUseCase: ObserveAchEntitlementsUseCase,
    dispatchers: DispatcherProvider,
) : ViewModel() {
    val navigation: NavigationLiveEvent = NavigationLiveEvent()

    /**
     * The state starts on the Active tab, with every other argument null or false until
     * entitlements arrive; the arguments are positional, so they must follow AchListState's
     * constructor order.
     */
    val viewState: NonNullMutableLiveData<AchListState> =
        NonNullMutableLiveData(
            AchListState(AchListTab.Active, null, null, false, false, false, false, false, null, null),
        )

    /**
     * stateIn shares one upstream collection, run on the io dispatcher, among all collectors while
     * any is subscribed; filterNotNull drops the null seed, so collectors only ever see real
     * entitlements.
     */
    val entitlementsState: Flow<AchEntitlements> =
        observeAchEntitlementsUseCase
            .observe()
            .flowOn(dispatchers.io)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
            .filterNotNull()

    /**
     * After the filter the key is always true, so distinctUntilChangedBy passes only the first
     * enabled emission per collection; later entitlement changes, even to the display flags, do
     * not restart this pager. cachedIn keeps loaded pages in viewModelScope so re-collection
     * reuses them.
     */
    val pagedActiveAchBatch: Flow<PagingData<ActiveAchBatchDisplayModel>> =
        entitlementsState
            .filter { it.viewBatchListEnabled }
            .distinctUntilChangedBy { it.viewBatchListEnabled }
            .flatMapLatest {
                // Here it is the entitlements captured by flatMapLatest; items whose isActive is
                // false are dropped after loading, so a page can show fewer rows than were
                // fetched. For example, posIdEnabled true and disableTemplateEnabled true give
                // showPointOfSaleId true and showTemplateName false.
                activePagerFactory.stream.flow
                    .map { pagingData ->
                        pagingData.filter { it.isActive }
                            .map { activeBatch ->
                                activeBatch.toActiveAchBatchDisplayModel(
                                    showPointOfSaleId = it.posIdEnabled,
                                    showTemplateName = !it.disableTemplateEnabled,
                                    showPayType = !it.disablePayTypeEnabled,
                                )
                            }
                    }
            }
            .cachedIn(viewModelScope)

    /**
     * Gated the same way as the active stream, but on viewHistoryListEnabled, and it has the same
     * one-emission behaviour.
     */
    val pagedHistoricalAchBatch: Flow<PagingData<HistoricalAchBatchDisplayModel>> =
        entitlementsState
            .filter { it.viewHistoryListEnabled }
            .distinctUntilChangedBy { it.viewHistoryListEnabled }
            .flatMapLatest {
                // Unlike the active stream, every loaded item is kept and mapped, with no
                // filtering.
                historicalPagerFactory.stream.flow
                    .map { pagingData ->
                        pagingData.map { historicalBatch ->
                            historicalBatch.toHistoricalAchBatchDisplayModel(
                                showPointOfSaleId = it.posIdEnabled,
                                showTemplateName = !it.disableTemplateEnabled,
                                showPayType = !it.disablePayTypeEnabled,
                            )
                        }
                    }
            }
            .cachedIn(viewModelScope)

    init {
        // Each entitlements emission copies the five flags into the current state through a copy,
        // leaving the load states and selections untouched.
        entitlementsState.observeWithViewModel(this, dispatchers) { it ->
            viewState.applyUpdate { state ->
                val isViewBatchListEnabled = it.viewBatchListEnabled
                val isViewHistoricalListEnabled = it.viewHistoryListEnabled
                val isViewBatchDetailsEnabled = it.viewBatchDetailsEnabled
                val isViewHistoricalDetailsEnabled = it.viewHistoryDetailsEnabled
                val isCreateNewBatchEnabled = it.createNewBatchEnabled
                state.copy(
                    // Switch to the only tab the entitlements allow; otherwise keep the current one
                    selectedTab =
                        if (it.viewHistoryListEnabled && !it.viewBatchListEnabled) {
                            AchListTab.History
                        } else if (it.viewBatchListEnabled && !it.viewHistoryListEnabled) {
                            AchListTab.Active
                        } else {
                            // Both flags true keeps the user's tab; both false also keeps it,
                            // although neither paging stream will start.
                            state.selectedTab
                        },
                    viewBatchListEnabled = isViewBatchListEnabled,
                    viewHistoryListEnabled = isViewHistoricalListEnabled,
                    viewBatchDetailsEnabled = isViewBatchDetailsEnabled,
                    viewHistoryDetailsEnabled = isViewHistoricalDetailsEnabled,
                    createNewBatchEnabled = isCreateNewBatchEnabled,
                )
            }
        }
    }

    fun onActiveLoadStateChanged(loadState: CombinedLoadStates) {
        // The two tabs' load states are stored in separate fields, so one list's loading or error
        // does not overwrite the other's.
        viewState.applyUpdate { it.copy(activeTabLoadState = loadState) }
    }

    fun onHistoricalLoadStateChanged(historicalLoadState: CombinedLoadStates) {
        viewState.applyUpdate { it.copy(historicalTabLoadState = historicalLoadState) }
    }

    fun onTabSelected(selectedTab: AchListTab) {
        // A later entitlements emission can switch this back when only one list is allowed.
        viewState.applyUpdate { it.copy(selectedTab = selectedTab) }
    }

    fun onActiveBatchSelected(
        selectedBatch: ActiveAchBatch,
        isDualPane: Boolean,
    ) {
        // In dual-pane mode the selection is held in state for a side detail view; in single-pane
        // mode the state's selection is left unchanged and a navigation event is emitted instead.
        if (isDualPane) {
            viewState.applyUpdate { it.copy(selectedActiveBatch = selectedBatch) }
        } else {
            navigation.navigate(
                fromDestination = AchDestinations.Ach.AchBatchList.toActiveAchBatchDetails,
                toDestination =
                    AchDestinations.Ach.ActiveAchBatchDetails.Args(
                        selectedActiveAchBatch = selectedBatch,
                    ),
            )
        }
    }

    fun onHistoricalBatchSelected(
        selectedBatch: HistoricalAchBatch,
        isDualPane: Boolean,
    ) {
        // Mirrors the active-batch branch, using the historical selection field and destination.
        if (isDualPane) {
            viewState.applyUpdate { it.copy(selectedHistoricalBatch = selectedBatch) }
        } else {
            navigation.navigate(
                fromDestination =
                    AchDestinations.Ach.AchBatchList.toHistoricalAchBatchDetails,
                toDestination =
                    AchDestinations.Ach.HistoricalAchBatchDetails.Args(
                        selectedHistoricalAchBatch = selectedBatch,
                    ),
            )
        }
    }

    fun onCreateNewBatchSelected() {
        // Navigates regardless of createNewBatchEnabled or pane mode; Args is passed as an object
        // reference rather than constructed.
        navigation.navigate(
            fromDestination = AchDestinations.Ach.AchBatchList.toEditBatch,
            AchDestinations.Ach.EditAchBatch.Args,
        )
    }
}
