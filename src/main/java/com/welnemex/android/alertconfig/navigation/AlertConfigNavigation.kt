/*
 * Registers the alert configuration destinations on a navigation graph and ties each screen to the
 * next through named actions. The account flow goes from the categories list to the alerts list to
 * the type settings dialog. The user flow goes from its alerts list to its own settings dialog.
 * The categories screen also has two actions into a destination that the alert navigation module
 * owns.
 */
package com.welnemex.android.alertconfig.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.dialog
import androidx.navigation.fragment.fragment
import com.welnemex.android.alert.navigation.AlertDestinations
import com.welnemex.android.alertconfig.navigation.AlertConfigDestinations.AccountAlertCategoriesList
import com.welnemex.android.alertconfig.navigation.AlertConfigDestinations.AccountAlertTypeSettings
import com.welnemex.android.alertconfig.navigation.AlertConfigDestinations.AccountAlertsList
import com.welnemex.android.alertconfig.navigation.AlertConfigDestinations.UserAlertTypeSettings
import com.welnemex.android.alertconfig.navigation.AlertConfigDestinations.UserAlertsList
import com.welnemex.android.alertconfig.useralerts.UserAlertTypeSettingsFragment
import com.welnemex.android.alertconfig.useralerts.UserAlertsListFragment
import com.welnemex.android.alertconfig.view.AccountAlertCategoriesListFragment
import com.welnemex.android.alertconfig.view.AccountAlertTypeSettingsFragment
import com.welnemex.android.alertconfig.view.AccountAlertsListFragment
import com.welnemex.android.common.ui.navigation.defaultAction

/**
 * The account and user alert screens in the app graph. An account's alert categories lead to the
 * account's older alerts screen (balance and transaction alerts), which the app graph holds. An
 * alert's settings open as a sheet over its list.
 */
fun NavGraphBuilder.alertConfigNavigation() {
    // Three actions leave the categories list: one goes to this feature's alerts list, and two go
    // to the same outside destination.
    fragment<AccountAlertCategoriesListFragment>(AccountAlertCategoriesList.id) {
        defaultAction(AccountAlertCategoriesList.toAccountAlertsList, AccountAlertsList.id)
        // Same target as the next action. The two differ only in the extra pair that the next one
        // passes.
        defaultAction(AccountAlertCategoriesList.toLegacyAlerts, AlertDestinations.AccountAlertsAndProtections.id)
        // Passes the categories destination's id paired with true to defaultAction. How that pair
        // is used is up to defaultAction.
        defaultAction(
            AccountAlertCategoriesList.skipToLegacyAlerts,
            AlertDestinations.AccountAlertsAndProtections.id,
            AccountAlertCategoriesList.id to true,
        )
    }
    // Reached only from the categories list; its one action opens the settings dialog.
    fragment<AccountAlertsListFragment>(AccountAlertsList.id) {
        defaultAction(AccountAlertsList.toAlertTypeSettings, AccountAlertTypeSettings.id)
    }
    // Registered as a dialog destination with no outgoing actions.
    dialog<AccountAlertTypeSettingsFragment>(AccountAlertTypeSettings.id)
    // The user alerts list is a separate entry point; no action in this graph leads to it.
    fragment<UserAlertsListFragment>(UserAlertsList.id) {
        defaultAction(UserAlertsList.toAlertTypeSettings, UserAlertTypeSettings.id)
    }
    // Like the account settings, the user settings open as a dialog with no outgoing actions.
    dialog<UserAlertTypeSettingsFragment>(UserAlertTypeSettings.id)
}
