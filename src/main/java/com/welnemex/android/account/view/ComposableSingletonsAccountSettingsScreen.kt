/*
 * Groups the four screen lambdas in one object under hyphenated names; each field refers to the
 * same instance as its top-level value.
 */
package com.welnemex.android.account.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsAccountSettingsScreen {
    internal val `lambda-1`: @Composable RowScope.() -> Unit = lambda1
    internal val `lambda-2`: @Composable () -> Unit = lambda2
    internal val `lambda-3`: @Composable () -> Unit = lambda3
    internal val `lambda-4`: @Composable () -> Unit = lambda4
}
