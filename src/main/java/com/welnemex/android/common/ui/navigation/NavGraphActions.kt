package com.welnemex.android.common.ui.navigation

import androidx.annotation.IdRes
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.get
import com.welnemex.android.common.navigation.CustomTabNavigator

/**
 * Adds the action [source] that leads to [dest], first popping up to the first of [popUpTo] (the
 * second says whether that destination is popped too) when given.
 */
fun NavDestinationBuilder<*>.defaultAction(
    @IdRes source: Int,
    @IdRes dest: Int,
    popUpTo: Pair<Int, Boolean>? = null,
) {
    action(source) {
        destinationId = dest
        popUpTo?.let { (popUpToId, popUpToInclusive) ->
            navOptions {
                popUpTo(popUpToId) { inclusive = popUpToInclusive }
            }
        }
    }
}

/**
 * Adds the action [source] that leads nowhere new: it pops the back stack up to [popUpTo].
 */
fun NavDestinationBuilder<*>.closeAction(
    @IdRes source: Int,
    @IdRes popUpTo: Int,
    popUpToInclusive: Boolean,
) {
    action(source) {
        navOptions {
            popUpTo(popUpTo) { inclusive = popUpToInclusive }
        }
    }
}

/** Adds the destination [id] that opens the url of its CommonDestinations.CustomTab.Args in a custom tab. */
fun NavGraphBuilder.customTab(@IdRes id: Int) {
    destination(NavDestinationBuilder(provider[CustomTabNavigator::class], id))
}
