/*
 * Logs the lifecycle of each fragment when it is created, and reports a screen event with the
 * fragment's class only when there is no saved state. The callbacks take effect only once they are
 * registered with a FragmentManager.
 */
package com.welnemex.grip.lifecycle

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.welnemex.android.common.ui.welnemex.AnalyticsTracker
import com.welnemex.android.common.ui.lifecycle.LifecycleLogger

/**
 * Provides Welnemex specific logic to fragment lifecycle callbacks.
 */
class WelnemexFragmentLifecycleCallbacks(val analytics: AnalyticsTracker) :
    FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentCreated(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        savedInstanceState: Bundle?
    ) {
        super.onFragmentCreated(fragmentManager, fragment, savedInstanceState)
        LifecycleLogger.logLifecycle(fragment)

        // Only track starting a new screen sequence.
        if (savedInstanceState == null) {
            // requireActivity throws if the fragment has no host activity.
            analytics.trackOptionalScreenEvent(fragment.requireActivity(), fragment::class.java)
        }
    }
}
