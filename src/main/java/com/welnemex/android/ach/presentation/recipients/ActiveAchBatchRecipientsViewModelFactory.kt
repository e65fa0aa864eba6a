/*
 * Holds the shared dependencies of the recipients screen. It combines them with the per-screen
 * arguments, the initial count and the batch, into a ViewModelProvider.Factory that builds
 * ActiveAchBatchRecipientsViewModel.
 */
package com.welnemex.android.ach.presentation.recipients

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.ach.model.ActiveAchBatch
import com.welnemex.android.ach.usecase.ActiveAchBatchRecipientPagerFactory
import com.welnemex.android.ach.usecase.ObserveAchEntitlementsUseCase
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.utils.DispatcherProvider

class ActiveAchBatchRecipientsViewModelFactory(
    private val observeAchEntitlementsUseCase: ObserveAchEntitlementsUseCase,
    private val dispatchers: DispatcherProvider,
    private val recipientPagerFactory: ActiveAchBatchRecipientPagerFactory,
) {
    fun create(initialRecipientCount: Long, batch: ActiveAchBatch): ViewModelProvider.Factory =
        viewModelFactory {
            ActiveAchBatchRecipientsViewModel(initialRecipientCount, batch, recipientPagerFactory, observeAchEntitlementsUseCase, dispatchers)
        }
}
