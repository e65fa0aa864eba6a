package com.welnemex.grip.smallbusiness.achbatch

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import org.joda.time.LocalDate

/**
 * What the ACH batch screens show: the ready batches, the batch opened from them, the dates a
 * batch may take effect on, and any dialog.
 */
interface AchBatchesViewState {
    val step: AchBatchStep
    val showingLoadingProgress: Boolean
    val renderableAchBatchList: List<RenderableAchBatchViewState>
    val renderableAchBatchDetail: RenderableAchBatchDetailViewState?
    val effectiveDates: List<LocalDate>
    val confirmationDialogViewState: ConfirmationDialogViewState?
    val achSuccessState: AchBatchSuccessViewState?
    val shouldFinish: Boolean
}
