/*
 * Backs the details screen of one historical ACH batch. It builds the initial view state from the
 * batch, with both amounts currency-formatted, the processed date formatted and no recipient count
 * yet. Two independent jobs start in init: watching entitlements, which can ask the screen to
 * remove the details, and loading the recipient count, which later patches the state. Selecting
 * recipients navigates with whatever count is known at that moment.
 */
package com.welnemex.android.ach.presentation.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnemex.android.ach.model.HistoricalAchBatch
import com.welnemex.android.ach.navigation.AchDestinations
import com.welnemex.android.ach.usecase.GetHistoricalBatchRecipientCountUseCase
import com.welnemex.android.ach.usecase.ObserveAchEntitlementsUseCase
import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.datetime.singleDateFormat
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.filterNotNull

class HistoricalAchBatchDetailsViewModel(
    private val batch: HistoricalAchBatch,
    observeAchEntitlementsUseCase: ObserveAchEntitlementsUseCase,
    getHistoricalBatchRecipientCountUseCase: GetHistoricalBatchRecipientCountUseCase,
    dispatchers: DispatcherProvider,
) : ViewModel() {

    val navigation = NavigationLiveEvent()

    val removeDetails = SingleLiveEvent<Unit>()

    /**
     * The last constructor argument is the recipient count state, left null until the load in init
     * completes.
     */
    val viewState =
        NonNullMutableLiveData(
            HistoricalAchBatchDetailsViewState(
                batch.batchName,
                DecimalFormatUtil.getCurrencyFormatter().format(batch.totalCredits),
                DecimalFormatUtil.getCurrencyFormatter().format(batch.totalDebits),
                batch.processedDate.singleDateFormat(),
                batch.achCompanyName,
                batch.secCode,
                batch.entryDescription,
                null,
            )
        )

    init {
        observeAchEntitlementsUseCase
            .observe()
            .filterNotNull()
            .observeWithViewModel(this, dispatchers) {
                // Null entitlement emissions are dropped upstream, so only a real value with the
                // flag off fires the event, and it fires again on each such emission.
                if (!it.viewHistoryDetailsEnabled) removeDetails.call()
            }

        viewModelScope.launch {
            val totalRecipientState =
                withContext(dispatchers.io) {
                    getHistoricalBatchRecipientCountUseCase.run(batch.id)
                }
            // Copies only the recipient state, keeping every other field of the current state.
            viewState.applyUpdate { copy(totalRecipientState = totalRecipientState) }
        }
    }

    fun onHistoricalRecipientsSelected() {
        navigation.navigate(
            AchDestinations.Ach.HistoricalAchBatchDetails.toRecipients,
            AchDestinations.Ach.HistoricalAchBatchRecipients.Args(
                batch,
                (viewState.value.totalRecipientState as?
                        GetHistoricalBatchRecipientCountUseCase.Result.Success)
                    ?.totalRecipients
                    ?: 0L,
            ),
        )
    }
}
