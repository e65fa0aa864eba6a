package com.welnemex.android.navigation

import androidx.compose.runtime.Composable

/**
 * Represents something that can be rendered above a [Destination.FlowDestination] and
 * below screen destinations.
 */
data class FlowContext<T : Destination.FlowDestination>
/**
 * @param context The composable wrapper around the content and inner context
 */
@PublishedApi
internal constructor(
    internal val context:
        @Composable
        (
                /**
                 * The composable content should always be rendered inside the context
                 */
                composable: @Composable () -> Unit,

                /**
                 * The matched destination
                 */
                destination: T,
            ) -> Unit,
)
