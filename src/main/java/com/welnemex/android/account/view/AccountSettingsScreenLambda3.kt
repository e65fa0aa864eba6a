/*
 * Renders AccountSettingsContent with the state from accountSettingsViewStateForPreview, fourteen
 * no-op callbacks and a final true, so the screen draws with no real handlers attached.
 */
package com.welnemex.android.account.view

import androidx.compose.runtime.Composable

@JvmField
internal val lambda3: @Composable () -> Unit = {
    AccountSettingsContent(
        accountSettingsViewStateForPreview(),
        AccountSettingsScreenLambda3Part1,
        AccountSettingsScreenLambda3Part2,
        AccountSettingsScreenLambda3Part3,
        AccountSettingsScreenLambda3Part4,
        AccountSettingsScreenLambda3Part5,
        AccountSettingsScreenLambda3Part6,
        AccountSettingsScreenLambda3Part7,
        AccountSettingsScreenLambda3Part8,
        AccountSettingsScreenLambda3Part9,
        AccountSettingsScreenLambda3Part10,
        AccountSettingsScreenLambda3Part11,
        AccountSettingsScreenLambda3Part12,
        AccountSettingsScreenLambda3Part13,
        AccountSettingsScreenLambda3Part14,
        true
    )
}
