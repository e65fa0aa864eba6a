/*
 * Adapts a Boolean toggle listener so it reports the inverse of the stored low-funds alert flag.
 */
package com.welnemex.android.account.view

import com.welnemex.android.account.settings.model.AccountAlertFeature

internal class LowFundsAlertToggleCallback(
    private val onLowFundsAlertToggle: (lowFundAlertEnabled: Boolean) -> Unit,
    private val alertConfigViewState: AccountAlertFeature
) : (Boolean) -> Unit {
    /**
     * Ignores the argument; the cast throws unless the feature is a LowFundsAlert.
     */
    override fun invoke(alertOptionEnabled: Boolean) =
        onLowFundsAlertToggle(!(alertConfigViewState as AccountAlertFeature.LowFundsAlert).lowFundsAlertEnabled)
}
