/*
 * Folds a set of fulfilled destinations into a NavigationLookup, sorting each one into the screen
 * or flow table by its subclass; an empty set yields two empty maps.
 */
package com.welnemex.android.navigation

fun Set<FulfilledDestination>.toNavigationLookup(): NavigationLookup =
    fold(
        NavigationLookup(
            screenIdToContent = emptyMap(),
            flowIdToFlowData = emptyMap(),
        ),
    ) { navigationDependencies, destination ->
        when (destination) {
            is FulfilledDestination.Flow<*> -> {
                // Map plus returns a new map, and a repeated id replaces the earlier value, so the
                // last one iterated wins.
                navigationDependencies.copy(
                    flowIdToFlowData =
                        navigationDependencies.flowIdToFlowData +
                            (destination.id to destination.flowContext),
                )
            }
            is FulfilledDestination.Screen<*> -> {
                navigationDependencies.copy(
                    screenIdToContent =
                        navigationDependencies.screenIdToContent +
                            (destination.id to destination.content),
                )
            }
        }
    }
