/*
 * Supplies a factory that builds a new SettingsDualPaneViewModel with no dependencies whenever
 * asked.
 */
package com.welnemex.android.settings.view

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory

class SettingsDualPaneViewModelFactory {
  fun create(): ViewModelProvider.Factory = viewModelFactory {
    SettingsDualPaneViewModel()
  }
}
