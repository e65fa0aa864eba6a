/*
 * Builds fulfilled destinations, taking the id from the reified type argument so callers pass only
 * the composable, just as NavigationBuilder's inline register overloads do.
 */
package com.welnemex.android.navigation

import androidx.compose.runtime.Composable

inline fun <reified T : Destination.ScreenDestination> fulfillScreen(
    noinline content: @Composable (T) -> Unit,
) = FulfilledDestination.Screen(
    id = T::class.java,
    content = ScreenContent(content),
)

inline fun <reified T : Destination.FlowDestination> fulfillFlow(
    noinline context: @Composable (@Composable () -> Unit, T) -> Unit,
) = FulfilledDestination.Flow(
    id = T::class.java,
    flowContext = FlowContext(context),
)
