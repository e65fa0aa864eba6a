/*
 * Holds the selected account's settings args, which InstitutionAccountSettingsDualPaneFragment
 * observes to choose its detail pane.
 */
package com.welnemex.android.settings.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.welnemex.android.settings.navigation.SettingsDestinations

class InstitutionAccountSettingsDualPaneViewModel : ViewModel() {

    val detailArgs: MutableLiveData<SettingsDestinations.SettingsAccountSettings.Args?> = MutableLiveData()

    fun setDetails(args: SettingsDestinations.SettingsAccountSettings.Args) {
        // Assigning value delivers synchronously and must happen on the main thread.
        detailArgs.value = args
    }
}
