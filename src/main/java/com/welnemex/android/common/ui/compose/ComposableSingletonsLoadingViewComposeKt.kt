package com.welnemex.android.common.ui.compose

import androidx.compose.runtime.Composable

// Preview content for the loading view with all defaults.
object ComposableSingletonsLoadingViewComposeKt {

    /**
     * Every parameter is left at its default, so this follows any change to those defaults.
     */
    internal val lambda_1: @Composable () -> Unit = {
        LoadingView()
    }
}
