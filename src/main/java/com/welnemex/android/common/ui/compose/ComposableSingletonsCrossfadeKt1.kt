/*
 * Renders an ExampleViewState through Crossfade with a 2000 ms tween and passes the item-click and
 * remove callbacks to the list. The content shows ExampleLoading while isLoading is true and
 * ExampleList otherwise, each branch in its own replaceable group. A selector that reads isLoading
 * is passed along with the state.
 */
package com.welnemex.android.common.ui.compose

import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda

internal object ComposableSingletonsCrossfadeKt1 {
  var lambda1: Function5<ExampleViewState, Function1<ExampleData, Unit>, Function1<ExampleData,
      Unit>, Composer, Int, Unit> = { viewState, onItemClicked, onRemoveClicked, composer, changed ->
    Crossfade(
        viewState,
        { state: ExampleViewState -> state.isLoading },
        null,
        tween(2000),
        composableLambda(composer, -659447801, true) { viewState: ExampleViewState, composer: Composer, _: Int ->
      if (viewState.isLoading) {
        // Each branch has its own group key, so the composer can tell the loading content from the
        // list content when isLoading flips.
        composer.startReplaceableGroup(1337926881)
        ExampleLoading(viewState.loadingMessage, composer, 0)
        composer.endReplaceableGroup()
      } else {
        composer.startReplaceableGroup(1337926969)
        // Shifts the outer changed flags left by 3 into the list's slots. For example, changed 16
        // gives 128, and 128 and 896 = 128, so the result is 128 or 8 = 136.
        ExampleList(
            items = viewState.data,
            selectedItem = viewState.selectedItem,
      onItemClicked = onItemClicked,
      onRemoveClicked = onRemoveClicked,
      composer, (changed shl 3 and 896) or 8 or
            (changed shl 3 and 7168))
        composer.endReplaceableGroup()
      }
    } as Function3<ExampleViewState, Composer, Int, Unit>
    , composer, 27704, 4)
  }

}
