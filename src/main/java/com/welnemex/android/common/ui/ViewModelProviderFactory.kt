/*
 * Builds ViewModelProvider.Factory objects from lambdas, so callers don't write a factory class
 * per view model. The plain factory always returns create(), the saved-state factory passes in a
 * SavedStateHandle, and the provider form picks the factory anew on each creation.
 */
package com.welnemex.android.common.ui

import android.os.Bundle

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner

fun viewModelFactory(create: () -> ViewModel): ViewModelProvider.Factory =
    object : ViewModelProvider.Factory {
        // modelClass is never checked, so a lambda that returns another type fails only where the
        // caller uses the result.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
    }

@Suppress("UNCHECKED_CAST")
fun savedStateViewModelFactory(
    savedStateRegistryOwner: SavedStateRegistryOwner,
    defaultArgs: Bundle? = null,
    create: (SavedStateHandle) -> ViewModel
): ViewModelProvider.Factory =
    object : AbstractSavedStateViewModelFactory(savedStateRegistryOwner, defaultArgs) {
        // key and modelClass are ignored. The handle comes from the registry owner, seeded with
        // defaultArgs.
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T =
            create(handle) as T
    }

/**
 * A factory that asks [factory] for the factory to use each time a view model is created.
 */
fun viewModelFactoryProvider(factory: () -> ViewModelProvider.Factory): ViewModelProvider.Factory =
    object : ViewModelProvider.Factory {
        // factory() runs on every create call, so each view model may come from a new factory.
        override fun <T : ViewModel> create(modelClass: Class<T>): T = factory().create(modelClass)
    }
