/*
 * Turns the held use case and dispatcher provider into a ViewModelProvider.Factory whose builder
 * constructs AchDualPaneViewModel from those same dependencies.
 */
package com.welnemex.android.ach.presentation

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.ach.usecase.ObserveAchEntitlementsUseCase
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.utils.DispatcherProvider

class AchDualPaneViewModelFactory(
  private val observeAchEntitlementsUseCase: ObserveAchEntitlementsUseCase,
  private val dispatchers: DispatcherProvider,
) {
  fun create(): ViewModelProvider.Factory =
    viewModelFactory {
      AchDualPaneViewModel(
        observeAchEntitlementsUseCase,
        dispatchers,
      )
    }
}
