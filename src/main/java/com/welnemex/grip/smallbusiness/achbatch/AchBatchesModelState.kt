/*
 * The state that the ACH view model keeps and replaces as a whole, and that the screens read
 * through AchBatchesViewState.
 */
package com.welnemex.grip.smallbusiness.achbatch

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import org.joda.time.LocalDate

/**
 * The list, detail and success fields use model-state types narrower than the interface's own.
 */
data class AchBatchesModelState(
    val achBatchStep: AchBatchStep,
    val showProgress: Boolean,
    override val renderableAchBatchList: List<RenderableAchBatchModelState>,
    override val effectiveDates: List<LocalDate>,
    override val renderableAchBatchDetail: RenderableAchBatchDetailModelState?,
    override val confirmationDialogViewState: ConfirmationDialogViewState?,
    override val achSuccessState: AchBatchSuccessModelState?,
    override val shouldFinish: Boolean,
) : AchBatchesViewState {
    /**
     * step and showingLoadingProgress only return achBatchStep and showProgress under the
     * view-state names.
     */
    override val step: AchBatchStep
        get() = achBatchStep

    override val showingLoadingProgress: Boolean
        get() = showProgress
}
