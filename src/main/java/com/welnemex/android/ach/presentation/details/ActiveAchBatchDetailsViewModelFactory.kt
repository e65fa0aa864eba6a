/*
 * Holds the shared use cases and dispatchers and builds a separate details view model for each
 * batch. Each call to create wraps a new instance in a factory for that batch, and all instances
 * reuse the same injected dependencies.
 */
package com.welnemex.android.ach.presentation.details

import com.welnemex.android.ach.model.ActiveAchBatch
import com.welnemex.android.ach.usecase.GetActiveBatchRecipientCountUseCase
import com.welnemex.android.ach.usecase.ObserveAchEntitlementsUseCase
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.utils.DispatcherProvider

class ActiveAchBatchDetailsViewModelFactory(
    private val observeAchEntitlementsUseCase: ObserveAchEntitlementsUseCase,
    private val getActiveBatchRecipientCountUseCase: GetActiveBatchRecipientCountUseCase,
    private val dispatchers: DispatcherProvider,
) {
    /**
     * The lambda runs when the returned factory creates the view model, not when create is called.
     */
    fun create(batch: ActiveAchBatch) = viewModelFactory {
        ActiveAchBatchDetailsViewModel(
            batch = batch,
            observeAchEntitlementsUseCase = observeAchEntitlementsUseCase,
            getActiveBatchRecipientCountUseCase = getActiveBatchRecipientCountUseCase,
            dispatchers = dispatchers
        )
    }
}
