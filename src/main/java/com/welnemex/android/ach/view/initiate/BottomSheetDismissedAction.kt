/*
 * No-argument callback that reports a bottom sheet dismissal by calling the view model's
 * onBottomSheetHidden.
 */
package com.welnemex.android.ach.view.initiate

import com.welnemex.android.ach.presentation.initiate.InitiateAchBatchViewModel

private class BottomSheetDismissedAction(private val viewModel: InitiateAchBatchViewModel) :
  () -> Unit {
  override fun invoke() = viewModel.onBottomSheetHidden()
}
