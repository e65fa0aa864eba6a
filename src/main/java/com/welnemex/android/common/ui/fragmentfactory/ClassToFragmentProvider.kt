package com.welnemex.android.common.ui.fragmentfactory

import androidx.fragment.app.Fragment

/**
 * A fragment class and the function that builds an instance of it.
 */
data class ClassToFragmentProvider<T : Fragment>(
    val fragmentClass: Class<T>,
    val fragmentProvider: () -> T,
)
