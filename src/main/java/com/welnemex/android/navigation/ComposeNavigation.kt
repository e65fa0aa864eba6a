/*
 * Hosts stack-based navigation in Compose. ComposeNavigation builds the registered flows and
 * screens, gets a view model that owns the back stack, and renders whichever flow its state flow
 * currently emits. CurrentContent animates between back stack snapshots, choosing pop or push
 * transitions, and hands the top entry to ScreenContent or FlowContent. FlowContent calls
 * CurrentContent again for the flow's own stack, so flows can nest. Saveable state and framework
 * integration are keyed by each entry's entryId, and the view model is told when outgoing content
 * leaves composition.
 */
package com.welnemex.android.navigation

import android.app.Application
import androidx.activity.compose.BackHandler
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.with
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.welnemex.android.common.ui.compose.AnimatedContent

@Composable
public fun ComposeNavigation(
  startingNavigation: Destination,
  defaultTransition: Transition = Transition.None,
  startingNavigationTransition: Transition = defaultTransition,
  builder: NavigationBuilder.() -> Unit,
) {
  // The cast assumes the application context is an Application, which the view model factory
  // takes.
  val application: Application = LocalContext.current.applicationContext as Application
  val registryOwner = LocalSavedStateRegistryOwner.current
  // The builder runs on every recomposition, but viewModel() uses the factory only when it first
  // creates the view model, so later builder results are not passed in.
  val flows = NavigationBuilder().apply(builder)
  val viewModel: ComposeNavigationViewModel =
    viewModel(
      factory = ComposeNavigationViewModel.Factory(
        registryOwner,
        startingNavigationTransition,
        defaultTransition,
        flows,
        startingNavigation,
        application
      )
    )
  val container = rememberSaveableStateHolder()
  val stackState = viewModel.navigationFlow.collectAsState()
  // Back presses are intercepted only while the stack has something to pop; otherwise they go to
  // the next handler.
  BackHandler(
    stackState.value.hasAnythingToPop()
  ) {
    viewModel.navigateBack()
  }
  CompositionLocalProvider(LocalNavigationProvider provides viewModel) {
    CurrentContent(stackState.value, viewModel, container)
  }
}

/**
 * Helps to keep track of flows or screens that have already been
 * composed. It's dispose action is how we report that a destination
 * has actually been settled.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
private fun CurrentContent(
  flow: StackEntry.Flow,
  viewModel: ComposeNavigationViewModel,
  container: SaveableStateHolder,
) {
  AnimatedContent(
    targetState = flow.backStack,
    transitionSpec = {
      val entryReturningToFlow = initialState.contains(targetState.last())
      val exitingEntry = initialState.last()
      val enteringEntry = targetState.last()

      val exitingTransition = exitingEntry.transition
      val enteringTransition = enteringEntry.transition
      if (entryReturningToFlow) {
        // If the new top entry was already in the old stack, this is a return: going from [A, B]
        // to [A], A comes in with popEnter while B leaves with popExit.
        enteringTransition.popEnter() with exitingTransition.popExit()
      } else {
        enteringTransition.enter() with exitingTransition.exit()
      }
    },
    contentKey = { it.last().entryId }
  ) { targetStack ->
    DisposableEffect(targetStack.last().entryId) {
      // This runs when the keyed content leaves composition, reporting that the move has finished.
      onDispose {
        viewModel.onDestinationSettled()
      }
    }
    val topmostEntry = targetStack.last()
    when (topmostEntry) {
      is StackEntry.Flow -> FlowContent(topmostEntry, viewModel, container)
      is StackEntry.Screen -> ScreenContent(topmostEntry, viewModel, container)
    }
  }
}

@Composable
private fun ScreenContent(
  screen: StackEntry.Screen,
  viewModel: ComposeNavigationViewModel,
  container: SaveableStateHolder,
) {
  // Content is looked up by the destination's runtime class, and an unregistered class fails at
  // once through error.
  val content = viewModel.navigationLookup.screenIdToContent[screen.destination::class.java] as? ScreenContent<Destination.ScreenDestination>
    ?: error("No screen content found for ${screen.destination::class.java.simpleName}")
  AndroidFrameworkIntegration(viewModel.get(screen.entryId)) {
    // Scoping saveable state to entryId lets rememberSaveable values come back when the same entry
    // is shown again.
    container.ProvideBackStackEntrySaveableStateHolder(screen.entryId) {
      content.content(screen.destination)
    }
  }
}

@Composable
private fun FlowContent(
  flow: StackEntry.Flow,
  viewModel: ComposeNavigationViewModel,
  container: SaveableStateHolder,
) {
  val flowContext = viewModel.navigationLookup.flowIdToFlowData[flow.destination::class.java] as? FlowContext<Destination.FlowDestination>
    ?: error("No flow context found for ${flow.destination::class.java.simpleName}")
  AndroidFrameworkIntegration(viewModel.get(flow.entryId)) {
    container.ProvideBackStackEntrySaveableStateHolder(flow.entryId) {
      // The flow's context wraps a nested CurrentContent, which renders the flow's own back stack.
      flowContext.context(@Composable { CurrentContent(flow, viewModel, container) }, flow.destination)
    }
  }
}
