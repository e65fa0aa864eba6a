/*
 * Holds the selected detail pane. setDetails assigns value, so it must be called on the main
 * thread.
 */
package com.welnemex.android.settings.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SettingsDualPaneViewModel : ViewModel() {

  val detailItem = MutableLiveData<SettingsDualPaneDetail>()

  fun setDetails(details: SettingsDualPaneDetail) {
    detailItem.value = details
  }
}
