/*
 * Builds the ViewModelProvider.Factory for a historical batch's recipients screen. The three
 * shared dependencies are held here for the app's lifetime of this object, and create adds the
 * per-screen recipient count and batch, so each screen's view model is tied to its own batch.
 */
package com.welnemex.android.ach.presentation.recipients

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.ach.model.HistoricalAchBatch
import com.welnemex.android.ach.usecase.HistoricalAchBatchRecipientPagerFactory
import com.welnemex.android.ach.usecase.ObserveAchEntitlementsUseCase
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.utils.DispatcherProvider

/**
 * [ViewModelProvider.Factory] for [HistoricalAchBatchRecipientsViewModel].
 */
class HistoricalAchBatchRecipientsViewModelFactory(
    private val observeAchEntitlementsUseCase: ObserveAchEntitlementsUseCase,
    private val dispatchers: DispatcherProvider,
    private val recipientPagerFactory: HistoricalAchBatchRecipientPagerFactory,
) {

    /**
     * The returned factory's lambda captures both arguments together with the held dependencies
     * and passes them all to the view model by name.
     */
    fun create(
        initialRecipientCount: Long,
        batch: HistoricalAchBatch,
    ): ViewModelProvider.Factory =
        viewModelFactory {
            HistoricalAchBatchRecipientsViewModel(
                initialRecipientCount = initialRecipientCount,
                batch = batch,
                recipientPagerFactory = recipientPagerFactory,
                observeAchEntitlementsUseCase = observeAchEntitlementsUseCase,
                dispatchers = dispatchers,
            )
        }
}
