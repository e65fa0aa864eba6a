/*
 * No-argument callback that asks the view model to flip the details section through
 * onExpandDetailsToggled.
 */
package com.welnemex.android.ach.view.initiate

import com.welnemex.android.ach.presentation.initiate.InitiateAchBatchViewModel

private class ExpandDetailsToggleAction(private val viewModel: InitiateAchBatchViewModel) :
  () -> Unit {
  override fun invoke() = viewModel.onExpandDetailsToggled()
}
