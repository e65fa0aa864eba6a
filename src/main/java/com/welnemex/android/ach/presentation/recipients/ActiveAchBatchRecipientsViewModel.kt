/*
 * Holds the state of an active batch's recipient list. The view state starts from the count and
 * batch totals passed in. The screen then updates it with load states from the paging list and
 * with counts reported by bound rows. Recipients come from a pager built for the batch's id.
 */
package com.welnemex.android.ach.presentation.recipients

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.welnemex.android.ach.model.ActiveAchBatch
import com.welnemex.android.ach.usecase.ActiveAchBatchRecipientPagerFactory
import com.welnemex.android.ach.usecase.ObserveAchEntitlementsUseCase
import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class ActiveAchBatchRecipientsViewModel(
    initialRecipientCount: Long,
    batch: ActiveAchBatch,
    recipientPagerFactory: ActiveAchBatchRecipientPagerFactory,
    observeAchEntitlementsUseCase: ObserveAchEntitlementsUseCase,
    dispatchers: DispatcherProvider,
) : ViewModel() {

    val navigation = NavigationLiveEvent()

    /**
     * Credits and debits are formatted once here from the batch passed in, and later pages never
     * change them. recipientsLoadState stays null until the first load state arrives.
     */
    val viewState = NonNullMutableLiveData(
        ActiveAchBatchRecipientsViewState(
            totalRecipientCount = initialRecipientCount,
            batchCreditAmount = DecimalFormatUtil.getCurrencyFormatter().format(batch.totalCredits),
            batchDebitAmount = DecimalFormatUtil.getCurrencyFormatter().format(batch.totalDebits),
            recipientsLoadState = null,
        )
    )

    val pagedRecipients: Flow<PagingData<ActiveAchBatchRecipientDisplayModel>> =
        recipientPagerFactory.create(batch.achBatchId).flow.cachedIn(viewModelScope)

    fun onRecipientLoadStateChanged(loadState: CombinedLoadStates) {
        viewState.applyUpdate { it.copy(recipientsLoadState = loadState) }
    }

    fun onTotalRecipientCountUpdated(count: Long) {
        viewState.applyUpdate { it.copy(totalRecipientCount = count) }
    }

    init {
        // The screen leaves whenever batch details stop being allowed.
        observeAchEntitlementsUseCase.observe().filterNotNull().observeWithViewModel(this, dispatchers) {
            if (!it.viewBatchDetailsEnabled) {
                navigation.navigateBack()
            }
        }
    }
}
