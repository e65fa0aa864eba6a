/*
 * Empty RowScope composable content; invoking it emits nothing into the row.
 */
package com.welnemex.android.account.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@JvmField
internal val lambda1: @Composable RowScope.() -> Unit = {}
