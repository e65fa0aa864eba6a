/*
 * Builds ViewModelProvider.Factory instances for InitiateAchBatchViewModel by combining
 * dependencies held since construction with per-call arguments. Callers pass the starting
 * recipient count and the batch to create. Each returned factory captures those two values
 * together with the six stored dependencies.
 */
package com.welnemex.android.ach.presentation.initiate

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.ach.model.ActiveAchBatch
import com.welnemex.android.ach.usecase.GetAchBatchEffectiveDatesUseCase
import com.welnemex.android.ach.usecase.GetAchBatchOffsetAccountsUseCase
import com.welnemex.android.ach.usecase.GetActiveBatchRecipientCountUseCase
import com.welnemex.android.ach.usecase.InitiateAchBatchUseCase
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.highrisk.usecase.HighRiskAuthorizationService
import com.welnemex.android.utils.DispatcherProvider

/**
 * The dependencies are stored once and reused by every factory that create returns.
 */
class InitiateAchBatchViewModelFactory(
    private val getActiveBatchRecipientCountUseCase: GetActiveBatchRecipientCountUseCase,
    private val getAchBatchEffectiveDatesUseCase: GetAchBatchEffectiveDatesUseCase,
    private val getAchBatchOffsetAccountsUseCase: GetAchBatchOffsetAccountsUseCase,
    private val highRiskAuthorizationService: HighRiskAuthorizationService,
    private val initiateAchBatchUseCase: InitiateAchBatchUseCase,
    private val dispatchers: DispatcherProvider
) {
    /**
     * initialRecipientCount may be null. It and batch are passed unchanged as the first two
     * constructor arguments, ahead of the dependencies in their declaration order.
     */
    fun create(initialRecipientCount: Long?, batch: ActiveAchBatch): ViewModelProvider.Factory = viewModelFactory {
        InitiateAchBatchViewModel(
            initialRecipientCount,
            batch,
            getActiveBatchRecipientCountUseCase,
            getAchBatchEffectiveDatesUseCase,
            getAchBatchOffsetAccountsUseCase,
            highRiskAuthorizationService,
            initiateAchBatchUseCase,
            dispatchers
        )
    }
}
