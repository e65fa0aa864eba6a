package com.welnemex.android.common.ui.navigation

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.welnemex.android.common.navigation.toBundle
import com.welnemex.android.utils.Logs

/**
 * Navigate without crashing when navigating to the same destination from the same fragment
 */
fun NavController.safeNavigate(directions: NavDslDirection) {
    internalSafeNavigate(this, directions.route, directions.args)
}

/**
 * Navigate without crashing when navigating to the same destination from the same fragment
 */
fun NavController.safeNavigate(destination: Int, args: Bundle) {
    internalSafeNavigate(this, destination, args)
}

/**
 * Navigate without crashing when navigating to the same destination from the same fragment
 */
fun NavController.safeNavigate(destination: Int, args: Parcelable) {
    internalSafeNavigate(this, destination, args)
}

/**
 * Navigate without crashing when navigating to the same destination from the same fragment
 */
fun NavController.safeNavigate(destination: Int, args: Bundle, navOptions: NavOptions?) {
    internalSafeNavigate(this, destination, args, navOptions)
}

/**
 * Navigate without crashing when navigating to the same destination from the same fragment
 */
fun NavController.safeNavigate(destination: Int, args: Parcelable, navOptions: NavOptions?) {
    internalSafeNavigate(this, destination, args, navOptions)
}

/**
 * Navigate without crashing when navigating to the same destination from the same fragment
 */
private fun internalSafeNavigate(
    navController: NavController,
    actionId: Int,
    args: Parcelable,
    navOptions: NavOptions? = null
) {
    internalSafeNavigate(navController, actionId, args.toBundle(), navOptions)
}


/**
 * Navigate without crashing when navigating to the same destination from the same fragment
 */
private fun internalSafeNavigate(
    navController: NavController,
    actionId: Int,
    args: Bundle,
    navOptions: NavOptions? = null
) {
    // Actions on the current destination are checked first, then the graph's global actions; an
    // id that names no action may name a destination of the graph itself.
    val action = (navController.currentDestination?.getAction(actionId)
        ?: navController.graph.getAction(actionId))
    val destinationId = action?.destinationId ?: navController.graph.findNode(actionId)?.id

    // An unknown id would make navigate throw, and an action pointing at the current
    // destination would push a duplicate (e.g. on a double tap). Both are logged instead.
    if (destinationId == null || navController.currentDestination?.id == destinationId) {
        logInvalidNavigation(navController, actionId, args)
    } else {
        navController.navigate(actionId, args, navOptions)
    }
}

private fun logInvalidNavigation(
    navController: NavController,
    actionId: Int,
    args: Bundle
) {
    val currentDestinationId = navController.currentDestination?.id
    try {
        // Reading the private "mContext" field ties this to NavController internals. If the field
        // is absent or of another type, the catch logs the raw numeric id instead.
        val context =
            NavController::class.java.getDeclaredField("mContext")
                .let {
                    it.isAccessible = true
                    it.get(navController) as Context
                }
        // getResourceName gives "package:type/entry", which is easier to read in logs than the int
        // id.
        val currentDestinationName =
            currentDestinationId?.let { context.resources.getResourceName(it) }
                ?: "none"
        Logs.logException(
            IllegalArgumentException(
                "Invalid navigation: currentDestination=$currentDestinationName destinationId=$actionId args=$args"
            )
        )
    } catch (e: Exception) {
        Logs.logException(
            IllegalArgumentException(
                "Invalid navigation: currentDestination=$currentDestinationId destinationId=$actionId args=$args",
                e
            )
        )
    }
}

/**
 * Unlike the action-id overloads, the Uri overloads do no duplicate-destination check and still
 * throw on an unknown link.
 */
fun NavController.safeNavigate(uri: Uri, navOptions: NavOptions?) {
    navigate(uri, navOptions)
}

fun NavController.safeNavigate(uri: Uri) {
    navigate(uri)
}

/**
 * This will pop the back stack up to the flow id
 */
fun NavController.exitFlow(flowId: Int) {
    // Entries up to and including flowId are popped before flowId is pushed again, leaving one
    // fresh flowId entry on top.
    navigate(
        resId = flowId,
        args = null,
        navOptions = NavOptions.Builder().setPopUpTo(flowId, inclusive = true).build()
    )
}
