/*
 * Gives a scope other than an Activity or Fragment its own ViewModelStore, saved-state registry
 * and lifecycle, so ViewModels and saved state can live there. Construction restores state from
 * restoringBundle and moves the lifecycle to CREATED. onSave writes the registry's state back into
 * a Bundle, and clear drops every ViewModel and marks the lifecycle DESTROYED.
 */
package com.welnemex.android.navigation

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import java.util.UUID

class AndroidFrameworkDependencies(
  val application: Application,
  val entryId: UUID,
  restoringBundle: Bundle,
) : ViewModelStoreOwner,
  HasDefaultViewModelProviderFactory,
  SavedStateRegistryOwner,
  LifecycleOwner {

  private val savedStateRegistryController = SavedStateRegistryController.create(this)
  private val lifecycleRegistry = LifecycleRegistry(this)
  override val viewModelStore = ViewModelStore()
  /**
   * Lazy, so the factory is first built on access, after init has restored the registry; null
   * supplies no default arguments.
   */
  private val defaultFactory by
    lazy { SavedStateViewModelFactory(application, this, null) }

  /**
   * Restore runs while the lifecycle is still INITIALIZED, before CREATED is reached.
   */
  init {
    lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
    savedStateRegistryController.performRestore(restoringBundle)
    lifecycleRegistry.currentState = Lifecycle.State.CREATED
  }

  override val defaultViewModelProviderFactory: SavedStateViewModelFactory
    get() = defaultFactory

  override val lifecycle: LifecycleRegistry
    get() = lifecycleRegistry

  override val savedStateRegistry: SavedStateRegistry
    get() = savedStateRegistryController.savedStateRegistry

  fun onSave(bundle: Bundle) {
    savedStateRegistryController.performSave(bundle)
  }

  /**
   * The lifecycle never reaches STARTED or RESUMED here; it goes straight from CREATED to
   * DESTROYED.
   */
  fun clear() {
    viewModelStore.clear()
    lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
  }
}
