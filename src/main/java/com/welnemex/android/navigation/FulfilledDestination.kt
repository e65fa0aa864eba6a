/*
 * Pairs a destination class with how it renders: a Screen carries its content, while a Flow
 * carries a context that wraps nested content.
 */
package com.welnemex.android.navigation

sealed class FulfilledDestination {
    internal abstract val id: Class<out Destination>

    data class Screen<T : Destination.ScreenDestination>(
        internal override val id: Class<T>,
        internal val content: ScreenContent<T>,
    ) : FulfilledDestination()

    data class Flow<T : Destination.FlowDestination>(
        internal override val id: Class<T>,
        internal val flowContext: FlowContext<T>,
    ) : FulfilledDestination()
}
