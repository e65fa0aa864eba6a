/*
 * No-argument callback that forwards an effective date click to the view model's
 * onEffectiveDateClicked.
 */
package com.welnemex.android.ach.view.initiate

import com.welnemex.android.ach.presentation.initiate.InitiateAchBatchViewModel

private class EffectiveDateClickAction(private val viewModel: InitiateAchBatchViewModel) :
  () -> Unit {
  override fun invoke() = viewModel.onEffectiveDateClicked()
}
