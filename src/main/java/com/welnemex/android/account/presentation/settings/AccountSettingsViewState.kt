/*
 * Collects everything the account settings screen renders. Every part is nullable, so a state can
 * be built with any piece absent, such as when no dialog is showing.
 */
package com.welnemex.android.account.presentation.settings

import com.welnemex.android.account.settings.model.AccountSettings
import com.welnemex.android.account.settings.model.InstitutionLevelAccountSettings

data class AccountSettingsViewState(
    val institutionLevelAccountSettings: InstitutionLevelAccountSettings?,
    val accountSettings: AccountSettings?,
    val alertManagement: AccountSettingsManageAlertsViewState?,
    val dialogState: AccountSettingsDialogState?
)
