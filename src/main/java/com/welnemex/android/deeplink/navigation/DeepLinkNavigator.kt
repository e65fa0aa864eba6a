/*
 * Lets feature screens pass a DeepLink, or an ad's URL, to one implementation that navigates from
 * the given fragment.
 */
package com.welnemex.android.deeplink.navigation

import androidx.fragment.app.Fragment
import com.welnemex.android.deeplink.DeepLink

/** Opens in-app destinations from feature screens. */
interface DeepLinkNavigator {
    fun navigateToDeeplink(fragment: Fragment, deepLink: DeepLink)

    fun navigateToAd(fragment: Fragment, url: String)
}
