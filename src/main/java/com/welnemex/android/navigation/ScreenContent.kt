package com.welnemex.android.navigation

import androidx.compose.runtime.Composable

/**
 * Content definition for a [Screen] destination explicitly
 * typed with the corresponding [Destination.ScreenDestination].
 */
public data class ScreenContent<T : Destination.ScreenDestination>(
    internal val content: @Composable T.() -> Unit,
)
