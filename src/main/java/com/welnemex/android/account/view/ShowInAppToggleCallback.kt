/*
 * Passes the toggle's new value straight through to the show-in-app listener.
 */
package com.welnemex.android.account.view

internal class ShowInAppToggleCallback(
    private val onShowInAppToggle: (showAccountInApp: Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(showAccountInApp: Boolean) = onShowInAppToggle(showAccountInApp)
}
