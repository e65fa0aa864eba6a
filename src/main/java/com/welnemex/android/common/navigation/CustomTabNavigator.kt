/*
 * Provides a Navigation component navigator, registered as custom_tab, that opens URLs in a Custom
 * Tab instead of showing an in-app destination. navigate reads CustomTab.Args from the argument
 * bundle and passes the URL to navigateToCustomTab, together with the toolbar color and
 * error-dialog resources given to the constructor. popBackStack finishes the Activity found by
 * unwrapping the stored context.
 */
package com.welnemex.android.common.navigation

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import com.welnemex.android.common.navigation.CommonDestinations.CustomTab

@Navigator.Name("custom_tab")
class CustomTabNavigator(
    val context: Context,
    @ColorInt
    val toolbarColor: Int,
    val errorDialogTheme: Int,
    @StringRes
    val errorMessage: Int,
    @StringRes
    val errorPositiveButtonText: Int,
) : Navigator<CustomTabNavigator.Destination>() {

    class Destination(
        navigator: CustomTabNavigator
    ) : NavDestination(navigator)

    // Walks the ContextWrapper chain until an Activity is found.
    private val hostActivity: Activity?
        get() {
            var context: Context = this.context
            while (context is ContextWrapper) {
                if (context is Activity) {
                    return context
                }
                // Unwraps one layer per pass; if the chain reaches a base context that is not a
                // wrapper before meeting an Activity, the getter returns null.
                context = context.baseContext
            }
            return null
        }

    override fun createDestination(): Destination = Destination(this)

    override fun popBackStack(): Boolean {
        // Returns false when no Activity can be found behind the context.
        return hostActivity?.let {
            it.finish()
            true
        } ?: false
    }

    override fun navigate(
        destination: Destination,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Extras?
    ): NavDestination? {
        args?.let {
            // A missing bundle, or a stored value that is not CustomTab.Args, leads to nothing
            // being opened.
            it.toOptionalParcelable<CustomTab.Args>()?.let { safeArgs ->
                navigateToCustomTab(
                    context,
                    safeArgs.url,
                    toolbarColor,
                    errorDialogTheme,
                    errorMessage,
                    errorPositiveButtonText
                )
            }
        }
        // Returning null tells the navigation framework that no destination was added to its back
        // stack.
        return null
    }
}
