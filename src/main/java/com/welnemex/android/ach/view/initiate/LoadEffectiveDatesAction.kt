/*
 * No-argument callback that asks the view model to load effective dates through
 * loadEffectiveDates.
 */
package com.welnemex.android.ach.view.initiate

import com.welnemex.android.ach.presentation.initiate.InitiateAchBatchViewModel

private class LoadEffectiveDatesAction(private val viewModel: InitiateAchBatchViewModel) :
  () -> Unit {
  override fun invoke() = viewModel.loadEffectiveDates()
}
