/*
 * Collects fulfilled destinations through register calls. The inline overloads wrap a composable,
 * use the reified type as its id, then hand off to the plain overloads, which add to one shared
 * set.
 */
package com.welnemex.android.navigation

import androidx.compose.runtime.Composable

class NavigationBuilder
    @PublishedApi
    internal constructor() {
        // Insertion-ordered set of whole entries, not ids, so two registrations for one id can
        // both stay.
        internal val destinations = mutableSetOf<FulfilledDestination>()

        fun register(screen: FulfilledDestination.Screen<*>) {
            destinations.add(screen)
        }

        fun register(flow: FulfilledDestination.Flow<*>) {
            destinations.add(flow)
        }

        inline fun <reified T : Destination.ScreenDestination> register(
            noinline screenContent: @Composable (T) -> Unit,
        ) {
            val screen =
                FulfilledDestination.Screen(
                    id = T::class.java,
                    content = ScreenContent(screenContent),
                )
            register(screen)
        }

        inline fun <reified T : Destination.FlowDestination> register(
            noinline flowContext: @Composable (@Composable () -> Unit, T) -> Unit,
        ) {
            val flow =
                FulfilledDestination.Flow(
                    id = T::class.java,
                    flowContext = FlowContext(flowContext),
                )
            register(flow)
        }
    }
