/*
 * Keeps the navigation back stack as a StateFlow holding a root flow entry, plus a map from each
 * entry id to that entry's Android framework dependencies. On creation it restores both from a
 * Bundle in the SavedStateHandle, or starts with a top-level flow around the starting destination,
 * and registers a provider that writes them back. Navigation calls go through
 * processNavigationResult, which publishes the new root and queues the dropped entries. Their
 * dependencies are released only when onDestinationSettled is called. onCleared clears every
 * stored viewModelStore, and Factory builds the instance with its saved state handle.
 */
package com.welnemex.android.navigation

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.parcelize.Parcelize
import java.util.UUID

internal class ComposeNavigationViewModel(
    private val defaultTransition: Transition,
    startingNavigationTransition: Transition,
    builder: NavigationBuilder,
    startingNavigation: Destination,
    application: Application,
    savedStateHandle: SavedStateHandle,
) : AndroidViewModel(application), AndroidFrameworkDependenciesProvider, Navigation {
  /**
   * Keyed by back stack entry id, filled lazily through get and restored from the saved bundle.
   */
  val frameworkDependencyLookup: MutableMap<UUID, AndroidFrameworkDependencies>

  val navigationFlow: MutableStateFlow<StackEntry.Flow>

  val navigationLookup: NavigationLookup

  /**
   * Entries dropped by navigation wait here until onDestinationSettled. Because this is a set, an
   * entry queued twice is only held once.
   */
  private val entriesToBeCleared = mutableSetOf<StackEntry>()

  init {
    val bundle = savedStateHandle.get<Bundle>(KEY_VIEW_MODEL_BUNDLE)
    // Restored dependencies are rebuilt with the current application. With no bundle or no saved
    // list, the map starts empty.
    frameworkDependencyLookup =
        bundle
            ?.getParcelableArrayList<ParcelableAndroidFrameworkDependencies>(
                KEY_FRAMEWORK_DEPENDENCIES,
            )
            ?.associate {
              it.entryId to it.toDomain(application = getApplication())
            }
            ?.toMutableMap()
            ?: mutableMapOf()

    // On a fresh start, startingNavigation is wrapped in TopLevelNavigationFlow. Its toStackEntry
    // seeds the back stack with the start destination's entry, and both entries use
    // startingNavigationTransition.
    navigationFlow =
        MutableStateFlow(
            value =
                bundle?.getParcelable<StackEntry.Flow>(KEY_NAVIGATION_FLOW)
                    ?: TopLevelNavigationFlow(startingNavigation)
                        .toStackEntry(startingNavigationTransition),
        )

    navigationLookup = builder.destinations.toNavigationLookup()

    // The provider runs at save time, so it writes the flow value and dependency map current at
    // that moment, not those from init.
    savedStateHandle.setSavedStateProvider(KEY_VIEW_MODEL_BUNDLE) {
      Bundle().apply {
        putParcelable(KEY_NAVIGATION_FLOW, navigationFlow.value)
        putParcelableArrayList(
            KEY_FRAMEWORK_DEPENDENCIES,
            ArrayList(
                frameworkDependencyLookup.values.map { it.toParcelable() },
            ),
        )
      }
    }
  }

  override fun onCleared() {
    frameworkDependencyLookup.values.forEach { dependencies ->
      dependencies.viewModelStore.clear()
    }
    frameworkDependencyLookup.clear()
  }

  override fun get(backStackEntryId: UUID): AndroidFrameworkDependencies =
      getOrCreateFrameworkDependencies(backStackEntryId = backStackEntryId)

  private fun clear(backStackEntryId: UUID) {
    // remove returns null for an unknown id, so clearing the same id twice does nothing.
    frameworkDependencyLookup.remove(backStackEntryId)?.clear()
  }

  private fun getOrCreateFrameworkDependencies(backStackEntryId: UUID) =
      frameworkDependencyLookup.getOrPut(backStackEntryId) {
        AndroidFrameworkDependencies(
            application = getApplication(),
            entryId = backStackEntryId,
            restoringBundle = Bundle(),
        )
      }

  /**
   * TopLevel scope targets the root flow's destination class, while InFlow targets the given
   * flowId. Without popUpTo, popUntil is null and inclusive and optional are false. A null
   * transition falls back to defaultTransition.
   */
  override fun navigateToDestination(
      destination: Destination,
      navigationScope: NavigationScope,
      transition: Transition?,
      popUpTo: PopUpTo?,
  ) = processNavigationResult {
    val navigationStateToUpdate = navigationFlow.value
    navigationStateToUpdate.append(
        entry = destination.toStackEntry(transition ?: defaultTransition),
        popUntil = popUpTo?.popUpTo,
        flowClass =
            when (navigationScope) {
              is NavigationScope.TopLevel -> navigationStateToUpdate.destination::class.java
              is NavigationScope.InFlow -> navigationScope.flowId
            },
        inclusive = popUpTo?.inclusive ?: false,
        optional = popUpTo?.optional ?: false,
    )
  }

  private fun Destination.toStackEntry(transition: Transition): StackEntry =
      when (this) {
        is Destination.FlowDestination -> toStackEntry(transition = transition)
        is Destination.ScreenDestination -> toStackEntry(transition = transition)
      }

  /**
   * The start destination gets the flow's transition. A nested flow as start destination
   * recursively builds its own start entry.
   */
  private fun Destination.FlowDestination.toStackEntry(transition: Transition) =
      StackEntry.Flow(
          entryId = UUID.randomUUID(),
          destination = this,
          transition = transition,
          backStack = listOf(startDestination.toStackEntry(transition)),
      )

  private fun Destination.ScreenDestination.toStackEntry(transition: Transition) =
      StackEntry.Screen(
          entryId = UUID.randomUUID(),
          destination = this,
          transition = transition,
      )

  override fun navigateBack(backTo: BackTo?) = processNavigationResult {
    // Without backTo, destinationClass is null and inclusive defaults to true.
    navigationFlow.value.navigateBack(destinationClass = backTo?.backTo, inclusive = backTo?.inclusive ?: true)
  }

  /**
   * The lambda returns the new root flow and the entries it dropped. The root is published first,
   * and the dropped entries are queued for later clearing.
   */
  private fun processNavigationResult(navigation: () -> Pair<StackEntry.Flow, List<StackEntry>>) {
    val (flow, entriesToClear) = navigation()
    navigationFlow.value = flow
    entriesToBeCleared += entriesToClear
  }

  /** Dispose view models best effort if they are no longer in the back stack */
  fun onDestinationSettled() {
    entriesToBeCleared.forEach { it.clear() }
    entriesToBeCleared.clear()
  }

  /**
   * A flow clears its children depth first and then itself, so dependencies of nested flows and
   * screens are all released.
   */
  private fun StackEntry.clear() {
    if (this is StackEntry.Flow) {
      backStack.forEach { it.clear() }
      clear(backStackEntryId = entryId)
    } else if (this is StackEntry.Screen) {
      clear(backStackEntryId = entryId)
    }
  }

  class Factory(
      savedStateRegistryOwner: SavedStateRegistryOwner,
      private val startingNavigationTransition: Transition,
      private val defaultTransition: Transition,
      private val builder: NavigationBuilder,
      private val startingNavigation: Destination,
      private val application: Application,
  ) :
      AbstractSavedStateViewModelFactory(
          savedStateRegistryOwner,
          defaultArgs = null,
      ) {
    /**
     * modelClass is not consulted, and the built instance is cast to T.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T =
        ComposeNavigationViewModel(
                defaultTransition = defaultTransition,
                startingNavigationTransition = startingNavigationTransition,
                builder = builder,
                startingNavigation = startingNavigation,
                application = application,
                savedStateHandle = handle,
            )
            .let {
              @Suppress("UNCHECKED_CAST") return@create it as T
            }
  }

  companion object {
    /**
     * Saved state key for the Navigation `Bundle` which holds all the necessary data to recreate
     * the navigation stack.
     */
    private const val KEY_VIEW_MODEL_BUNDLE = "KEY_VIEW_MODEL_BUNDLE"
    private const val KEY_NAVIGATION_FLOW = "KEY_NAVIGATION_FLOW"
    private const val KEY_FRAMEWORK_DEPENDENCIES = "KEY_FRAMEWORK_DEPENDENCIES"
  }

  /**
   * Destination of the root flow, built only when no saved flow is restored.
   */
  @Parcelize
  internal data class TopLevelNavigationFlow(
      override val startDestination: Destination,
  ) : Destination.FlowDestination
}
