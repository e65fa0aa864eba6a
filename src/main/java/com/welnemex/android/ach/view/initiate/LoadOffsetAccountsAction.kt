/*
 * No-argument callback that asks the view model to load offset accounts through
 * loadOffsetAccounts.
 */
package com.welnemex.android.ach.view.initiate

import com.welnemex.android.ach.presentation.initiate.InitiateAchBatchViewModel

private class LoadOffsetAccountsAction(private val viewModel: InitiateAchBatchViewModel) :
  () -> Unit {
  override fun invoke() = viewModel.loadOffsetAccounts()
}
