/*
 * Each lambda draws the view-more icon button with a no-op click handler, so the preview shows
 * appearance only.
 */
package com.welnemex.android.common.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

// Preview content for the icon button: interactive and disabled.
object ComposableSingletonsIconButtonComposeKt {

    /**
     * Leaves enabled at its default value.
     */
    internal val lambda_1: @Composable () -> Unit = {
        WelnemexIconButton(painterResource(R.drawable.icon_view_more), "View more", {})
    }

    /**
     * Passes enabled = false to show the disabled look.
     */
    internal val lambda_2: @Composable () -> Unit = {
        WelnemexIconButton(painterResource(R.drawable.icon_view_more), "View more", {}, enabled = false)
    }
}
