/*
 * Holds the tables that map each screen or flow destination class to its content.
 */
package com.welnemex.android.navigation

data class NavigationLookup(
    val screenIdToContent: Map<Class<out Destination.ScreenDestination>, ScreenContent<out Destination.ScreenDestination>>,
    val flowIdToFlowData: Map<Class<out Destination.FlowDestination>, FlowContext<out Destination.FlowDestination>>,
)
