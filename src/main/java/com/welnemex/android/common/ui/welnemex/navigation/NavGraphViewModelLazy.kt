/*
 * Provides a Fragment delegate that takes its ViewModel from a navigation graph's back-stack
 * entry, so fragments under the same entry share one instance.
 */
package com.welnemex.android.common.ui.welnemex.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

/**
 * Returns a [Lazy] delegate to access Fragment's ViewModel, scoped to a navigation graph.
 */
inline fun <reified VM : ViewModel> Fragment.navGraphViewModels(
    noinline navGraphIdProducer: () -> Int,
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> =
    lazy {
        // The entry is looked up only on first access, which must come after the graph is on the
        // back stack.
        val backStackEntry by lazy { findNavController().getBackStackEntry(navGraphIdProducer()) }
        // A supplied factory wins; otherwise the entry's default factory is used.
        createViewModelLazy(
            VM::class,
            { backStackEntry.viewModelStore },
            factoryProducer = { factoryProducer?.invoke() ?: backStackEntry.defaultViewModelProviderFactory }
        ).value
    }
