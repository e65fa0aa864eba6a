/*
 * Draws a 24dp icon for a password field whose image and accessibility description follow the flag
 * fixed at construction; the invoke operator lets callers render it as
 * PasswordVisibilityIcon(flag)().
 */
package com.welnemex.android.common.ui.compose

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welnemex.android.common.ui.compose.R

/**
 * Draws the [Icon] matching the current password visibility state.
 */
internal class PasswordVisibilityIcon(private val showPassword: Boolean) {
    @Composable
    operator fun invoke() {
        val iconId: Int
        val iconDescriptionId: Int
        // True maps to icon_show with show_password, false to icon_hide with hide_password; each
        // val is assigned exactly once in each branch.
        if (showPassword) {
            iconId = R.drawable.icon_show
            iconDescriptionId = R.string.show_password
        } else {
            iconId = R.drawable.icon_hide
            iconDescriptionId = R.string.hide_password
        }
        Icon(
            painter = painterResource(id = iconId),
            contentDescription = stringResource(id = iconDescriptionId),
            modifier = Modifier.size(24.dp)
        )
    }
}
