/*
 * Backs the batch recipients screen. It exposes a cached paging flow of recipient display models
 * and a view state holding the recipient count, formatted batch credit and debit totals, and the
 * latest paging load state. The fragment feeds load-state changes and adapter-reported counts back
 * through the two update methods. An entitlement observer started at construction sends the screen
 * back once history details are no longer allowed.
 */
package com.welnemex.android.ach.presentation.recipients

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.welnemex.android.ach.model.HistoricalAchBatch
import com.welnemex.android.ach.usecase.HistoricalAchBatchRecipientPagerFactory
import com.welnemex.android.ach.usecase.ObserveAchEntitlementsUseCase
import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class HistoricalAchBatchRecipientsViewModel(
    initialRecipientCount: Long,
    batch: HistoricalAchBatch,
    recipientPagerFactory: HistoricalAchBatchRecipientPagerFactory,
    observeAchEntitlementsUseCase: ObserveAchEntitlementsUseCase,
    dispatchers: DispatcherProvider,
): ViewModel() {
    val navigation = NavigationLiveEvent()

    /**
     * The count starts from the caller-supplied value until the adapter reports one. The load
     * state stays null until the first paging callback.
     */
    val viewState = NonNullMutableLiveData(
        HistoricalAchBatchRecipientsViewState(
            totalRecipientCount = initialRecipientCount,
            batchCreditAmount = DecimalFormatUtil.getCurrencyFormatter().format(batch.totalCredits),
            batchDebitAmount = DecimalFormatUtil.getCurrencyFormatter().format(batch.totalDebits),
            recipientsLoadState = null,
        )
    )

    /**
     * cachedIn keeps loaded pages in the ViewModel scope, so re-collecting after a configuration
     * change reuses them instead of reloading from the first page.
     */
    val pagedRecipients: Flow<PagingData<HistoricalAchBatchRecipientDisplayModel>> = recipientPagerFactory.create(historicalBatchId = batch.id)
        .flow
        .cachedIn(scope = viewModelScope)

    fun onRecipientLoadStateChanged(loadState: CombinedLoadStates) {
        viewState.applyUpdate {
            it.copy(recipientsLoadState = loadState)
        }
    }

    fun onTotalRecipientCountUpdated(count: Long) {
        viewState.applyUpdate { it.copy(totalRecipientCount = count) }
    }

    init {
        // Null entitlement emissions are dropped. Each later emission is checked again, so losing
        // the permission at any time closes the screen.
        observeAchEntitlementsUseCase.observe().filterNotNull().observeWithViewModel(
            viewModel = this,
            dispatchers = dispatchers,
        ) { achEntitlement ->
            if (!achEntitlement.viewHistoryDetailsEnabled) {
                navigation.navigateBack()
            }
        }
    }
}
