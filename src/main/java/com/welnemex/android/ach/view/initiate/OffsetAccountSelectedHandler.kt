/*
 * Single-argument callback that passes the chosen AchOffsetAccount unchanged to the view model's
 * onOffsetAccountSelected. It holds no state other than the view model reference.
 */
package com.welnemex.android.ach.view.initiate

import com.welnemex.android.ach.model.AchOffsetAccount
import com.welnemex.android.ach.presentation.initiate.InitiateAchBatchViewModel

private class OffsetAccountSelectedHandler(private val viewModel: InitiateAchBatchViewModel) :
  (AchOffsetAccount) -> Unit {
  override fun invoke(account: AchOffsetAccount) = viewModel.onOffsetAccountSelected(account)
}
