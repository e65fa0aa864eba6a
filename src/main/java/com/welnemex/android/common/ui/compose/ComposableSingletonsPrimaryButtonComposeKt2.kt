/*
 * Provides RowScope content for a success state: a 24 dp circle-checkmark icon, tinted with the
 * theme's primary button text colour.
 */
package com.welnemex.android.common.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme

/**
 * The painter and the success string are both loaded from resources when the lambda composes. The
 * string becomes the icon's accessibility description.
 */
@JvmField
internal val lambda2: @Composable RowScope.() -> Unit = { Icon(painter = painterResource(id = R.drawable.icon_circle_checkmark), contentDescription = stringResource(id = R.string.success), modifier = Modifier.size(24.dp), tint = WelnemexMobileTheme.colors.primaryButtonTextColor) }
