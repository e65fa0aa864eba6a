/*
 * Says whether navigation targets the top level or a given flow.
 */
package com.welnemex.android.navigation

sealed class NavigationScope {
    object TopLevel : NavigationScope()

    data class InFlow(val flowId: Class<out Destination.FlowDestination>) : NavigationScope()
}
