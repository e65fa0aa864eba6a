/*
 * Single-argument callback that passes the chosen LocalDate straight to the view model's
 * onEffectiveDateSelected, without checking or changing it.
 */
package com.welnemex.android.ach.view.initiate

import com.welnemex.android.ach.presentation.initiate.InitiateAchBatchViewModel
import java.time.LocalDate

private class EffectiveDateSelectedHandler(private val viewModel: InitiateAchBatchViewModel) :
  (LocalDate) -> Unit {
  override fun invoke(date: LocalDate) = viewModel.onEffectiveDateSelected(date)
}
