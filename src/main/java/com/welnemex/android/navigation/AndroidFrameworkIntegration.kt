/*
 * Makes one AndroidFrameworkDependencies the ViewModel store owner, saved-state registry owner and
 * lifecycle owner for everything composed inside content. ViewModel, saved-state and lifecycle
 * lookups there resolve to it instead of the host's owners. The JVM class name of this file's
 * top-level functions is AndroidFrameworkDependenciesKt.
 */
@file:JvmName("AndroidFrameworkDependenciesKt")

package com.welnemex.android.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

@Composable
fun AndroidFrameworkIntegration(
  frameworkDependencies: AndroidFrameworkDependencies,
  content: @Composable () -> Unit,
) {
  CompositionLocalProvider(
    LocalViewModelStoreOwner provides frameworkDependencies,
    LocalSavedStateRegistryOwner provides frameworkDependencies,
    LocalLifecycleOwner provides frameworkDependencies,
    content = content,
  )
}
