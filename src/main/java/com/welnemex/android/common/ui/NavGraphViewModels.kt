package com.welnemex.android.common.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController

/**
 * Like androidx navGraphViewModels, but the graph id is read on first use, so it may come from
 * the fragment's arguments.
 */
inline fun <reified VM : ViewModel> Fragment.navGraphViewModels(noinline navGraphId: () -> Int): Lazy<VM> {
    val backStackEntry by lazy { findNavController().getBackStackEntry(navGraphId()) }
    return createViewModelLazy(
        VM::class,
        { backStackEntry.viewModelStore },
        { backStackEntry.defaultViewModelCreationExtras },
        { backStackEntry.defaultViewModelProviderFactory },
    )
}
