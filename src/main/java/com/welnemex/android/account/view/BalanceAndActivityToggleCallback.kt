/*
 * Adapts a Boolean toggle listener so it reports the inverse of the stored balance-and-activity
 * setting.
 */
package com.welnemex.android.account.view

import com.welnemex.android.account.presentation.settings.AccountSettingsViewState

internal class BalanceAndActivityToggleCallback(
    private val onShowBalanceAndActivityToggle: (showBalanceAndActivity: Boolean) -> Unit,
    private val viewState: AccountSettingsViewState
) : (Boolean) -> Unit {
    /**
     * Ignores the incoming value and sends the negated current setting; it throws if
     * accountSettings is null.
     */
    override fun invoke(showBalanceAndActivity: Boolean) =
        onShowBalanceAndActivityToggle(!viewState.accountSettings!!.showAccountBalanceAndActivity)
}
