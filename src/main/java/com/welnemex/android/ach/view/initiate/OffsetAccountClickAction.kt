/*
 * No-argument callback that forwards an offset account click to the view model's
 * onOffsetAccountClicked.
 */
package com.welnemex.android.ach.view.initiate

import com.welnemex.android.ach.presentation.initiate.InitiateAchBatchViewModel

private class OffsetAccountClickAction(private val viewModel: InitiateAchBatchViewModel) :
  () -> Unit {
  override fun invoke() = viewModel.onOffsetAccountClicked()
}
