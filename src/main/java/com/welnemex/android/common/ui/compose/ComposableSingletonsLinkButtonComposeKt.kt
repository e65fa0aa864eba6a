package com.welnemex.android.common.ui.compose

import androidx.compose.runtime.Composable

// Preview content for the link button: interactive and disabled.
object ComposableSingletonsLinkButtonComposeKt {

    /**
     * The handler is empty, so tapping does nothing.
     */
    internal val lambda_1: @Composable () -> Unit = {
        WelnemexLinkButton("Click me", {})
    }

    /**
     * Only enabled differs from lambda_1.
     */
    internal val lambda_2: @Composable () -> Unit = {
        WelnemexLinkButton("Click me", {}, enabled = false)
    }
}
