package com.welnemex.grip.navigation

/**
 * Implemented by the screen host that can show the settings and the external transfer accounts.
 */
interface SettingNavigation {
    fun showSettings()

    fun showExternalTransferAccounts()
}
