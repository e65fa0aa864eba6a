/*
 * Holds three composable lambdas that each show a loading indicator or an item list from an
 * ExampleViewState and pass both item callbacks to the list; they differ only in what drives the
 * animation.
 */
package com.welnemex.android.common.ui.compose

import androidx.compose.runtime.Composable

/**
 * Animates only when isLoading flips, because targetContentKey maps every state to that flag; new
 * data or selection swaps without a transition.
 */
internal val lambda1: @Composable (ExampleViewState, (ExampleData) -> Unit, (ExampleData) -> Unit) -> Unit =
{ viewState: ExampleViewState, onItemClicked: (ExampleData) -> Unit, onRemoveClicked: (ExampleData) -> Unit ->
  AnimatedContent(
    viewState,
    transitionSpec =
    previewAnimation(),
    targetContentKey = { viewState -> viewState.isLoading }
  ) { viewState ->
    if (viewState.isLoading) {
      ExampleLoading(viewState.loadingMessage)
    } else {
      val data = viewState.data
      val selectedItem = viewState.selectedItem
      ExampleList(data, selectedItem, onItemClicked, onRemoveClicked)
    }
  }
}

/**
 * Keys on the whole state, so any change, such as a new selectedItem, starts a transition.
 */
internal val lambda2: @Composable (ExampleViewState, (ExampleData) -> Unit, (ExampleData) -> Unit) -> Unit =
{ viewState: ExampleViewState, onItemClicked: (ExampleData) -> Unit, onRemoveClicked: (ExampleData) -> Unit ->
  androidx.compose.animation.AnimatedContent(
      targetState = viewState,
      transitionSpec = previewAnimation(),
  ) { viewState ->
    if (viewState.isLoading) {
      ExampleLoading(viewState.loadingMessage)
    } else {
      val data = viewState.data
      val selectedItem = viewState.selectedItem
      ExampleList(data, selectedItem, onItemClicked, onRemoveClicked)
    }
  }
}

/**
 * Targets the Boolean alone, and the content reads the outer viewState, so both sides of a
 * transition render the latest data.
 */
internal val lambda3: @Composable (ExampleViewState, (ExampleData) -> Unit, (ExampleData) -> Unit) -> Unit =
{ viewState, onItemClicked, onRemoveClicked ->
  androidx.compose.animation.AnimatedContent(
    viewState.isLoading,
    transitionSpec =
    previewAnimation(),
    content = {
      if (it) {
        ExampleLoading(viewState.loadingMessage)
      } else {
        val data = viewState.data
        val selectedItem = viewState.selectedItem
        ExampleList(data, selectedItem, onItemClicked, onRemoveClicked)
      }
    },
  )
}
