/*
 * Renders AccountSettingsContent like lambda3, but from a state whose first two properties are
 * null, with its own fourteen no-op callbacks and no trailing true argument.
 */
package com.welnemex.android.account.view

import androidx.compose.runtime.Composable

@JvmField
internal val lambda4: @Composable () -> Unit = {
    AccountSettingsContent(
        // clears the first two view-state properties, keeps the rest
        accountSettingsViewStateForPreview().copy(null, null),
        AccountSettingsScreenLambda4Part1,
        AccountSettingsScreenLambda4Part2,
        AccountSettingsScreenLambda4Part3,
        AccountSettingsScreenLambda4Part4,
        AccountSettingsScreenLambda4Part5,
        AccountSettingsScreenLambda4Part6,
        AccountSettingsScreenLambda4Part7,
        AccountSettingsScreenLambda4Part8,
        AccountSettingsScreenLambda4Part9,
        AccountSettingsScreenLambda4Part10,
        AccountSettingsScreenLambda4Part11,
        AccountSettingsScreenLambda4Part12,
        AccountSettingsScreenLambda4Part13,
        AccountSettingsScreenLambda4Part14
    )
}
