/*
 * No-argument callback that forwards a press of the initiate button to the view model's
 * onInitiateButtonClicked.
 */
package com.welnemex.android.ach.view.initiate

import com.welnemex.android.ach.presentation.initiate.InitiateAchBatchViewModel

private class InitiateButtonClickAction(private val viewModel: InitiateAchBatchViewModel) :
  () -> Unit {
  override fun invoke() = viewModel.onInitiateButtonClicked()
}
