package com.welnemex.android.ach.view.initiate

import com.welnemex.android.ach.presentation.initiate.InitiateAchBatchViewModel

private class NavigateUpAction(private val viewModel: InitiateAchBatchViewModel) : () -> Unit {
  // The Boolean result of onNavigateUp is ignored.
  override fun invoke() {
    viewModel.onNavigateUp()
  }
}
