/*
 * Exposes the current Navigation to composables through a static composition local, plus reified
 * helpers that turn a type argument into scope, pop-up and back targets.
 */
package com.welnemex.android.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalNavigationProvider: ProvidableCompositionLocal<Navigation> =
    staticCompositionLocalOf<Navigation> {
        // Reading the local with no provider above it throws instead of returning a default.
        error("Not in a ComposeNavigation composable.")
    }

@Composable
fun navigation(): Navigation = LocalNavigationProvider.current

inline fun <reified T : Destination.FlowDestination> inFlow() =
    NavigationScope.InFlow(flowId = T::class.java)

inline fun <reified T : Destination> popUpTo(
    inclusive: Boolean = true,
    optional: Boolean = false,
) = PopUpTo(
    popUpTo = T::class.java,
    inclusive = inclusive,
    optional = optional,
)

/**
 * Unlike popUpTo, inclusive defaults to false here.
 */
inline fun <reified T : Destination> backTo(inclusive: Boolean = false) =
    BackTo(
        backTo = T::class.java,
        inclusive = inclusive,
    )
