/*
 * No-argument callback that tells the view model the bottom sheet is hidden through
 * onBottomSheetHidden.
 */
package com.welnemex.android.ach.view.initiate

import com.welnemex.android.ach.presentation.initiate.InitiateAchBatchViewModel

private class BottomSheetHiddenAction(private val viewModel: InitiateAchBatchViewModel) :
  () -> Unit {
  override fun invoke() = viewModel.onBottomSheetHidden()
}
