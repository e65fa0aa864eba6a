package com.welnemex.android.dashboard.navigation

import androidx.fragment.app.Fragment

/**
 * Opens the address of a dashboard ad that was tapped: an app deep link or a web page.
 */
interface AdNavigator {
    fun navigateToAd(fragment: Fragment, url: String)
}
