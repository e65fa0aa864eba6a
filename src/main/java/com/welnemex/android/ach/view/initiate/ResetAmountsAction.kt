/*
 * No-argument callback that forwards a reset-amounts click to the view model's
 * onResetAmountsClicked.
 */
package com.welnemex.android.ach.view.initiate

import com.welnemex.android.ach.presentation.initiate.InitiateAchBatchViewModel

private class ResetAmountsAction(private val viewModel: InitiateAchBatchViewModel) : () -> Unit {
  override fun invoke() = viewModel.onResetAmountsClicked()
}
