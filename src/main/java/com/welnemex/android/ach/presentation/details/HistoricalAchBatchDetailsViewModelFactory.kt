/*
 * Builds a ViewModelProvider.Factory that constructs HistoricalAchBatchDetailsViewModel for one
 * chosen batch, pairing that batch with the entitlement and recipient-count use cases and the
 * dispatcher provider held here. This class is not itself a factory, so callers must call create
 * with a batch to get one.
 */
package com.welnemex.android.ach.presentation.details

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.ach.model.HistoricalAchBatch
import com.welnemex.android.ach.usecase.GetHistoricalBatchRecipientCountUseCase
import com.welnemex.android.ach.usecase.ObserveAchEntitlementsUseCase
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.utils.DispatcherProvider

/**
 * [ViewModelProvider.Factory] for [HistoricalAchBatchDetailsViewModel].
 */
class HistoricalAchBatchDetailsViewModelFactory(
    private val observeAchEntitlementsUseCase: ObserveAchEntitlementsUseCase,
    private val getHistoricalBatchRecipientCountUseCase: GetHistoricalBatchRecipientCountUseCase,
    private val dispatchers: DispatcherProvider,
) {

    /**
     * The lambda captures the batch, so each returned factory only builds view models for that
     * batch.
     */
    fun create(
        batch: HistoricalAchBatch
    ): ViewModelProvider.Factory =
        viewModelFactory {
            // This runs when the lambda passed to viewModelFactory is invoked, not when create is
            // called.
            HistoricalAchBatchDetailsViewModel(
                batch = batch,
                observeAchEntitlementsUseCase = observeAchEntitlementsUseCase,
                getHistoricalBatchRecipientCountUseCase = getHistoricalBatchRecipientCountUseCase,
                dispatchers = dispatchers,
            )
        }
}
