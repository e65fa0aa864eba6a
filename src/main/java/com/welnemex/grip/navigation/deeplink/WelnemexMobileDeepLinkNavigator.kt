/*
 * Sends ad URLs and deep links to app screens or to a browser custom tab. An ad URL is parsed
 * first. Ordinary deep links go to the hosting MainActivity, sign-in links throw, and URLs that do
 * not parse open in a custom tab coloured from the toolbar theme attribute.
 */
package com.welnemex.grip.navigation.deeplink

import android.content.Context
import androidx.fragment.app.Fragment
import arrow.core.Either
import com.welnemex.android.common.navigation.navigateToCustomTab
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.dashboard.navigation.AdNavigator
import com.welnemex.android.deeplink.DeepLink
import com.welnemex.android.deeplink.SignInDeepLink
import com.welnemex.android.deeplink.navigation.DeepLinkNavigator
import com.welnemex.android.deeplink.parseDeepLink
import com.welnemex.grip.R
import com.welnemex.grip.activity.MainActivity

object WelnemexMobileDeepLinkNavigator :
    AdNavigator,
    DeepLinkNavigator {
    /**
     * If the fragment is detached or its activity is not a MainActivity, the safe cast yields null
     * and the link is dropped without any error.
     */
    override fun navigateToDeeplink(
        fragment: Fragment,
        deepLink: DeepLink,
    ) {
        (fragment.activity as? MainActivity)?.processDeepLink(deepLink)
    }

    override fun navigateToAd(
        fragment: Fragment,
        url: String,
    ) {
        // The second argument is passed as null. The result has three cases, and each one is
        // handled below.
        val deeplink: Either<SignInDeepLink, DeepLink>? = parseDeepLink(url, null)
        when (deeplink) {
            is Either.Right -> navigateToDeeplink(fragment, deeplink.value)

            is Either.Left ->
                throw UnsupportedOperationException(
                    "Navigating to sign in deep links from internal " +
                            "ads is unsupported",
                )

            // Not a deep link: open the URL in a custom tab instead
            null -> {
                // requireActivity throws if the fragment is no longer attached, so this branch
                // assumes a live host activity.
                val context: Context = fragment.requireActivity()
                navigateToCustomTab(
                    context,
                    url,
                    context.getColorIntFromAttr(
                        R.attr.toolbar_color,
                    ),
                    R.style.AppTheme_Dialog,
                    R.string.oops_something_went_wrong_on_our_end_please_try_again_later,
                    R.string.ok,
                )
            }
        }
    }
}
