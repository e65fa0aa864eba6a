/*
 * Renders an ExampleViewState with a 2000 ms Crossfade and hands the click and remove callbacks to
 * the list. The whole viewState is the crossfade target, so any change to it by equality starts a
 * fade, not only a change of isLoading. The content lambda branches on the state it receives and
 * shows ExampleLoading or ExampleList in separate replaceable groups.
 */
package com.welnemex.android.common.ui.compose

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda

internal object ComposableSingletonsCrossfadeKt2 {
  var lambda1: Function5<ExampleViewState, Function1<ExampleData, Unit>, Function1<ExampleData,
      Unit>, Composer, Int, Unit> = { viewState, onItemClicked, onRemoveClicked, composer, changed ->
    Crossfade(
        viewState,
        null,
        tween(2000),
        composableLambda(composer, 937775547, true) { viewState: ExampleViewState, composer: Composer, _: Int ->
      if (viewState.isLoading) {
        composer.startReplaceableGroup(1368948146)
        ExampleLoading(viewState.loadingMessage, composer, 0)
        composer.endReplaceableGroup()
      } else {
        composer.startReplaceableGroup(1368948234)
        // Bit 8 is always set, and the shifted outer flags fill only the bits under masks 896 and
        // 7168.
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
    , composer, 3464, 2)
  }

}
