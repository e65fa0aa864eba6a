/*
 * Picks between the batch entry form and the success summary from one view state, using a
 * crossfade for the switch. The form gets the state and the view model's callbacks. The success
 * view gets the batch totals and confirmation data.
 */
package com.welnemex.android.ach.view.initiate

import androidx.compose.runtime.Composable
import com.welnemex.android.ach.presentation.initiate.InitiateAchBatchViewModel
import com.welnemex.android.ach.presentation.initiate.InitiateAchBatchViewState
import com.welnemex.android.ach.usecase.GetActiveBatchRecipientCountUseCase
import com.welnemex.android.common.ui.compose.Crossfade
import com.welnemex.android.utils.datetime.singleDateFormat

@Composable
internal fun InitiateAchBatchScreenCrossfade(
    viewState: InitiateAchBatchViewState,
    viewModel: InitiateAchBatchViewModel
) {
    Crossfade(
        targetState = viewState,
        contentKey = { it.initiateSuccess != null }
    ) { viewState ->
        if (viewState.initiateSuccess == null) {
            InitiateBatchContent(
                viewState,
                viewModel::onExpandDetailsToggled,
                viewModel::onEffectiveDateClicked,
                viewModel::onOffsetAccountClicked,
                viewModel::onResetAmountsClicked,
                viewModel::onInitiateButtonClicked
            )
        } else {
            InitiateBatchSuccess(
                viewState.batchName,
                viewState.batchCreditAmount,
                viewState.batchDebitAmount,
                viewState.initiateSuccess.effectiveDate.singleDateFormat(),
                viewState.initiateSuccess.confirmationNumber,
                viewState.totalRecipientState.let {
                    // Any result other than Success passes a null total.
                    if (it is GetActiveBatchRecipientCountUseCase.Result.Success) it.totalRecipients else null
                },
                viewModel::onNavigateUp
            )
        }
    }
}
