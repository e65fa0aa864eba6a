package com.welnemex.android.common.ui.fragmentfactory

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

/**
 * A [FragmentFactory] that looks through a list of feature modules to instantiate the correct version of a fragment;
 * if no feature module has an override, falls back to the default [FragmentFactory].
 */
class WelnemexMobileFragmentFactory(
    private vararg val fragmentProviders: () -> FeatureFragmentFactory
) : FragmentFactory() {

    /**
     * Lookup is by the loaded Class, so a registration matches only the exact class named, not its
     * subclasses.
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        val fragmentClass = loadFragmentClass(classLoader, className)
        // Every provider lambda runs on each call. If two modules register the same fragment
        // class, associate keeps the last, so later vararg entries win.
        return fragmentProviders
            .flatMap(transform = { fragmentProvider ->
                fragmentProvider().classToFragmentPairs
            })
            .associate { provider ->
                provider.fragmentClass to provider.fragmentProvider
            }
            .get(fragmentClass)
            ?.invoke()
            ?: super.instantiate(classLoader, className)
    }
}
